/*
 * Letter part of a server message. It adds a persistence flag, a message ID and the sender and
 * receiver users to the shared fields, and its toString prints the inherited fields too.
 */
package im.zuber.android.imlib.protocol.response;

import im.zuber.android.imlib.database.pojo.IMUser;

public class IMLetterResponse extends IMContentResponse {

    public Short isPersisted;
    public String messageId;

    public IMUser fromUser;

    public IMUser toUser;

    @Override
    public String toString() {
        return "IMLetterResponse{" +
                "isPersisted=" + isPersisted +
                ", messageId='" + messageId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", fromUser=" + fromUser +
                ", toUser=" + toUser +
                ", isCount=" + isCount +
                ", conversationType='" + conversationType + '\'' +
                ", targetId='" + targetId + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
