/*
 * Builds control commands (mark-read, revoke, delete) addressed to a conversation target. Each
 * public obtain overload first calls the private one to set the target, conversation type and a
 * newly generated request id. It then stamps a fixed letterType string and stores the content
 * object's encode() result as content. A command is therefore fully populated only when built
 * through one of the three public overloads.
 */
package im.zuber.android.imlib.protocol;

import im.zuber.android.imlib.protocol.content.DeleteContent;
import im.zuber.android.imlib.protocol.content.MarkReadContent;
import im.zuber.android.imlib.protocol.content.RevokeContent;

import messaging.ResponseRegistry;

/**
 * 聊天消息接口模型
 * 如：撤回等等
 */
public class IMCommand {
    public String conversationType;
    public String targetId;
    public String requestId;
    public String letterType;
    public String content;

    /**
     * Calls ResponseRegistry.generateRequestId once per command. letterType and content stay null
     * until a public overload fills them.
     */
    private static IMCommand obtain(String targetId, String conversationType) {
        IMCommand cmd = new IMCommand();
        cmd.conversationType = conversationType;
        cmd.targetId = targetId;

        cmd.requestId = ResponseRegistry.generateRequestId();
        return cmd;
    }

    public static IMCommand obtain(String targetId, String conversationType, MarkReadContent content) {
        IMCommand cmd = obtain(targetId, conversationType);
        cmd.letterType = "mark_read";
        // content holds the encoded string, not the object, so any change to an encode() method
        // changes what the command carries.
        cmd.content = content.encode();
        return cmd;
    }

    public static IMCommand obtain(String targetId, String conversationType, RevokeContent content) {
        IMCommand cmd = obtain(targetId, conversationType);
        cmd.letterType = "revoke";
        cmd.content = content.encode();
        return cmd;
    }

    public static IMCommand obtain(String targetId, String conversationType, DeleteContent content) {
        IMCommand cmd = obtain(targetId, conversationType);
        cmd.letterType = "delete";
        cmd.content = content.encode();
        return cmd;
    }

    @Override
    public String toString() {
        // Prints every field, with content shown in its encoded string form.
        return "IMCommand{" +
                "conversationType='" + conversationType + '\'' +
                ", targetId='" + targetId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", letterType='" + letterType + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
