package im.zuber.android.api.params.contracts;

import k5.c_2;

public class ContractResponseCheckoutparamBuilder {
    @c_2("id")
    public long id;

    public int reject;

    public String remark;

    /**
     * remark is not set here and stays null until assigned.
     */
    public ContractResponseCheckoutparamBuilder(long id, int reject) {
        this.id = id;
        this.reject = reject;
    }

}
