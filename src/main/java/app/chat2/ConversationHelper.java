/*
 * Keeps the stored conversation rows and their messages in step with the chat screens, through the
 * database session that DbHelper hands out. getConversation is the one place that looks a row up
 * by type, target and peer and inserts one when none matches; the getOrCreate and obtain methods
 * wrap its row in a Conversation2. The list screen reads all rows through getConversations as a
 * Cursor, whose rows fromCursor turns back into entities, and refreshConversations posts the event
 * that makes it load again. Deleting always removes a conversation's messages before the
 * conversation rows, then clears the session's caches.
 */
package app.chat2;

import android.database.Cursor;

import app.database.DbHelper;
import app.event.message.EventBusManager;

import im.zuber.android.imlib.database.IMMessageConversationDao;
import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Looks up, creates, lists and deletes the stored conversations. A conversation is one row per
 * conversation type, target id (the peer's uid for a private chat, the chat room's id otherwise)
 * and peer uid (forUid).
 */
public final class ConversationHelper {

    private ConversationHelper() {
    }

    /**
     * Fetched from DbHelper's session on every call rather than kept in a field, so each method
     * uses whatever session DbHelper holds at that moment.
     */
    private static IMMessageConversationDao dao() {
        return DbHelper.getInstance().getSession().getConversationDao();
    }

    /**
     * The stored conversation, created first when there is none.
     */
    public static synchronized IMMessageConversation getConversation(String conversationType, String targetId, String forUid)
            throws IMDatabaseException {
        // The class-level lock makes the look-up and the insert one step for all callers of this
        // method, so two threads asking for the same new conversation get one row, not two. Any
        // failure, in the query or the insert, is rethrown as IMDatabaseException with its message
        // appended.
        try {
            List<IMMessageConversation> found = dao().queryBuilder()
                    .where(IMMessageConversationDao.Properties.ConversationType.eq(conversationType),
                            IMMessageConversationDao.Properties.TargetId.eq(targetId),
                            IMMessageConversationDao.Properties.ForUid.eq(forUid))
                    .limit(1)
                    .list();
            if (!found.isEmpty()) {
                return found.get(0);
            }
            // A new row gets a null id, left for the database to assign on insert, and the current
            // time in milliseconds; the same object is returned after the insert.
            IMMessageConversation conversation = new IMMessageConversation(null, conversationType, targetId,
                    0, 0, forUid, System.currentTimeMillis());
            dao().insert(conversation);
            return conversation;
        } catch (Exception e) {
            throw new IMDatabaseException(4106, "获取会话失败, " + e.getMessage(), e);
        }
    }

    public static Conversation2 getOrCreate(String conversationType, String targetId, String forUid) throws IMDatabaseException {
        return new Conversation2(getConversation(conversationType, targetId, forUid));
    }

    public static Conversation2 obtainConversation(String conversationType, String targetId, String forUid) throws IMDatabaseException {
        return getOrCreate(conversationType, targetId, forUid);
    }

    public static Conversation2 obtainSender(String conversationType, String targetId, String forUid) throws IMDatabaseException {
        return getOrCreate(conversationType, targetId, forUid);
    }

    /**
     * The private chat with the contact.
     */
    public static Conversation2 obtainPrivateConversation(IMUser contact) throws IMDatabaseException {
        return getOrCreate("PRIVATE", contact.getUid(), contact.getUid());
    }

    /**
     * Nothing runs until subscription; the look-up then runs on the subscriber's scheduler, and an
     * IMDatabaseException arrives as onError.
     */
    public static Observable<Conversation2> getOrCreateConversation(final String conversationType, final String targetId,
                                                                    final String forUid) {
        return Observable.fromCallable(new Callable<Conversation2>() {
            @Override
            public Conversation2 call() throws Exception {
                return getOrCreate(conversationType, targetId, forUid);
            }
        });
    }

    /**
     * Reads the entity from column 0 onwards, so the cursor's columns must begin with the
     * conversation table's own columns in table order, as the SELECT * in getConversations gives.
     */
    public static IMMessageConversation fromCursor(Cursor cursor) {
        return dao().readEntity(cursor, 0);
    }

