package im.zuber.android.beans.dto.refresh;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.UserShare;

import json.FieldAlias;

/**
 * Uses the same keys as RefreshSmartcardSpeedBean for the shared fields, plus additional_label.
 */
public class RefreshSpeedBean {

    @FieldAlias("room")
    public Room room;
    @FieldAlias("share")
    public UserShare share;
    @FieldAlias("percent")
    public float percent;
    @FieldAlias("setting")
    public SettingBean setting;
    @FieldAlias("now_level")
    public String nowLevel;// 当前房源刷新等级
    @FieldAlias("next_level")
    public String nextLevel;// 下一刷新等级
    @FieldAlias("need_user_number")
    public int needUserNumber;// 当前进度还需邀请人数
    @FieldAlias("total_user_number")
    public int totalUserNumber;
    @FieldAlias("total_card_number")
    public int totalCardNumber;
    @FieldAlias("additional_label")
    public String additionalLabel;
}
