package im.zuber.android.api.params.promotion;

import app.util.TextHelper;

import im.zuber.android.beans.dto.init.WebPageSetting;

import k5.c_2;

public class PromotionPrepare {
    /**
     * The field name differs from its key: userCount holds the level-1 user count.
     */
    @c_2("level_1_user_count")
    public int userCount;
    @c_2("click_count")
    public int clickCount;

    @c_2("fee_amount")
    public float feeAmount;

    @c_2("rent_price")
    public float rentPrice;
    @c_2("estimate_user_count")
    public int estimateUserCount;
    @c_2("estimate_fee_amount")
    public float estimateFeeAmount;
    @c_2("estimate_rent_price")
    public float estimateRentPrice;

    /**
     * The four getters below give display strings through TextHelper.flexibleFormat; the raw float
     * fields stay available for arithmetic.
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

    @c_2("weapp_promotion_url")
    public String weappPromotionUrl;
    @c_2("weapp_promotion_text")
    public String weappPromotionText = "一起赚佣金";

    @c_2(value = "webpage")
    public WebPageSetting webpage;

    @c_2(value = "promotion_toggle")
    public boolean promotionToggle;

    @c_2(value = "old_app_promotion_url")
    public String oldAppPromotionUrl;

    @c_2(value = "old_app_promotion_text")
    public String oldAppPromotionText;
}
