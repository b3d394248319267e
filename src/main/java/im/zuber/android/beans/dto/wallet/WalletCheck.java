/*
 * Gson fills one movement with a numeric type, its category label, time and amount; the amount and
 * time stay as the strings received.
 */
package im.zuber.android.beans.dto.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet movement.
 */
public class WalletCheck {
    public String id;
    public int type;
    @SerializedName("category_label")
    public String categoryLabel;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("payment_amount")
    public String paymentAmount;
}
