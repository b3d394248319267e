/*
 * Plain holder read by field name. isCount and createTime are boxed, so a missing value gives null
 * rather than 0 and must be checked before unboxing.
 */
package im.zuber.android.beans.dto.letter;

/**
 * A letter (chat message) as the IM server stores it; the app fetches the ones after its cursor.
 */
public class NettyLetter {
    /** The server's message id. */
    public String id;
    public String conversationType;
    public String targetId;
    public String toUid;
    public NettyUser fromUser;
    public NettyUser toUser;
    /** Message type name, e.g. "text". */
    public String type;
    public Short isCount;
    public String content;
    public Long createTime;
}
