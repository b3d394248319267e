package im.zuber.android.api.params;

import k5.c_2;

/**
 * SaleIdParamBuilder
 */
public class SaleIdParamBuilder {
    @c_2("sale_id")
    public String saleId;

    public SaleIdParamBuilder(String saleId) {
        this.saleId = saleId;
    }
}
