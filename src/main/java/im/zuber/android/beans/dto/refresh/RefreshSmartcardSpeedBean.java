/*
 * Describes a room's smart card promotion progress: the room, share data, progress percent,
 * current and next level, invite and card totals, and the shared SettingBean and CardSettingBean
 * configs.
 */
package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;

import com.google.gson.annotations.SerializedName;

public class RefreshSmartcardSpeedBean {
    @SerializedName("room")
    public Room room;
    @SerializedName("share")
    public UserShare share;
    @SerializedName("percent")
    public float percent;
    @SerializedName("setting")
    public SettingBean setting;
    @SerializedName("now_level")
    public String nowLevel;// 当前房源推广期
    @SerializedName("next_level")
    public String nextLevel;// 下一推广期
    @SerializedName("need_user_number")
    public int needUserNumber;// 当前进度还需邀请人数
    /**
     * totalUserNumber and totalCardNumber are primitives, so absent keys read as zero.
     */
    @SerializedName("total_user_number")
    public int totalUserNumber;
    @SerializedName("total_card_number")
    public int totalCardNumber;
    @SerializedName("card_setting")
    public CardSettingBean cardSetting;
    @SerializedName("can_claim")
    public boolean canClaim;// 是否可以领取房源
    //我是通过哪个好友领取的房源
    @SerializedName("invite_user")
    public User inviteUser;
}
