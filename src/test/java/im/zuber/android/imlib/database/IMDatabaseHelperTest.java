/*
 * Opens the IM database through IMDatabaseHelper and a greenDAO session, then finds the
 * conversation the helper seeds for target "73". It stores a text message in that conversation and
 * reads it back by message id after clearing the session caches, so the values come from the
 * database. The read checks the conversation link, the content, the short and long columns, and
 * that the sender resolves to the seeded user's name.
 */
package im.zuber.android.imlib.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.database.ImDaoSession;

import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMDatabaseHelperTest {

    @Test
    public void storedMessageReadsBackInTheSeededConversationWithItsSender() {
        // The helper creates the file on first use and seeds it, so the lookup below finds the
        // conversation without inserting it first.
        Database db = new IMDatabaseHelper(RuntimeEnvironment.getApplication(), "im-test.db", null).getWritableDb();
        ImDaoSession session = new IMDaoMaster(db).newSession();

        // unique() returns the single match, so the seed must hold exactly one conversation for
        // target "73".
        IMMessageConversation service = session.getConversationDao().queryBuilder()
                .where(IMMessageConversationDao.Properties.TargetId.eq("73")).unique();
        assertEquals("CUSTOMER_SERVICE", service.getConversationType());

        // The constructor is positional and follows the entity's column order; a null id lets
        // greenDAO assign the key on insert.
        IMMessage message = new IMMessage(null, "m-1", "r-1", "CUSTOMER_SERVICE", service.getId(), "73",
                (short) 1, "73", "1001", "{\"content\":\"hello\"}", 1, "text", 2, 1, 0, 0, 0, 0, 1000L);
        session.getMessageDao().insert(message);
        // Clearing the caches forces the next query to read the row back from SQLite instead of
        // returning the instance that was just inserted.
        session.clearDaoCaches();

        IMMessage read = session.getMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.MessageId.eq("m-1")).unique();
        assertEquals(service.getId(), read.getConversationId());
        assertEquals("{\"content\":\"hello\"}", read.getContent());
        assertEquals(Short.valueOf((short) 1), read.getIsCount());
        assertEquals(Long.valueOf(1000L), read.getCreateTime());
        // getFromUser loads the sender by the message's from-uid "73", which the seed names 官方客服.
        assertEquals("官方客服", read.getFromUser().getUserName());
        db.close();
    }
}
