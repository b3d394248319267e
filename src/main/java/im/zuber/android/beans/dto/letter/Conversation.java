/*
 * Gson holder of a conversation's id, type and targetId, which comes from the target_id key.
 */
package im.zuber.android.beans.dto.letter;

import com.google.gson.annotations.SerializedName;

/**
 * A conversation on the server.
 */
public class Conversation {
    public String id;
    public String type;
    @SerializedName("target_id")
    public String targetId;
}
