/*
 * Pairs a bank card id, serialized as bank_card_id, with a nullable amount.
 */
package im.zuber.android.api.params.wallet;

import com.google.gson.annotations.SerializedName;

public class DepositParamBuilder {

    @SerializedName("bank_card_id")
    public Long bankCardId;

    public Double amount;
}
