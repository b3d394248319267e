package im.zuber.android.api.params.book;

import k5.c_2;

public class BookPayParamBuilder {
    @c_2("pay_order_no")
    public String payOrderNo;
    @c_2("channel")
    public String channel;

    /**
     * Both values are stored as given, null included.
     */
    public BookPayParamBuilder(String payOrderNo, String channel) {
        this.payOrderNo = payOrderNo;
        this.channel = channel;
    }
}
