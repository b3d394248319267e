/*
 * Holds the share url and weixin_miniapp value of a promotion.
 */
package im.zuber.android.beans.dto.promotion;

import com.google.gson.annotations.SerializedName;

public class Share {
    public String url;
    @SerializedName("weixin_miniapp")
    public String weixinMiniapp;
}
