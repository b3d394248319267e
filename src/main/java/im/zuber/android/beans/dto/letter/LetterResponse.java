/*
 * Plain holder with no annotations, so the JSON keys must match the field names; the boxed Short
 * and Long fields stay null when absent.
 */
package im.zuber.android.beans.dto.letter;


/**
 * A letter the server stored, as it answers a send.
 */
public class LetterResponse {
    public String id;
    public String requestId;
    public String messageId;
    public String conversationType;
    public String targetId;
    public String type;
    public String content;
    public Short isCount;
    public Short isPersisted;
    public Long createTime;
    public NettyUser fromUser;
    public NettyUser toUser;
}
