/*
 * Holds a bank name and card number, serialized as bank_name and card_number, plus a nullable
 * force flag.
 */
package im.zuber.android.api.params.wallet;

import com.google.gson.annotations.SerializedName;

public class BankCardParamBuilder {

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("card_number")
    public String cardNumber;

    public Boolean force;
}
