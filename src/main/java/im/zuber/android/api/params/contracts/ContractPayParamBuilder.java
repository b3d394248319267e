package im.zuber.android.api.params.contracts;

import k5.c_2;

public class ContractPayParamBuilder {

    /**
     * Boxed types let each field stay null rather than defaulting to 0.
     */
    @c_2("contract_id")
    public Long contractId;

    @c_2("pay_id")
    public Long payId;

    public Double amount;

    public String remark;

}
