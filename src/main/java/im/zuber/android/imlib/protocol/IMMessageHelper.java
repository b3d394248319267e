/*
 * Converts between server letter formats and local IMMessage records. Two convertLetterToMessage
 * overloads turn an IMLetterResponse or a NettyLetter into a message. Each one decides the
 * direction by comparing the login uid with the recipient, resolves the conversation through
 * ConversationHelper using the peer's uid, and attaches the database session. mergeServerMessage
 * folds a server reply into a locally built outgoing message, and getTargetUserId picks the peer's
 * uid from a message's direction. Both converters read the login user from the session, so they
 * require someone to be logged in.
 */
package im.zuber.android.imlib.protocol;

import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.chat2.ConversationHelper;

import app.chat.constants.MessageTypes;

import app.database.DbHelper;
import quasarex.UserConverter;

public class IMMessageHelper {


    public static IMMessage convertLetterToMessage(IMLetterResponse letter) throws IMDatabaseException {
        // Requires a logged-in user, because getLoginUser() is dereferenced with no null check.
        String loginUid = AppConfigHolder.getInstance().userSession.getLoginUser().getUid();
        IMMessage message = new IMMessage();
        message.setMessageId(letter.messageId);
        message.setRequestId(letter.requestId);

        IMUser user;
        // If the letter is addressed to the login user, it is received and the peer is the sender.
        // Otherwise it is treated as the user's own letter and the peer is the recipient. For
        // example, with login uid A, a letter from B to A gives RECEIVE with peer B.
        if (loginUid.equals(letter.toUser.getUid())) {
            user = letter.fromUser;
            message.setDirect(IMMessage.Direct.RECEIVE);
        } else {
            user = letter.toUser;
            message.setDirect(IMMessage.Direct.SEND);
        }

        // The peer's uid, not the login uid, is passed together with the letter's conversation
        // type and target id to obtain the conversation.
        IMMessageConversation conversation = ConversationHelper.getConversation(letter.conversationType,
                letter.targetId,
                user.getUid());

        message.setConversationType(conversation.getConversationType());
        message.setConversationId(conversation.getId());
        message.setTargetId(conversation.getTargetId());
        message.setType(MessageTypes.toTypeCode(letter.type));
        message.setMessageType(letter.type);

        message.setIsCount(letter.isCount);
        message.setCreateTime(letter.createTime);
        // Messages from IMLetterResponse start unread, with the voice-read and receive-read flags
        // also 0. The NettyLetter overload sets all three to 1.
        message.setIsRead(0);
        message.setStatus(IMMessage.Status.SUCCESS);
        // Attaches the current database session to the new entity so it is tied to that session.
        message.__setDaoSession(DbHelper.getInstance().getSession());
        message.setFromUser(letter.fromUser);
        message.setToUser(letter.toUser);
        message.setIsVoiceRead(0);

        message.setIsReceiveRead(0);
        message.setIsRevoke(0);

        message.setContent(letter.content);
        return message;
    }

    /**
     * 消息的对方uid
     *
     * @param message im消息
     * @return uid
     */
    public static String getTargetUserId(IMMessage message) {
        // RECEIVE marks a received message, so the peer is the sender. Any other value is treated
        // as sent and the peer is the recipient.
        int direct = message.getDirect();
        if (direct == IMMessage.Direct.RECEIVE) {
            return message.getFromUid();
        } else {
            return message.getToUid();
        }
    }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private IMMessageHelper() {

    }

    /**
     * 合并服务端返回数据
     *
     * @param message im消息
     * @param letter  服务端返回的letter
     */
    public static IMMessage mergeServerMessage(IMMessage message, IMLetterResponse letter) {
        // Only the server-assigned fields are overwritten: id, request id, count flag, time and
        // status. Direction, conversation, uids and type stay as built locally. For example, a
        // CREATE text message becomes SUCCESS and takes the server's content.
        message.setMessageId(letter.messageId);
        message.setRequestId(letter.requestId);
        message.setIsCount(letter.isCount);
        message.setStatus(IMMessage.Status.SUCCESS);
        message.setCreateTime(letter.createTime);
        // 图片和语音消息保留本地内容
        if (message.getType() != IMMessage.Type.IMAGE
                && message.getType() != IMMessage.Type.VOICE) {
            message.setContent(letter.content);
        }
        return message;
    }

    public static IMMessage convertLetterToMessage(NettyLetter letter) throws IMDatabaseException {
        String loginUid = AppConfigHolder.getInstance().userSession.getLoginUser().getUid();
        IMMessage message = new IMMessage();
        message.setMessageId(letter.id);
        // The NettyLetter path supplies no request id here, so an empty string is stored.
        message.setRequestId("");

        IMUser user;
        if (loginUid.equals(letter.toUid)) {
            // Users arrive in Netty form and are converted with UserConverter. Only this overload
            // saves the peer as a contact. The IMLetterResponse overload does not.
            user = UserConverter.fromNettyUser(letter.fromUser);
            message.setDirect(IMMessage.Direct.RECEIVE);
        } else {
            user = UserConverter.fromNettyUser(letter.toUser);
            message.setDirect(IMMessage.Direct.SEND);
        }
        // 缓存对方用户信息
        ContactManager.saveContact(user);

        IMMessageConversation conversation = ConversationHelper.getConversation(letter.conversationType,
                letter.targetId,
                user.getUid());

        message.setConversationType(conversation.getConversationType());
        message.setTargetId(conversation.getTargetId());
        message.setConversationId(conversation.getId());
        message.setType(MessageTypes.toTypeCode(letter.type));
        message.setMessageType(letter.type);

        message.setIsCount(letter.isCount);
        message.setCreateTime(letter.createTime);
        message.setIsRead(1);
        message.setStatus(IMMessage.Status.SUCCESS);
        message.__setDaoSession(DbHelper.getInstance().getSession());
        // fromUser and toUser are converted again rather than reusing user, so the peer is
        // converted twice.
        message.setFromUser(UserConverter.fromNettyUser(letter.fromUser));
        message.setToUser(UserConverter.fromNettyUser(letter.toUser));
        message.setIsVoiceRead(1);

        message.setIsReceiveRead(1);
        message.setIsRevoke(0);
        message.setContent(letter.content);
        return message;
    }
}
