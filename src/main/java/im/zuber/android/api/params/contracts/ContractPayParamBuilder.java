/*
 * Carries a contract payment with a remark; the ids and amount are boxed, so unset values stay
 * null instead of 0.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractPayParamBuilder {

    @SerializedName("contract_id")
    public Long contractId;

    @SerializedName("pay_id")
    public Long payId;

    public Double amount;

    public String remark;

}
