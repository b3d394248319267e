/*
 * Holds a single sale id, which Gson serializes under the key sale_id.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * SaleIdParamBuilder
 */
public class SaleIdParamBuilder {
    @SerializedName("sale_id")
    public String saleId;

    public SaleIdParamBuilder(String saleId) {
        this.saleId = saleId;
    }
}
