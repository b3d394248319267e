/*
 * Groups three MessageInfo values: message_info is mapped by an explicit key, while send and
 * receive use their field names as JSON keys.
 */
package im.zuber.android.beans.dto.message;

import im.zuber.android.beans.dto.room.MessageInfo;

import com.google.gson.annotations.SerializedName;

public class MessageDetail {
    @SerializedName(value = "message_info")
    public MessageInfo messageInfo;
    public MessageInfo send;
    public MessageInfo receive;
}
