/*
 * Holds a double amount and a channel string; the annotation keeps the channel's serialized name
 * equal to the field name.
 */
package im.zuber.android.api.params.wallet;

import com.google.gson.annotations.SerializedName;

public class WechatPayRechargeParamBuilder {
    public double amount;

    @SerializedName("channel")
    public String channel;
}
