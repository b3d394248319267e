/*
 * Maps Area entities to the AREA table through greenDAO. createTable and dropTable manage the
 * schema. bindValues copies an entity's five fields into an insert or update statement, and
 * readKey and readEntity turn cursor rows back into entities. One column order is shared by
 * Properties, the CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor offsets,
 * so a column change must be made in all four. After an insert, updateKeyAfterInsert gives the
 * entity its generated row id.
 */
package im.zuber.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import im.zuber.android.beans.pojo.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA": the regions of the area file.
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area, for QueryBuilder. Positions follow the columns of createTable.
     */
    public static class Properties {
        /**
         * The id property is the only primary key (fourth argument true) and maps to _id, which
         * SQLite fills through AUTOINCREMENT when the entity's id is null at insert.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * level and parentId are primitives, so they are never null, they are always bound, and
         * their columns are declared NOT NULL.
         */
        public final static Property level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property parentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property groupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LEVEL\" INTEGER NOT NULL," + // 2: level
                "\"PARENT_ID\" INTEGER NOT NULL," + // 3: parentId
                "\"GROUP_NAME\" TEXT);"); // 4: groupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // Clearing first matters because the statement can be reused: a null field skips its bind,
        // and that slot must then read as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind index 3 is the LEVEL column, one above its Properties ordinal 2.
        stmt.bindLong(3, entity.level);
        stmt.bindLong(4, entity.parentId);
        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.level);
        stmt.bindLong(4, entity.parentId);
        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same code reads
        // rows whose Area columns do not start at column 0; nullable columns are tested with
        // isNull so a NULL becomes null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.level = cursor.getInt(offset + 2);
        entity.parentId = cursor.getLong(offset + 3);
        entity.groupName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // Writes SQLite's new row id back into the entity, so a later update or delete of the same
        // object addresses that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Area entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
