/*
 * Plain holder of a recharge amount as a double and a channel string.
 */
package im.zuber.android.api.params.wallet;

public class AliPayRechargeParamBuilder {
    public double amount;

    public String channel;
}
