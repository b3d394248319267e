/*
 * Carries a conversation id and a reason, keyed conversation_id and reason.
 */
package im.zuber.android.api.params.letter;

import com.google.gson.annotations.SerializedName;

public class LetterOffBedIdParamBuilder {

    @SerializedName("conversation_id")
    public String conversationId;

    @SerializedName("reason")
    public String reason;

}
