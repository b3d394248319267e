/*
 * Holds a payment amount and a channel, both kept as strings.
 */
package im.zuber.android.api.params.wallet;

public class BankYizhifuParamBuilder {

    public String amount;

    public String channel;
}
