/*
 * One recharge choice: the amount as text and a flag for a custom amount.
 */
package im.zuber.android.beans.bo;

public class RechargeAmountItem {
    public String amount;

    // 是否自定义金额
    public boolean isOther;
}
