/*
 * Holds speed refresh settings: the level names, a doc text, and the per-day room limit, which
 * arrives as a string.
 */
package im.zuber.android.beans.dto.refresh;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SettingBean {
    @SerializedName("speed_refresh_level")
    public List<String> speedRefreshLevel;
    @SerializedName("speed_refresh_doc")
    public String speedRefreshDoc;
    @SerializedName("speed_refresh_day_room_limit")
    public String speedRefreshDayRoomLimit;
}
