/*
 * Keeps one process-wide set of greenDAO objects for the IM database. init creates the instance
 * and calls open, which builds the encrypted writable database, the DAO master and a session;
 * callers then reach the session through getInstance().getSession(). getInstance throws until init
 * has run, and again after release. release closes the database and helper and clears every
 * reference, so init must run again before further use.
 */
package app.database;

import android.content.Context;

import im.zuber.android.imlib.database.IMDaoMaster;
import im.zuber.android.imlib.database.IMDatabaseHelper;

import org.greenrobot.greendao.database.Database;

public class DbHelper {

    public static final String ENCRY_KEY_NAME = "YOUR_DB_ENCRYPTION_KEY";
    /**
     * Null before init and after release; getInstance turns a null here into a
     * NullPointerException instead of returning it.
     */
    public static DbHelper INSTANCE;
    public ImDaoSession session;
    public IMDatabaseHelper imOpenHelper;
    public IMDaoMaster imDaoMaster;
    public Database database;

    /**
     * Returns at once when not initialised. Otherwise it closes the database and then the helper,
     * nulling each field, and finally drops the instance, so a repeated release stops at the first
     * check.
     */
    public static void release() {
        if (INSTANCE == null) {
            return;
        }
        if (INSTANCE.database != null) {
            INSTANCE.database.close();
            INSTANCE.database = null;
        }
        if (INSTANCE.imOpenHelper != null) {
            INSTANCE.imOpenHelper.close();
            INSTANCE.imOpenHelper = null;
        }
        INSTANCE.imDaoMaster = null;
        INSTANCE.session = null;
        INSTANCE = null;
    }

    public static DbHelper getInstance() {
        if (INSTANCE == null) {
            throw new NullPointerException("IM DBHelper not init.");
        }

        return INSTANCE;
    }

    /**
     * Only the first call builds the instance. Later calls keep the existing database even if
     * dbName differs, until release clears INSTANCE.
     */
    public static synchronized void init(Context context, String dbName) {
        if (INSTANCE == null) {
            synchronized (DbHelper.class) {
                INSTANCE = new DbHelper();
                INSTANCE.open(context, dbName);
            }
        }
    }


    /**
     * The steps depend on each other in this order: helper, then the encrypted writable database
     * opened with ENCRY_KEY_NAME, then a DAO master over that database, then a new session from
     * the master.
     */
    public final void open(Context context, String dbName) {
        imOpenHelper = new IMDatabaseHelper(context, dbName, null);
        database = imOpenHelper.getEncryptedWritableDb(ENCRY_KEY_NAME);
        imDaoMaster = new IMDaoMaster(database);
        session = imDaoMaster.newSession();
    }

    public ImDaoSession getSession() {
        return session;
    }
}
