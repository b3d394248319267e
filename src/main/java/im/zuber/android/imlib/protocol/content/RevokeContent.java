/*
 * Message recall payload naming the message to withdraw. The no-argument constructor leaves the ID
 * null, while obtain and the one-argument constructor set it.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

// 针对自定义消息 （消息撤回）
public class RevokeContent extends MessageContent {

    /**
     * 消息撤回
     */
    public String messageId;

    public RevokeContent() {}

    public RevokeContent(String messageId) {
        this.messageId = messageId;
    }

    public static RevokeContent obtain(String messageId) {
        return new RevokeContent(messageId);
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
