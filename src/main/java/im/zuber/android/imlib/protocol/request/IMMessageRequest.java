/*
 * Outgoing request to the IM server, built either from a stored IMMessage or from an IMCommand,
 * with the payload already a string in content. The IMMessage path always marks the request as a
 * letter and derives the type name. The command path copies letterType from the command and leaves
 * type null.
 */
package im.zuber.android.imlib.protocol.request;

import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.IMCommand;
import im.zuber.android.imlib.protocol.content.ImageContent;
import im.zuber.android.imlib.protocol.content.VoiceContent;

import app.chat.constants.MessageTypes;

import json.JsonUtils;

public class IMMessageRequest {

    /* 区分单聊和群聊 */
    public String conversationType;

    /* 目标用户，单聊传递用户Id，群聊传递群Id */
    public String targetId;

    // 唯一ID
    public String requestId;

    /* 信的类型 */
    public String letterType;

    public String type;
    public String content;

    public IMMessageRequest() {
    }

    public IMMessageRequest(IMMessage imMessage) {
        this.conversationType = imMessage.getConversationType();
        this.targetId = imMessage.getTargetId();
        this.requestId = imMessage.getRequestId();
        this.letterType = "letter";
        this.type = MessageTypes.toTypeName(imMessage.getType());
        // 语音(3)和图片(2)的内容重新序列化为对应的内容类型
        if (imMessage.getType() == IMMessage.Type.VOICE) {
            // Round-tripping through VoiceContent keeps only the fields VoiceContent and
            // MessageContent declare, so a VoiceMessage's localPath is dropped from the request.
            this.content = JsonUtils.toJson(JsonUtils.fromJson(imMessage.getContent(), VoiceContent.class));
        } else if (imMessage.getType() == IMMessage.Type.IMAGE) {
            // Same for images: an ImageMessage's localFilePath does not survive the round trip
            // through ImageContent.
            this.content = JsonUtils.toJson(JsonUtils.fromJson(imMessage.getContent(), ImageContent.class));
        } else {
            // All other types are sent with the stored content string unchanged.
            this.content = imMessage.getContent();
        }
    }

    public IMMessageRequest(IMCommand imMessageContent) {
        this.targetId = imMessageContent.targetId;
        this.conversationType = imMessageContent.conversationType;
        this.requestId = imMessageContent.requestId;
        this.letterType = imMessageContent.letterType;
        this.content = imMessageContent.content;
    }

    @Override
    public String toString() {
        return "IMMessageRequest{" +
                "conversationType='" + conversationType + '\'' +
                ", targetId='" + targetId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", letterType='" + letterType + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
