/*
 * Opens the IM database with seeded rows and stepwise migration. On first creation it builds the
 * tables through the parent helper, then inserts one default user and one customer-service
 * conversation that points at that user's uid. On upgrade it replaces the parent's
 * drop-and-recreate with ALTER TABLE, index and UPDATE steps chosen by the old version, so
 * existing rows are kept.
 */
package im.zuber.android.imlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class IMDatabaseHelper extends IMDaoMaster.DropAllOpenHelper {
    public static final String TAG = "DBOpenHelper";

    public IMDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
        // Runs after super.onCreate because the INSERTs need the tables to exist. The default rows
        // are written only here, never during an upgrade.
        insertDefaultUser(db);
        insertDefaultConversation(db);
    }

    public static void insertDefaultUser(Database db) {
        // Column names come from the DAO properties so they follow the generated schema. The
        // values are constants, and Locale.CHINESE only fixes the locale used to format the %d
        // numbers.
        String sql = String.format(
                Locale.CHINESE,
                "INSERT INTO %s (%s, %s, %s, %s, %s, %s) VALUES ('%s', '%s', '%s', %d, %d, %d)",
                "IMUSER",
                IMUserDao.Properties.Uid.columnName,
                IMUserDao.Properties.UserName.columnName,
                IMUserDao.Properties.Avatar.columnName,
                IMUserDao.Properties.IsCustomUser.columnName,
                IMUserDao.Properties.IsIdentityValidate.columnName,
                IMUserDao.Properties.UpdateTime.columnName,
                // values
                "73",
                "官方客服",
                "http://resource.example/official_avatar.png",
                1,
                1,
                0
        );
        Log.d(TAG, "执行SQL：" + sql);
        db.execSQL(sql);
    }

    public static void insertDefaultConversation(Database db) {
        // The conversation's target id and forUid both reuse the default user's uid; sort is 99
        // and isTop is 0.
        String sql = String.format(
                Locale.CHINESE,
                "INSERT INTO %s (%s, %s, %s, %s, %s, %s) VALUES ('%s', %s, %d, %d, %s, %d)",
                "IMMESSAGE_CONVERSATION",
                IMMessageConversationDao.Properties.ConversationType.columnName,
                IMMessageConversationDao.Properties.TargetId.columnName,
                IMMessageConversationDao.Properties.Sort.columnName,
                IMMessageConversationDao.Properties.IsTop.columnName,
                IMMessageConversationDao.Properties.ForUid.columnName,
                IMMessageConversationDao.Properties.LastUpdateTime.columnName,
                // values
                "CUSTOMER_SERVICE",
                "73",
                99,
                0,
                "73",
                0
        );
        Log.d(TAG, "执行SQL：" + sql);
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.d(TAG, "oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        // These checks are independent ifs, not else-ifs, so the steps accumulate: from version 1
        // all three blocks run, while from version 3 only the last one runs.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE IMMESSAGE ADD  '" + IMMessageDao.Properties.MessageId.columnName + "' TEXT default ''");
            db.execSQL("CREATE INDEX IDX_IMMESSAGE_MESSAGE_ID ON \"IMMESSAGE\" (\"MESSAGE_ID\");");
            db.execSQL("CREATE INDEX IDX_IMMESSAGE_REQUEST_ID ON \"IMMESSAGE\" (\"REQUEST_ID\");");
            db.execSQL("CREATE INDEX IDX_IMMESSAGE_CONVERSATION_ID ON \"IMMESSAGE\" (\"CONVERSATION_ID\");");
            db.execSQL("CREATE INDEX IDX_IMMESSAGE_TO_UID ON \"IMMESSAGE\" (\"TO_UID\");");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE IMMESSAGE_CONVERSATION ADD  '" + IMMessageConversationDao.Properties.ForUid.columnName + "' TEXT default ''");
            // Backfills the new column on existing rows by copying each row's target id into
            // forUid.
            db.execSQL("UPDATE IMMESSAGE_CONVERSATION SET " + IMMessageConversationDao.Properties.ForUid.columnName + "=" + IMMessageConversationDao.Properties.TargetId.columnName);
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE IMMESSAGE ADD  '" + IMMessageDao.Properties.MessageType.columnName + "' TEXT default ''");
        }
    }
}
