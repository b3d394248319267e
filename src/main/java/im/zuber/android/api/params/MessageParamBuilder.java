/*
 * Message request body whose type, text and target id are all set by the constructor, with the
 * target id sent as target_id.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * MessageParamBuilder
 */
public class MessageParamBuilder {
    public String type;
    public String message;
    @SerializedName("target_id")
    public String targetId;

    public MessageParamBuilder(String type, String message, String targetId) {
        this.type = type;
        this.message = message;
        this.targetId = targetId;
    }
}
