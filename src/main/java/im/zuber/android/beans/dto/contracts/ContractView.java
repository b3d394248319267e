package im.zuber.android.beans.dto.contracts;

import k5.c_2;

/**
 * Holds text and document links for a contract and its checkout, plus earnest text.
 */
public class ContractView {
    //租约
    @c_2("contract_text")
    public String contractText;
    //退约
    @c_2("contract_checkout_text")
    public String contractCheckOutText;

    @c_2("doc_url")
    public String docUrl;

    @c_2("checkout_doc_url")
    public String checkoutDocUrl;

    @c_2("earnest_text")
    public String earnestText;
}
