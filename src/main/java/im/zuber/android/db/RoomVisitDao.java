/*
 * Maps RoomVisit entities to the ROOM_VISIT table through greenDAO. The static methods create and
 * drop the table. bindValues writes id, rid and createTime into statement slots 1 to 3, and
 * readEntity copies a cursor row back, starting at a given column offset. The rid column is
 * UNIQUE, so the table holds at most one row for each non-null rid. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the entity.
 */
package im.zuber.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.zuber.android.beans.pojo.RoomVisit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROOM_VISIT": the rooms the user looked at.
 */
public class RoomVisitDao extends AbstractDao<RoomVisit, Long> {

    public static final String TABLENAME = "ROOM_VISIT";

    /**
     * Properties of entity RoomVisit, for QueryBuilder. Positions follow the columns of createTable.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RID is declared UNIQUE. A plain insert of a second row with the same rid fails with a
         * constraint error, while insert-or-replace deletes the old row and adds a new one with a
         * new _id. SQLite allows any number of rows whose rid is NULL.
         */
        public final static Property rid = new Property(1, String.class, "rid", false, "RID");
        /**
         * createTime is typed long here, is always bound, and its column is NOT NULL.
         */
        public final static Property createTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
    }

    public RoomVisitDao(DaoConfig config) {
        super(config);
    }

    public RoomVisitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_VISIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"RID\" TEXT UNIQUE," + // 1: rid
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 2: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_VISIT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomVisit entity) {
        // clearBindings resets every slot, so a null id or rid leaves its slot as SQL NULL; a null
        // id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String rid = entity.rid;
        if (rid != null) {
            stmt.bindString(2, rid);
        }
        stmt.bindLong(3, entity.createTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomVisit entity) {
        // Must match the DatabaseStatement overload slot for slot.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String rid = entity.rid;
        if (rid != null) {
            stmt.bindString(2, rid);
        }
        stmt.bindLong(3, entity.createTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoomVisit readEntity(Cursor cursor, int offset) {
        RoomVisit entity = new RoomVisit();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomVisit entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.rid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.createTime = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(RoomVisit entity, long rowId) {
        // Keeps the entity's id in step with the row SQLite created, so later updates and deletes
        // address that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(RoomVisit entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(RoomVisit entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
