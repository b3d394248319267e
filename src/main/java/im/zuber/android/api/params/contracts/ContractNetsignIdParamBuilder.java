package im.zuber.android.api.params.contracts;

import k5.c_2;

public class ContractNetsignIdParamBuilder {
    public ContractNetsignIdParamBuilder(long contractId) {
        this.contractId = contractId;
    }

    @c_2("contract_id")
    public long contractId;

    /**
     * attributesProvider is false unless a caller sets it.
     */
    @c_2("attributes_provider")
    public boolean attributesProvider = false;
}
