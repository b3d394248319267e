/*
 * Answers a checkout request for a contract. The constructor sets the id and an int reject value,
 * and remark stays null unless a caller sets it afterwards.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractResponseCheckoutparamBuilder {
    @SerializedName("id")
    public long id;

    public int reject;

    public String remark;

    public ContractResponseCheckoutparamBuilder(long id, int reject) {
        this.id = id;
        this.reject = reject;
    }

}
