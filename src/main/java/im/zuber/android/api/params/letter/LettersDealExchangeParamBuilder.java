/*
 * Answers an exchange request by id with an int status, plus the conversation's target id and
 * type.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LettersDealExchangeParamBuilder {
    @SerializedName("exchange_id")
    public String exchangeId;

    @SerializedName("status")
    public int status;

    @SerializedName("target_id")
    public String targetId;

    @SerializedName("conversation_type")
    public String conversationType;
}
