/*
 * Pairs a pay order number with the payment channel for a booking payment; both are set by the
 * constructor.
 */
package im.zuber.android.api.params.book;

import com.google.gson.annotations.SerializedName;

public class BookPayParamBuilder {
    @SerializedName("pay_order_no")
    public String payOrderNo;
    @SerializedName("channel")
    public String channel;

    public BookPayParamBuilder(String payOrderNo, String channel) {
        this.payOrderNo = payOrderNo;
        this.channel = channel;
    }
}
