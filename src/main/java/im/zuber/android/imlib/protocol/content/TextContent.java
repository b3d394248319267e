/*
 * Plain text message payload. obtain sets only the text, so systemSent keeps its default false,
 * and encode serializes the object to JSON.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

/**
 * 文本消息
 *
 */
public class TextContent extends MessageContent {
    public String content;

    /**
     * 系统消息
     */
    public boolean systemSent;


    public static TextContent obtain(String content) {
        TextContent messageContent = new TextContent();
        messageContent.content = content;
        return messageContent;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
