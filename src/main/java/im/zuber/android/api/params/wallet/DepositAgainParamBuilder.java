/*
 * Names a withdrawal and a bank card by nullable Long ids, serialized as withdraw_id and
 * bank_card_id.
 */
package im.zuber.android.api.params.wallet;

import com.google.gson.annotations.SerializedName;

public class DepositAgainParamBuilder {

    @SerializedName("withdraw_id")
    public Long withdrawId;

    @SerializedName("bank_card_id")
    public Long bankCardId;
}
