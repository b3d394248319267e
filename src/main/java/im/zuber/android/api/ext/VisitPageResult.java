package im.zuber.android.api.ext;

import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.user.Visit;

import k5.c_2;

/**
 * VisitPageResult
 */
public class VisitPageResult extends PageResult<Visit> {
    /**
     * A primitive int, so it reads 0 whenever it is not set.
     */
    @c_2("today_count")
    public int todayCount;
}
