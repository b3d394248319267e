/*
 * Holds the JSON fields Gson maps for what is shown before a room refresh: the refresh setting,
 * the appointment flag, the bonus balances and the related links.
 */
package im.zuber.android.beans.dto.room;

import com.google.gson.annotations.SerializedName;

public class CostBeforeRoomRefresh {

    public String doc;
    //刷新设置
    @SerializedName("refresh_setting")
    public RoomRefreshSetting refreshSetting;
    //是否预约了
    @SerializedName("has_appoint")
    public boolean hasAppoint;
    @SerializedName("friend_refresh_weapp_url")
    public String friendRefreshWeappUrl;
    //购买刷新套餐地址
    @SerializedName("buy_refresh_package_url")
    public String buyRefreshPackageUrl;
    //上次刷新时间
    @SerializedName("last_refresh_time")
    public String lastRefreshTime;
    public boolean first;

    // 一次消耗多少点
    @SerializedName("consume_bonus")
    public int consumeBonus;
    // 我有多少点
    @SerializedName("user_bonus")
    public int userBonus;
    // 我还有多少次刷新套餐
    @SerializedName("left_package_count")
    public int leftPackageCount;


    /**
     * Returns null when no refresh setting arrived, "关闭" when speed is 0, and otherwise the speed
     * as minutes per refresh. For example, speed 15 gives "15分钟一次".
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
