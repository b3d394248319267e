package im.zuber.android.api.params.promotion;

import im.zuber.android.beans.PageResult;

import k5.c_2;

/**
 * Page of promoted users, plus the total child user count alongside the page items.
 */
public class PromotionPageResult extends PageResult<PromotionUser> {
    @c_2("total_child_user_count")
    public int totalChildUserCount;
}
