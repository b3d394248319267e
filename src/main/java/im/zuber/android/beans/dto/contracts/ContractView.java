/*
 * Holds the text and document address fields for a contract and its checkout, plus earnest text,
 * each mapped from its JSON key by Gson.
 */
package im.zuber.android.beans.dto.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractView {
    //租约
    @SerializedName("contract_text")
    public String contractText;
    //退约
    @SerializedName("contract_checkout_text")
    public String contractCheckOutText;

    @SerializedName("doc_url")
    public String docUrl;

    @SerializedName("checkout_doc_url")
    public String checkoutDocUrl;

    @SerializedName("earnest_text")
    public String earnestText;
}
