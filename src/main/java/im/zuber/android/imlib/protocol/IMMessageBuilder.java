/*
 * Creates outgoing IMMessage objects for local display and sending. Every public method starts
 * from the private obtain, which fills the sender, recipient, conversation fields and send-side
 * flags from the current login session. The method then sets a type code, the matching messageType
 * string, and the content object serialized to JSON with JsonUtils. Hints additionally change the
 * id, count flag and status. Each call returns a new message and nothing is stored here.
 */
package im.zuber.android.imlib.protocol;

import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMUserLoginException;
import im.zuber.android.imlib.protocol.content.HintContent;
import im.zuber.android.imlib.protocol.content.ImageMessage;
import im.zuber.android.imlib.protocol.content.LocationContent;
import im.zuber.android.imlib.protocol.content.RoomContent;
import im.zuber.android.imlib.protocol.content.SaleContent;
import im.zuber.android.imlib.protocol.content.SnapshotContent;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import app.chat2.AppConfigHolder;
import json.JsonUtils;

public class IMMessageBuilder {

    /**
     * Fills the fields shared by every outgoing message. It is Direct.SEND (sent by the logged-in
     * user) with Status.CREATE, which mergeServerMessage later replaces with SUCCESS. It is marked
     * read on our side, counted, not revoked, and stamped with the local clock. messageId stays
     * null until a server reply supplies one.
     */
    private static IMMessage obtain(String to, IMMessageConversation conversation) throws IMUserLoginException {
        // The login user is read on every call, so a message always carries whoever is logged in
        // when it is built. A null user aborts the call before any message is created.
        IMUser loginUser = AppConfigHolder.getInstance().userSession.getLoginUser();
        if (loginUser == null) {
            throw new IMUserLoginException("login user is null.");
        }
        IMMessage message = new IMMessage();
        message.setMessageId(null);
        message.setIsCount((short) 1);
        // Conversation type, id and target id are copied from the given conversation. Nothing here
        // assigns an id, so the conversation must already have one.
        message.setConversationType(conversation.getConversationType());
        message.setConversationId(conversation.getId());
        message.setTargetId(conversation.getTargetId());
        message.setDirect(IMMessage.Direct.SEND);
        message.setStatus(IMMessage.Status.CREATE);
        message.setIsRead(1);
        // isReceiveRead starts at 0 while isVoiceRead starts at 1. IMMessageHelper sets both to 0
        // for letters converted from IMLetterResponse, so these flags differ by where a message
        // came from.
        message.setIsReceiveRead(0);
        message.setIsVoiceRead(1);
        message.setIsRevoke(0);
        // fromUid is the login user's uid. toUid is the to argument as given, and it is not
        // compared with the conversation's target id.
        message.setFromUid(loginUser.getUid());
        message.setToUid(to);
        // The local clock time in milliseconds. mergeServerMessage later replaces it with the
        // server's createTime.
        message.setCreateTime(System.currentTimeMillis());
        return message;
    }

    /**
     * Like every overload, this lets the unchecked IMUserLoginException from obtain propagate when
     * nobody is logged in.
     */
    public static IMMessage obtainHint(String toUid, IMMessageConversation conversation, HintContent content) {
        IMMessage message = obtain(toUid, conversation);
        // Hints override the defaults: an empty rather than null messageId, not counted, and
        // status SUCCESS from the start.
        message.setMessageId("");
        message.setType(IMMessage.Type.HINT);
        message.setMessageType("hint");
        message.setContent(JsonUtils.toJson(content));
        message.setIsCount((short) 0);
        message.setStatus(IMMessage.Status.SUCCESS);
        return message;
    }

    /**
     * Incoming letters derive the type code from the same string through MessageTypes.toTypeCode
     * in IMMessageHelper. The code and the string set in each overload should therefore agree with
     * that mapping.
     */
    public static IMMessage obtain(String to, IMMessageConversation conversation, TextContent content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.TXT);
        message.setMessageType("text");
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    /**
     * msgType=voice content=VoiceMessage
     */
    public static IMMessage obtain(String to, IMMessageConversation conversation, VoiceMessage content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.VOICE);
        message.setMessageType("voice");
        // The serialized voice content is kept after the server replies, because
        // mergeServerMessage does not overwrite content for VOICE messages.
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    public static IMMessage obtain(String to, IMMessageConversation conversation, ImageMessage content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.IMAGE);
        message.setMessageType("image");
        // As with voice, mergeServerMessage keeps this local image JSON instead of the server's
        // content.
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    /**
     * Follows the same pattern: LOCATION with the string "location" and the LocationContent
     * serialized as JSON.
     */
    public static IMMessage obtain(String to, IMMessageConversation conversation, LocationContent content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.LOCATION);
        message.setMessageType("location");
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    /**
     * SNAPSHOT with the string "snapshot". The content is the SnapshotContent serialized as JSON.
     */
    public static IMMessage obtain(String to, IMMessageConversation conversation, SnapshotContent content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.SNAPSHOT);
        message.setMessageType("snapshot");
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    /**
     * SALE with the string "sale". The content is the SaleContent serialized as JSON.
     */
    public static IMMessage obtain(String to, IMMessageConversation conversation, SaleContent content) {
        IMMessage message = obtain(to, conversation);
        message.setType(IMMessage.Type.SALE);
        message.setMessageType("sale");
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

    /**
     * 已废弃，房源消息。
     *
     * @param conversation 会话
     * @param content      房源消息内容
     */
    @Deprecated
    public static IMMessage obtain(String to, IMMessageConversation conversation, RoomContent content) {
        IMMessage message = obtain(to, conversation);
        // The content class is RoomContent, but the type code is BED and the string is "bed".
        message.setType(IMMessage.Type.BED);
        message.setMessageType("bed");
        message.setContent(JsonUtils.toJson(content));
        return message;
    }

}
