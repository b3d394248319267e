/*
 * Identifies a contract for a netsign request; attributesProvider is sent as false unless a caller
 * sets it.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractNetsignIdParamBuilder {
    public ContractNetsignIdParamBuilder(long contractId) {
        this.contractId = contractId;
    }

    @SerializedName("contract_id")
    public long contractId;

    @SerializedName("attributes_provider")
    public boolean attributesProvider = false;
}
