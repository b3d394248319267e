/*
 * Holds the service fee, fee rate and total amount given before a deal is confirmed. Getters
 * render each float through the shared TextHelper.flexibleFormat, so all three use one display
 * form.
 */
package im.zuber.android.api.params.seekroom;

import app.util.TextHelper;

import com.google.gson.annotations.SerializedName;

/**
 * 确认成交前支付详情
 */
public class BeforePayInfo {

    @SerializedName("service_fee")
    public float serviceFee;

    @SerializedName("service_fee_rate")
    public float serviceFeeRate;

    @SerializedName("total_amount")
    public float totalAmount;

    public String getServiceFee() {
        return TextHelper.flexibleFormat.format(serviceFee);
    }

    public String getServiceFeeRate() {
        return TextHelper.flexibleFormat.format(serviceFeeRate);
    }

    public String getTotalAmount() {
        return TextHelper.flexibleFormat.format(totalAmount);
    }
}
