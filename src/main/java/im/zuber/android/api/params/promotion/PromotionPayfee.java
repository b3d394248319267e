/*
 * Gson data holder for one fee payment: payer, amount, subject, deal and creation time.
 */
package im.zuber.android.api.params.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionPayfee {
    @SerializedName("client_uid")
    public String clientUid;
    @SerializedName("id")
    public int id;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("format_create_time")
    public String formatCreateTime;
    @SerializedName("payment_amount")
    public float paymentAmount;
    @SerializedName("subject")
    public String subject;
    @SerializedName("deal_id")
    public String dealId;
}
