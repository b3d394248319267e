/*
 * Outgoing voice message that adds a local file path. obtain stores its duration argument in the
 * inherited length field and leaves remoteURL null.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

/**
 * 待发送的语音消息
 */
public class VoiceMessage extends VoiceContent {
    public String localPath;

    public static VoiceMessage obtain(String localPath, int duration) {
        VoiceMessage voiceMessage = new VoiceMessage();
        voiceMessage.localPath = localPath;
        voiceMessage.length = duration;
        return voiceMessage;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
