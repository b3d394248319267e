/*
 * Recharge response that pairs a data string with its RechargeOrder.
 */
package im.zuber.android.beans.dto.bank;

public class AliPayRecharge {
	public String data;
	public RechargeOrder order;
}
