package im.zuber.android.beans.dto.refresh;

import json.FieldAlias;

public class CardSettingBean {
    @FieldAlias("smart_card_label")
    public String smartCardLabel;

    @FieldAlias("smart_card_doc")
    public String smartCardDoc;

    /**
     * Card counts are Strings, not ints, so callers parse them before doing arithmetic.
     */
    @FieldAlias("smart_card_new_user_bonus_card_number")
    public String smartCardNewUserBonusCardNumber;

    @FieldAlias("smart_card_old_user_bonus_card_number")
    public String smartCardOldUserBonusCardNumber;

    /**
     * Several field names shorten their keys, so match fields by alias, not by name.
     */
    @FieldAlias("smart_card_share_url_doc")
    public String smartCardURLDoc;

    @FieldAlias("smart_card_share_weixin_mini_doc")
    public String smartCardWeixinMiniDoc;
    @FieldAlias("smart_card_owner_bonus_indirect_card_number")
    public String smartCardOwnerBonusIndirectCardNumber;
    @FieldAlias("smart_card_owner_bonus_direct_card_number")
    public String smartCardOwnerBonusDirectCardNumber;
}
