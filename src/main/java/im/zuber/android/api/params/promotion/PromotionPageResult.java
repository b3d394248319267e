/*
 * A page of PromotionUser entries that also carries the server's total child user count.
 */
package im.zuber.android.api.params.promotion;

import im.zuber.android.beans.PageResult;

import com.google.gson.annotations.SerializedName;

public class PromotionPageResult extends PageResult<PromotionUser> {
    @SerializedName("total_child_user_count")
    public int totalChildUserCount;
}
