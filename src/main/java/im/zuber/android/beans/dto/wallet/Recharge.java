/*
 * Plain pair of the recharge id and its nested RechargeData request fields.
 */
package im.zuber.android.beans.dto.wallet;


/**
 * A started recharge and its WeChat Pay request.
 */
public class Recharge {
    public String id;
    public RechargeData data;
}
