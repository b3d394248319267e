/*
 * greenDAO data access for AppMenu rows keyed by a Long. createTable defines the eight columns,
 * bindValues copies an entity's fields into a statement, and readEntity copies them back from a
 * cursor row. The Properties positions, createTable columns, bind indexes (position plus one) and
 * cursor offsets must stay in step, or values land in the wrong columns. Booleans are stored as 0
 * or 1 and read back as true for any non-zero value.
 */
package im.zuber.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.zuber.android.beans.pojo.AppMenu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_MENU": the home menu entries of each menu type.
 */
public class AppMenuDao extends AbstractDao<AppMenu, Long> {

    /**
     * Matches the quoted name in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "APP_MENU";

    /**
     * Properties of entity AppMenu, for QueryBuilder. Positions follow the columns of createTable.
     */
    public static class Properties {
        /**
         * Arguments are position, Java type, field name, whether it is the primary key, and column
         * name; only id is the key, stored in column _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property flag = new Property(2, String.class, "flag", false, "FLAG");
        public final static Property sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property notifyCount = new Property(4, int.class, "notifyCount", false, "NOTIFY_COUNT");
        public final static Property editable = new Property(5, boolean.class, "editable", false, "EDITABLE");
        public final static Property isShow = new Property(6, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property type = new Property(7, short.class, "type", false, "TYPE");
    }

    public AppMenuDao(DaoConfig config) {
        super(config);
    }

    public AppMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of making the create fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MENU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FLAG\" TEXT," + // 2: flag
                "\"SORT\" INTEGER NOT NULL," + // 3: sort
                "\"NOTIFY_COUNT\" INTEGER NOT NULL," + // 4: notifyCount
                "\"EDITABLE\" INTEGER NOT NULL," + // 5: editable
                "\"IS_SHOW\" INTEGER NOT NULL," + // 6: isShow
                "\"TYPE\" INTEGER NOT NULL);"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MENU\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppMenu entity) {
        // Clearing first matters because null fields are skipped below; without it, a value bound
        // for a previous entity would stay in that slot instead of NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // The bind index is one above the Properties position, since statement parameters
            // count from 1.
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String flag = entity.flag;
        if (flag != null) {
            stmt.bindString(3, flag);
        }
        stmt.bindLong(4, entity.sort);
        stmt.bindLong(5, entity.notifyCount);
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.editable ? 1L : 0L);
        stmt.bindLong(7, entity.isShow ? 1L : 0L);
        stmt.bindLong(8, entity.type);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppMenu entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String flag = entity.flag;
        if (flag != null) {
            stmt.bindString(3, flag);
        }
        stmt.bindLong(4, entity.sort);
        stmt.bindLong(5, entity.notifyCount);
        stmt.bindLong(6, entity.editable ? 1L : 0L);
        stmt.bindLong(7, entity.isShow ? 1L : 0L);
        stmt.bindLong(8, entity.type);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a wider row can hold
        // other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppMenu readEntity(Cursor cursor, int offset) {
        AppMenu entity = new AppMenu();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppMenu entity, int offset) {
        // Nullable columns are checked with isNull first so they come back as null; the NOT NULL
        // columns are read directly.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.flag = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.sort = cursor.getInt(offset + 3);
        entity.notifyCount = cursor.getInt(offset + 4);
        entity.editable = cursor.getShort(offset + 5) != 0;
        entity.isShow = cursor.getShort(offset + 6) != 0;
        entity.type = cursor.getShort(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(AppMenu entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite makes the rowid, so the new row id is
        // the entity's key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AppMenu entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AppMenu entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
