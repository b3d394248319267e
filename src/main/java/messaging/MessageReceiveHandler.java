/*
 * Entry point for every server frame. The JSON is parsed, and an answer to a pending request is
 * handed to ResponseRegistry. Anything else is applied in order: a letter is stored and
 * dispatched, a command updates stored flags and posts an event, and last the frame's cursor is
 * saved for the logged-in user. Storage goes through DbHelper's greenDAO session, and listeners
 * learn of changes through AppConfigHolder and the event bus.
 */
package messaging;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.chat2.Conversation2;
import app.chat2.ConversationHelper;
import app.database.DbHelper;
import app.event.message.EventBusManager;

import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.models.IMReceiveReadEvent;
import im.zuber.android.imlib.protocol.IMMessageHelper;
import im.zuber.android.imlib.protocol.content.MarkReadContent;
import im.zuber.android.imlib.protocol.content.RevokeContent;
import im.zuber.android.imlib.protocol.response.IMCommandResponse;
import im.zuber.android.imlib.protocol.response.IMLetterResponse;
import im.zuber.android.imlib.protocol.response.IMMessageResponse;

import java.util.ArrayList;
import java.util.List;

import quasarex.ImPrefs;

/**
 * Handles each text frame the server pushes over the websocket (an IMMessageResponse in JSON):
 * an answer to a pending request goes back to that request; a letter is stored and handed to the
 * open chat, the conversation list and the notifier; a command (read receipt, revoke) updates
 * the stored messages and is posted on the event bus.
 */
public class MessageReceiveHandler {

    private static final String TAG = "MessageReceiveHandler";

    private static final Gson GSON = new Gson();

    private MessageReceiveHandler() {
    }

    public static void onMessageReceive(String text) {
        IMMessageResponse response;
        try {
            response = GSON.fromJson(text, IMMessageResponse.class);
        } catch (Exception e) {
            // An unparsable frame is logged and dropped, and nothing else runs for it.
            Log.e(TAG, "无法解析消息: " + text, e);
            return;
        }
        // A frame answering a pending request stops here. A frame whose id matches no pending
        // request, for example one arriving after its request timed out, falls through and is
        // handled like a push.
        if (response == null || ResponseRegistry.dispatch(response)) {
            return;
        }
        try {
            if (response.letter != null) {
                receiveLetter(response.letter);
            }
            if (response.command != null) {
                receiveCommand(response.command);
            }
            // The cursor is saved only after the letter and the command went through, so a frame
            // whose handling throws leaves the stored cursor where it was.
            saveCursor(response.cursor);
        } catch (Exception e) {
            // The failure is logged locally and reported through the app logger, then swallowed,
            // so no exception leaves onMessageReceive.
            Log.e(TAG, "处理消息失败: " + text, e);
            AppConfigHolder.getInstance().logger.error(TAG, "处理消息失败, " + e.getMessage(), e);
        }
    }

    private static void saveCursor(String cursor) {
        IMUser loginUser = AppConfigHolder.getInstance().userSession.getLoginUser();
        // Skipped for an empty cursor or when nobody is logged in; cursors are stored per user id.
        if (!TextUtils.isEmpty(cursor) && loginUser != null) {
            ImPrefs.putCursor(loginUser.getUid(), cursor);
        }
    }

