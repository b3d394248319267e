/*
 * Gson maps consume_date and payment_amount onto strings, so any date parsing or money arithmetic
 * happens wherever these are used.
 */
package im.zuber.android.beans.dto.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * One promotion fee paid.
 */
public class Feecheck {
    public String id;
    @SerializedName("consume_date")
    public String consumeDate;
    @SerializedName("payment_amount")
    public String paymentAmount;
}
