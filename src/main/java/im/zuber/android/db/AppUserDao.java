/*
 * greenDAO data access for AppUser rows keyed by the string uid. createTable defines eleven
 * columns, bindValues copies an entity into a statement, and readEntity copies a cursor row back.
 * The Properties positions, column order, bind indexes (position plus one) and cursor offsets must
 * stay in step. Unlike the menu table, the key is a TEXT column that SQLite never generates, so
 * each entity must carry its uid before it is inserted.
 */
package im.zuber.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.zuber.android.beans.pojo.AppUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_USER": users cached on the phone.
 */
public class AppUserDao extends AbstractDao<AppUser, String> {

    /**
     * Matches the quoted name in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "APP_USER";

    /**
     * Properties of entity AppUser, for QueryBuilder. Positions follow the columns of createTable.
     */
    public static class Properties {
        /**
         * uid is position 0 and the primary key, stored under its own column name UID instead of
         * _id.
         */
        public final static Property uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property gender = new Property(4, String.class, "gender", false, "GENDER");
        /**
         * Boxed Integer, so the column may be NULL; type and biz below are primitives with NOT
         * NULL columns.
         */
        public final static Property isIdentityValidate = new Property(5, Integer.class, "isIdentityValidate", false, "IS_IDENTITY_VALIDATE");
        public final static Property type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property biz = new Property(7, int.class, "biz", false, "BIZ");
        public final static Property showAgentFlag = new Property(8, boolean.class, "showAgentFlag", false, "SHOW_AGENT_FLAG");
        public final static Property lastLoginTime = new Property(9, String.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property isCustomUser = new Property(10, Integer.class, "isCustomUser", false, "IS_CUSTOM_USER");
    }

    public AppUserDao(DaoConfig config) {
        super(config);
    }

    public AppUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of making the create fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A null uid breaks the NOT NULL key and the insert fails; the nullable TEXT and INTEGER
        // columns mirror the nullable Java fields.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_USER\" (" +
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"PHONE\" TEXT," + // 3: phone
                "\"GENDER\" TEXT," + // 4: gender
                "\"IS_IDENTITY_VALIDATE\" INTEGER," + // 5: isIdentityValidate
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"BIZ\" INTEGER NOT NULL," + // 7: biz
                "\"SHOW_AGENT_FLAG\" INTEGER NOT NULL," + // 8: showAgentFlag
                "\"LAST_LOGIN_TIME\" TEXT," + // 9: lastLoginTime
                "\"IS_CUSTOM_USER\" INTEGER);"); // 10: isCustomUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUser entity) {
        // Null fields are skipped below, so clearing first stops a value bound for a previous
        // entity from staying in that slot instead of NULL.
        stmt.clearBindings();
        String uid = entity.uid;
        if (uid != null) {
            // Bind indexes run from 1, one above each Properties position.
            stmt.bindString(1, uid);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String gender = entity.gender;
        if (gender != null) {
            stmt.bindString(5, gender);
        }
        Integer isIdentityValidate = entity.isIdentityValidate;
        if (isIdentityValidate != null) {
            // The Integer unboxes to a long. When it is null the slot stays unbound and the column
            // gets NULL, which readEntity keeps as null.
            stmt.bindLong(6, isIdentityValidate);
        }
        stmt.bindLong(7, entity.type);
        stmt.bindLong(8, entity.biz);
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.showAgentFlag ? 1L : 0L);
        String lastLoginTime = entity.lastLoginTime;
        if (lastLoginTime != null) {
            stmt.bindString(10, lastLoginTime);
        }
        Integer isCustomUser = entity.isCustomUser;
        if (isCustomUser != null) {
            stmt.bindLong(11, isCustomUser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUser entity) {
        stmt.clearBindings();
        String uid = entity.uid;
        if (uid != null) {
            stmt.bindString(1, uid);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String gender = entity.gender;
        if (gender != null) {
            stmt.bindString(5, gender);
        }
        Integer isIdentityValidate = entity.isIdentityValidate;
        if (isIdentityValidate != null) {
            stmt.bindLong(6, isIdentityValidate);
        }
        stmt.bindLong(7, entity.type);
        stmt.bindLong(8, entity.biz);
        stmt.bindLong(9, entity.showAgentFlag ? 1L : 0L);
        String lastLoginTime = entity.lastLoginTime;
        if (lastLoginTime != null) {
            stmt.bindString(10, lastLoginTime);
        }
        Integer isCustomUser = entity.isCustomUser;
        if (isCustomUser != null) {
            stmt.bindLong(11, isCustomUser);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0; offset is where this entity's columns begin in
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppUser readEntity(Cursor cursor, int offset) {
        AppUser entity = new AppUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppUser entity, int offset) {
        entity.uid = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.avatar = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.phone = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.gender = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // isNull is checked before getInt so a stored NULL returns as null, not as 0; the same
        // holds for isCustomUser.
        entity.isIdentityValidate = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        // type and biz have NOT NULL columns and are read without a null check.
        entity.type = cursor.getInt(offset + 6);
        entity.biz = cursor.getInt(offset + 7);
        entity.showAgentFlag = cursor.getShort(offset + 8) != 0;
        entity.lastLoginTime = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.isCustomUser = cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10);
    }

    @Override
    protected final String updateKeyAfterInsert(AppUser entity, long rowId) {
        // The rowId that SQLite reports is ignored because the key is uid, not a generated
        // integer; the uid already on the entity is returned.
        return entity.uid;
    }

    @Override
    public String getKey(AppUser entity) {
        // Returns null for a null entity or one without a uid.
        return entity != null ? entity.uid : null;
    }

    @Override
    public boolean hasKey(AppUser entity) {
        // Reads uid directly, so a null entity throws here, unlike getKey.
        return entity.uid != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
