package im.zuber.android.beans.dto.refresh;

import java.util.List;

import json.FieldAlias;

public class SettingBean {
    @FieldAlias("speed_refresh_level")
    public List<String> speedRefreshLevel;
    @FieldAlias("speed_refresh_doc")
    public String speedRefreshDoc;
    /**
     * The day room limit is a String and must be parsed before numeric use.
     */
    @FieldAlias("speed_refresh_day_room_limit")
    public String speedRefreshDayRoomLimit;
}
