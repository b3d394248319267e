package im.zuber.android.beans.dto.promotion;

import json.FieldAlias;

public class Share {
    public String url;
    /**
     * Bound to weixin_miniapp, while url uses its field name as the key.
     */
    @FieldAlias("weixin_miniapp")
    public String weixinMiniapp;
}
