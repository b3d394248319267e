package im.zuber.android.beans.dto.room;

import json.FieldAlias;

public class CostBeforeRoomRefresh {

    public String doc;
    //刷新设置
    @FieldAlias("refresh_setting")
    public RoomRefreshSetting refreshSetting;
    //是否预约了
    @FieldAlias("has_appoint")
    public boolean hasAppoint;
    @FieldAlias("friend_refresh_weapp_url")
    public String friendRefreshWeappUrl;
    //购买刷新套餐地址
    @FieldAlias("buy_refresh_package_url")
    public String buyRefreshPackageUrl;
    //上次刷新时间
    @FieldAlias("last_refresh_time")
    public String lastRefreshTime;
    public boolean first;

    // 一次消耗多少点
    @FieldAlias("consume_bonus")
    public int consumeBonus;
    // 我有多少点
    @FieldAlias("user_bonus")
    public int userBonus;
    // 我还有多少次刷新套餐
    @FieldAlias("left_package_count")
    public int leftPackageCount;


    /**
     * Returns null when no refresh setting is present, "关闭" when speed is 0, and otherwise the
     * interval in minutes. For example, a speed of 15 gives "15分钟一次".
     */
    public String getRoomRefreshSettingStr() {
        if (null != refreshSetting) {
            if (refreshSetting.speed == 0) {
                return "关闭";
            }
            return String.format("%d分钟一次", refreshSetting.speed);
        }
        return null;
    }

}
