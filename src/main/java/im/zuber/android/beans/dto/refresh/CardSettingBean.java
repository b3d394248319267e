/*
 * Holds the smart card texts and bonus card numbers that RefreshSmartcardSpeedBean carries under
 * its card_setting key.
 */
package im.zuber.android.beans.dto.refresh;

import com.google.gson.annotations.SerializedName;

public class CardSettingBean {
    @SerializedName("smart_card_label")
    public String smartCardLabel;

    @SerializedName("smart_card_doc")
    public String smartCardDoc;

    /**
     * Bonus card counts arrive as strings, so any arithmetic on them needs an explicit parse
     * first.
     */
    @SerializedName("smart_card_new_user_bonus_card_number")
    public String smartCardNewUserBonusCardNumber;

    @SerializedName("smart_card_old_user_bonus_card_number")
    public String smartCardOldUserBonusCardNumber;

    /**
     * Mapped from smart_card_share_url_doc; the field name drops the share part of the key.
     */
    @SerializedName("smart_card_share_url_doc")
    public String smartCardURLDoc;

    @SerializedName("smart_card_share_weixin_mini_doc")
    public String smartCardWeixinMiniDoc;
    @SerializedName("smart_card_owner_bonus_indirect_card_number")
    public String smartCardOwnerBonusIndirectCardNumber;
    @SerializedName("smart_card_owner_bonus_direct_card_number")
    public String smartCardOwnerBonusDirectCardNumber;
}
