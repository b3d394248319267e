/*
 * Gson holder whose from_user and to_user keys fill two NettyUser objects; hasContacted is false
 * when absent.
 */
package im.zuber.android.beans.dto.letter;

import com.google.gson.annotations.SerializedName;

/**
 * A conversation the server opened or found, with the other user.
 */
public class ConversationResponse {
    public String id;
    @SerializedName("from_user")
    public NettyUser fromUser;
    @SerializedName("to_user")
    public NettyUser toUser;
    public String message;
    @SerializedName("has_contacted")
    public boolean hasContacted;
}
