package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;

import json.FieldAlias;

/**
 * Shares its first keys with RefreshSpeedBean and adds card settings, claim state and the inviting
 * user.
 */
public class RefreshSmartcardSpeedBean {
    @FieldAlias("room")
    public Room room;
    @FieldAlias("share")
    public UserShare share;
    @FieldAlias("percent")
    public float percent;
    @FieldAlias("setting")
    public SettingBean setting;
    @FieldAlias("now_level")
    public String nowLevel;// 当前房源推广期
    @FieldAlias("next_level")
    public String nextLevel;// 下一推广期
    @FieldAlias("need_user_number")
    public int needUserNumber;// 当前进度还需邀请人数
    /**
     * The totals are ints and read 0 when unset.
     */
    @FieldAlias("total_user_number")
    public int totalUserNumber;
    @FieldAlias("total_card_number")
    public int totalCardNumber;
    @FieldAlias("card_setting")
    public CardSettingBean cardSetting;
    @FieldAlias("can_claim")
    public boolean canClaim;// 是否可以领取房源
    //我是通过哪个好友领取的房源
    @FieldAlias("invite_user")
    public User inviteUser;
}
