package im.zuber.android.api.params.promotion;

import k5.c_2;

public class PromotionPayfee {
    @c_2("client_uid")
    public String clientUid;
    @c_2("id")
    public int id;
    @c_2("create_time")
    public String createTime;
    @c_2("format_create_time")
    public String formatCreateTime;
    /**
     * Amount is a float, so summing many records can drift by rounding.
     */
    @c_2("payment_amount")
    public float paymentAmount;
    @c_2("subject")
    public String subject;
    @c_2("deal_id")
    public String dealId;
}
