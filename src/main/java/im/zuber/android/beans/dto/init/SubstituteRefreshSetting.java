/*
 * Holds the description text and daily limits for refreshing other people's listings, read by
 * Gson. The limits are kept as strings, so callers must parse them before comparing them as
 * numbers. toString prints all four fields.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;

public class SubstituteRefreshSetting {
    /**
     * 替他人刷房描述
     */
    @SerializedName("substitute_refresh_doc")
    public String substituteRefreshDoc;

    /**
     * 替他人刷房每组(1天)最多代刷次数
     */
    @SerializedName("substitute_refresh_day_limit")
    public String substituteRefreshDayLimit;

    /**
     * 替他人刷房每组(1天)最多刷房数量
     */
    @SerializedName("substitute_refresh_day_room_limit")
    public String substituteRefreshDayRoomLimit;

    /**
     * 替他人刷房无视频每1天最多代刷次数
     */
    @SerializedName("substitute_refresh_no_video_day_limit")
    public String substituteRefreshNoVideoDayLimit;

    @Override
    public String toString() {
        return "SubstituteRefreshSetting{" +
                "substituteRefreshDoc='" + substituteRefreshDoc + '\'' +
                ", substituteRefreshDayLimit='" + substituteRefreshDayLimit + '\'' +
                ", substituteRefreshDayRoomLimit='" + substituteRefreshDayRoomLimit + '\'' +
                ", substituteRefreshNoVideoDayLimit='" + substituteRefreshNoVideoDayLimit + '\'' +
                '}';
    }
}
