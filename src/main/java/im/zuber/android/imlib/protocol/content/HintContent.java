package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

/**
 * 提示消息
 */
public class HintContent extends MessageContent {
    /**
     * 提示内容
     */
    public String content;

    /**
     * Builds a hint message; content is stored as given, null included.
     */
    public static HintContent obtain(String content) {
        HintContent hintContent = new HintContent();
        hintContent.content = content;
        return hintContent;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
