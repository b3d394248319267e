/*
 * Voice message payload: a remote audio URL plus a length value, serialized to JSON by encode.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

/**
 * 语音消息
 */
public class VoiceContent extends MessageContent {
    public String remoteURL;
    public int length;

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
