/*
 * Owns the app database schema. createAllTables and dropAllTables run the four DAOs' static DDL.
 * The constructor registers each DAO class so the base class builds one config per DAO, and
 * newSession hands that config map to a DaoSession. On Android, OpenHelper creates all tables on
 * first open and rebuilds them when the stored version is older.
 */
package im.zuber.android.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app database: its schema and its DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes OpenHelper.onUpgrade drop and recreate every table on the next
     * open, so all stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AreaDao.createTable(db, ifNotExists);
        AppMenuDao.createTable(db, ifNotExists);
        RoomVisitDao.createTable(db, ifNotExists);
        AppUserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AreaDao.dropTable(db, ifExists);
        AppMenuDao.dropTable(db, ifExists);
        RoomVisitDao.dropTable(db, ifExists);
        AppUserDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out here has no entry in daoConfigMap, and the DaoSession constructor
        // fails when it looks that class up.
        registerDaoClass(AreaDao.class);
        registerDaoClass(AppMenuDao.class);
        registerDaoClass(RoomVisitDao.class);
        registerDaoClass(AppUserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses the Session identity scope, so loading the same key twice in
        // one session gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an older schema is dropped and made anew (the data is a
     * cache that the app fills again).
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
