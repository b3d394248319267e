/*
 * Data from the server for the promotion screen: counts and amounts so far, estimated figures,
 * share texts and links, a web page setting and an on/off toggle. Four getters turn the float
 * amounts into display strings through the shared TextHelper.flexibleFormat formatter, so callers
 * show text rather than raw floats.
 */
package im.zuber.android.api.params.promotion;

import app.util.TextHelper;

import im.zuber.android.beans.dto.init.WebPageSetting;

import com.google.gson.annotations.SerializedName;

public class PromotionPrepare {
    /**
     * Filled from level_1_user_count, though the field name drops the level.
     */
    @SerializedName("level_1_user_count")
    public int userCount;
    @SerializedName("click_count")
    public int clickCount;

    @SerializedName("fee_amount")
    public float feeAmount;

    @SerializedName("rent_price")
    public float rentPrice;
    @SerializedName("estimate_user_count")
    public int estimateUserCount;
    @SerializedName("estimate_fee_amount")
    public float estimateFeeAmount;
    @SerializedName("estimate_rent_price")
    public float estimateRentPrice;

    /**
     * Formats the estimated fee; the pattern lives in TextHelper, so each getter here formats the
     * same way.
     */
    public String getEstimateFeeAmount() {
        return TextHelper.flexibleFormat.format(estimateFeeAmount);
    }

    public String getEstimatePrice() {
        return TextHelper.flexibleFormat.format(estimateRentPrice);
    }


    public String getFeeAmount() {
        return TextHelper.flexibleFormat.format(feeAmount);
    }

    public String getRentPrice() {
        return TextHelper.flexibleFormat.format(rentPrice);
    }

    @SerializedName("weapp_promotion_url")
    public String weappPromotionUrl;
    @SerializedName("weapp_promotion_text")
    public String weappPromotionText = "一起赚佣金";

    @SerializedName(value = "webpage")
    public WebPageSetting webpage;

    @SerializedName(value = "promotion_toggle")
    public boolean promotionToggle;

    @SerializedName(value = "old_app_promotion_url")
    public String oldAppPromotionUrl;

    @SerializedName(value = "old_app_promotion_text")
    public String oldAppPromotionText;
}