    public static void receiveLetter(IMLetterResponse letter) throws Exception {
        // Sender and recipient profiles are saved as contacts before the message itself is stored.
        if (letter.fromUser != null) {
            ContactManager.saveContact(letter.fromUser);
        }
        if (letter.toUser != null) {
            ContactManager.saveContact(letter.toUser);
        }
        IMMessage message = IMMessageHelper.convertLetterToMessage(letter);
        IMMessageConversation conversation = DbHelper.getInstance().getSession()
                .getConversationDao().load(message.getConversationId());
        Conversation2 conversation2 = new Conversation2(conversation);
        try {
            conversation2.saveMessage(message);
        } catch (IMDatabaseException e) {
            // A letter already stored (same messageId, code 4099) is not stored or shown twice.
            if (e.getCause() instanceof IMDatabaseException && ((IMDatabaseException) e.getCause()).code == 4099) {
                return;
            }
            throw e;
        }
        // The conversation is touched with the message's creation time, or with the current time
        // when that is missing. This happens only once the message is stored.
        ConversationHelper.touchConversation(conversation, message.getCreateTime() != null
                ? message.getCreateTime() : System.currentTimeMillis());
        // Dispatch comes last, so listeners only ever see a message that is already in the
        // database.
        AppConfigHolder.dispatchMessage(message);
    }

    public static void receiveCommand(IMCommandResponse command) throws Exception {
        // Command types other than mark_read and revoke are ignored.
        if ("mark_read".equals(command.type)) {
            MarkReadContent content = GSON.fromJson(command.content, MarkReadContent.class);
            if (content == null || content.messageId == null) {
                return;
            }
            List<IMMessage> messages = markReceiveRead(content.messageId);
            IMUser loginUser = AppConfigHolder.getInstance().userSession.getLoginUser();
            // Posted even when markReceiveRead changed nothing, in which case the list is empty;
            // the uid is null when nobody is logged in.
            EventBusManager.getInstance().postWithData(4123,
                    new IMReceiveReadEvent(messages, loginUser != null ? loginUser.getUid() : null));
        } else if ("revoke".equals(command.type)) {
            RevokeContent content = GSON.fromJson(command.content, RevokeContent.class);
            if (content == null || content.messageId == null) {
                return;
            }
            markRevoked(content.messageId);
            EventBusManager.getInstance().postWithData(4122, content.messageId);
        }
    }

    /**
     * The peer has read the given message: it and the earlier messages sent in its conversation
     * are marked as received-read.
     */
    public static List<IMMessage> markReceiveRead(String messageId) {
        IMMessageDao dao = DbHelper.getInstance().getSession().getMessageDao();
        List<IMMessage> found = dao.queryBuilder()
                .where(IMMessageDao.Properties.MessageId.eq(messageId)).limit(1).list();
        List<IMMessage> changed = new ArrayList<>();
        if (found.isEmpty()) {
            return changed;
        }
        IMMessage read = found.get(0);
        // Example: if sent messages with local ids 5, 7 and 9 are unread and a receipt names id 7,
        // then 5 and 7 are marked and 9 is left unread.
        List<IMMessage> messages = dao.queryBuilder()
                .where(IMMessageDao.Properties.ConversationId.eq(read.getConversationId()),
                        IMMessageDao.Properties.Direct.eq(IMMessage.Direct.SEND),
                        IMMessageDao.Properties.IsReceiveRead.eq(0),
                        IMMessageDao.Properties.Id.le(read.getId()))
                .list();
        for (IMMessage m : messages) {
            m.setIsReceiveRead(1);
            changed.add(m);
        }
        // Covers the receipted message itself when the query above missed it, for instance when it
        // was received rather than sent or its flag is null rather than 0.
        if (read.getIsReceiveRead() == null || read.getIsReceiveRead() != 1) {
            read.setIsReceiveRead(1);
            if (!changed.contains(read)) {
                changed.add(read);
            }
        }
        // All changed rows are written in one transaction.
        dao.updateInTx(changed);
        return changed;
    }

    /**
     * Every stored row with that message id is flagged revoked and read; when none is found, the
     * update writes nothing.
     */
    public static void markRevoked(String messageId) {
        IMMessageDao dao = DbHelper.getInstance().getSession().getMessageDao();
        List<IMMessage> found = dao.queryBuilder()
                .where(IMMessageDao.Properties.MessageId.eq(messageId)).list();
        for (IMMessage m : found) {
            m.setIsRevoke(1);
            m.setIsRead(1);
        }
        dao.updateInTx(found);
    }
}