    public static Conversation2 toConversation2(IMMessageConversation conversation) {
        return new Conversation2(conversation);
    }

    /**
     * All conversations, pinned ones first, then by sort and newest activity.
     */
    public static Observable<Cursor> getConversations() {
        return Observable.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception {
                // Example: a row with a higher IsTop value comes before one with a lower value
                // even when its sort is 0 and the other's is 9; rows equal in both are ordered by
                // the later update time first. The Cursor reaches the subscriber open, and closing
                // it is the subscriber's job.
                return DbHelper.getInstance().getSession().getDatabase().rawQuery(
                        "SELECT * FROM " + IMMessageConversationDao.TABLENAME + " ORDER BY "
                                + IMMessageConversationDao.Properties.IsTop.columnName + " DESC, "
                                + IMMessageConversationDao.Properties.Sort.columnName + " DESC, "
                                + IMMessageConversationDao.Properties.LastUpdateTime.columnName + " DESC",
                        null);
            }
        });
    }

    /**
     * Inserts the row, or replaces the stored row with the same key.
     */
    public static void saveConversation(IMMessageConversation conversation) {
        dao().insertOrReplace(conversation);
    }

    /**
     * Tells the conversation list to load again.
     */
    public static void refreshConversations() {
        EventBusManager.getInstance().post(4106);
    }

    /**
     * Writes by the entity's key, so the conversation must already be stored; the new time is also
     * set on the passed object.
     */
    public static void touchConversation(IMMessageConversation conversation, long time) {
        conversation.setLastUpdateTime(time);
        dao().update(conversation);
    }

    public static Observable<IMMessageConversation> updateConversationTime(final String targetId, final long time) {
        return Observable.fromCallable(new Callable<IMMessageConversation>() {
            @Override
            public IMMessageConversation call() throws Exception {
                // Matches on target id alone, so every row with that target, whatever its forUid,
                // gets the new time in one transaction, and the first of them is emitted. No match
                // ends the stream with IMDatabaseException instead.
                List<IMMessageConversation> found = dao().queryBuilder()
                        .where(IMMessageConversationDao.Properties.TargetId.eq(targetId))
                        .list();
                if (found.isEmpty()) {
                    throw new IMDatabaseException(4107, "会话不存在, " + targetId);
                }
                for (IMMessageConversation conversation : found) {
                    conversation.setLastUpdateTime(time);
                }
                dao().updateInTx(found);
                return found.get(0);
            }
        });
    }

    public static Observable<Boolean> deleteConversation(final String targetId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Removes every conversation with this target id, for any forUid, together with
                // their messages.
                delete(dao().queryBuilder()
                        .where(IMMessageConversationDao.Properties.TargetId.eq(targetId))
                        .list());
                return true;
            }
        });
    }

    public static Observable<Boolean> deleteConversationWithUid(final String forUid, final String targetId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                delete(dao().queryBuilder()
                        .where(IMMessageConversationDao.Properties.ForUid.eq(forUid),
                                IMMessageConversationDao.Properties.TargetId.eq(targetId))
                        .list());
                return true;
            }
        });
    }

    /**
     * Deletes the conversations with their messages.
     */
    private static void delete(List<IMMessageConversation> conversations) {
        // Messages go first, one bulk delete per conversation id, then the conversations in one
        // transaction. The bulk deletes leave any message entities already loaded in the session's
        // caches, so clearDaoCaches afterwards stops later reads from returning deleted rows. An
        // empty list deletes nothing but still clears the caches.
        IMMessageDao messageDao = DbHelper.getInstance().getSession().getMessageDao();
        for (IMMessageConversation conversation : conversations) {
            messageDao.queryBuilder()
                    .where(IMMessageDao.Properties.ConversationId.eq(conversation.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        dao().deleteInTx(conversations);
        DbHelper.getInstance().getSession().clearDaoCaches();
    }
}
