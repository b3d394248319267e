/*
 * Fields shared by the letter and command responses, which both extend this class.
 */
package im.zuber.android.imlib.protocol.response;

public class IMContentResponse {

    // 唯一ID
    public String requestId;

    public Short isCount;

    public String conversationType; // 会话类型（单聊群聊等）

    public String targetId;

    public String type;

    public String content;

    public Long createTime;

}
