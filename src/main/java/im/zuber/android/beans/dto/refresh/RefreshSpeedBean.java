/*
 * Describes a room's speed-refresh progress with the same fields as RefreshSmartcardSpeedBean,
 * minus card settings, claim flag and inviter, plus an additional label.
 */
package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.UserShare;

import com.google.gson.annotations.SerializedName;

public class RefreshSpeedBean {

    @SerializedName("room")
    public Room room;
    @SerializedName("share")
    public UserShare share;
    /**
     * percent is a primitive float, so it defaults to 0 when the key is missing.
     */
    @SerializedName("percent")
    public float percent;
    @SerializedName("setting")
    public SettingBean setting;
    @SerializedName("now_level")
    public String nowLevel;// 当前房源刷新等级
    @SerializedName("next_level")
    public String nextLevel;// 下一刷新等级
    @SerializedName("need_user_number")
    public int needUserNumber;// 当前进度还需邀请人数
    @SerializedName("total_user_number")
    public int totalUserNumber;
    @SerializedName("total_card_number")
    public int totalCardNumber;
    @SerializedName("additional_label")
    public String additionalLabel;
}
