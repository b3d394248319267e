/*
 * One page of Visit entries, taken from the paged result base, plus a count for today that is read
 * from the JSON key today_count.
 */
package im.zuber.android.api.ext;

import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.user.Visit;

import com.google.gson.annotations.SerializedName;

/**
 * VisitPageResult
 */
public class VisitPageResult extends PageResult<Visit> {
    @SerializedName("today_count")
    public int todayCount;
}
