/*
 * Read-receipt payload naming the one message to mark as read. obtain fills that ID and encode
 * serializes the object to JSON.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

// 针对自定义消息（已读回执）
public class MarkReadContent extends MessageContent {

    /**
     * 需要已读的 messageId
     */
    public String messageId;

    public static MarkReadContent obtain(String messageId) {
        MarkReadContent content = new MarkReadContent();
        content.messageId = messageId;
        return content;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
