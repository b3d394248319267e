/*
 * Defines the greenDAO schema for the IM database at schema version 4, with user, message and
 * conversation tables. The static createAllTables and dropAllTables run each DAO's table DDL in a
 * fixed order. The constructor registers the same three DAO classes so that newSession can pass
 * their configs to an ImDaoSession. The nested open helpers connect table creation and upgrade to
 * the database open call. openSession chains these steps: a DropAllOpenHelper opens a writable
 * database, a master wraps it, and a session with session-scoped identity is returned.
 */
package im.zuber.android.imlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.ImDaoSession;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class IMDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. Raising it makes the platform call
     * onUpgrade on an existing database whose stored version is lower.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        IMUserDao.createTable(db, ifNotExists);
        IMMessageDao.createTable(db, ifNotExists);
        IMMessageConversationDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        IMUserDao.dropTable(db, ifExists);
        IMMessageDao.dropTable(db, ifExists);
        IMMessageConversationDao.dropTable(db, ifExists);
    }

    /**
     * Opens a session using a {@link DropAllOpenHelper}, which drops all tables on upgrade.
     */
    public static ImDaoSession openSession(Context context, String name) {
        // getWritableDb runs onCreate or onUpgrade first if needed, so the tables exist before the
        // session is built. With this helper, an older database loses all its rows.
        Database db = new DropAllOpenHelper(context, name).getWritableDb();
        IMDaoMaster daoMaster = new IMDaoMaster(db);
        return daoMaster.newSession();
    }

    public IMDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public IMDaoMaster(Database db) {
        // Registration fills daoConfigMap, which both newSession overloads hand to the session, so
        // a session knows only the DAOs registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(IMUserDao.class);
        registerDaoClass(IMMessageDao.class);
        registerDaoClass(IMMessageConversationDao.class);
    }

    @Override
    public ImDaoSession newSession() {
        return new ImDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ImDaoSession newSession(IdentityScopeType type) {
        return new ImDaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DropAllOpenHelper extends BaseOpenHelper {
        public DropAllOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not abort the
            // upgrade before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }


    /**
     * Calls {@link #createAllTables(Database, boolean)} in onCreate.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate is reached either on a new database or right
            // after dropAllTables, so none of the tables exist yet.
            createAllTables(db, false);
        }
    }
}
