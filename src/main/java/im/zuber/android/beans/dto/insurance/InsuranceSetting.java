/*
 * Gson holder of a product name, a price, a plan address and an earlier order, read from the
 * annotated keys.
 */
package im.zuber.android.beans.dto.insurance;

import com.google.gson.annotations.SerializedName;

/**
 * What a new insurance costs, its plan, and the earlier order it renews.
 */
public class InsuranceSetting {
    @SerializedName("product_name")
    public String productName;
    public double price;
    @SerializedName("plan_url")
    public String planUrl;
    @SerializedName("old_order")
    public InsuranceItem oldOrder;
}
