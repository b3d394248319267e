/*
 * Maps IMUser objects to rows of the IMUSER table for greenDAO's AbstractDao, with the uid text
 * column as the primary key. Properties fixes each field's column position, and every other method
 * relies on it. bindValues writes fields in that order as 1-based statement parameters, and
 * readKey and readEntity read them back at the cursor offset plus the same position. A null field
 * is left as NULL when written, and a NULL column comes back as null. Because the key is the uid
 * itself, an insert never takes SQLite's row id as the key.
 */
package im.zuber.android.imlib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.ImDaoSession;

import im.zuber.android.imlib.database.pojo.IMUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMUSER", keyed by the user's uid.
 */
public class IMUserDao extends AbstractDao<IMUser, String> {

    public static final String TABLENAME = "IMUSER";

    /**
     * Properties of entity IMUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must match the column order in
         * createTable, the bind index minus one and the cursor offset used in readEntity; only Uid
         * is flagged as the primary key.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        /**
         * The two flags and the update time use boxed, nullable types, so an unset value stays
         * NULL in the row instead of becoming 0.
         */
        public final static Property IsCustomUser = new Property(3, Integer.class, "isCustomUser", false, "IS_CUSTOM_USER");
        public final static Property IsIdentityValidate = new Property(4, Integer.class, "isIdentityValidate", false, "IS_IDENTITY_VALIDATE");
        public final static Property UpdateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public IMUserDao(DaoConfig config) {
        super(config);
    }

    public IMUserDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched, so the call can repeat on
        // every open; with false a second call fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMUSER\" (" +
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"IS_CUSTOM_USER\" INTEGER," + // 3: isCustomUser
                "\"IS_IDENTITY_VALIDATE\" INTEGER," + // 4: isIdentityValidate
                "\"UPDATE_TIME\" INTEGER);"); // 5: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMUSER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMUser entity) {
        // A statement can be reused across entities, so clearing first makes a null field bind as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            // Parameter indexes are 1-based: column 0 (uid) binds at 1 and column 5 (updateTime)
            // binds at 6.
            stmt.bindString(1, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        Integer isCustomUser = entity.getIsCustomUser();
        if (isCustomUser != null) {
            stmt.bindLong(4, isCustomUser);
        }

        Integer isIdentityValidate = entity.getIsIdentityValidate();
        if (isIdentityValidate != null) {
            stmt.bindLong(5, isIdentityValidate);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMUser entity) {
        // This overload makes the same bindings for Android's own SQLiteStatement, so a new column
        // has to be added to both overloads.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        Integer isCustomUser = entity.getIsCustomUser();
        if (isCustomUser != null) {
            stmt.bindLong(4, isCustomUser);
        }

        Integer isIdentityValidate = entity.getIsIdentityValidate();
        if (isIdentityValidate != null) {
            stmt.bindLong(5, isIdentityValidate);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so it can be nonzero when
        // other columns come first; uid is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public IMUser readEntity(Cursor cursor, int offset) {
        // The cursor values go to the six-argument constructor in column order, so the
        // constructor's parameter order must match the Properties positions.
        IMUser entity = new IMUser(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isCustomUser
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isIdentityValidate
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMUser entity, int offset) {
        // Every field of the existing entity is overwritten, with null for NULL columns, so
        // nothing from its old state survives.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsCustomUser(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsIdentityValidate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(IMUser entity, long rowId) {
        // The key is the uid the entity already holds, so rowId is ignored; because UID is NOT
        // NULL, an insert fails for an entity without a uid.
        return entity.getUid();
    }

    @Override
    public String getKey(IMUser entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMUser entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows in place, matched by their uid key.
        return true;
    }

}
