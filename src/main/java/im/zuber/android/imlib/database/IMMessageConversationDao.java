/*
 * Maps IMMessageConversation entities to the IMMESSAGE_CONVERSATION SQLite table for greenDAO.
 * Properties describes the seven columns, createTable and dropTable manage the schema, and the
 * bindValues and readEntity pairs copy values between entity fields and statements or cursors.
 * Column order ties these together: Properties ordinal n, statement bind index n+1 and cursor
 * column offset+n all mean the same column. Adding or reordering a column therefore means changing
 * every one of them together. SQLite assigns the _id key on insert, and updateKeyAfterInsert
 * copies it back into the entity.
 */
package im.zuber.android.imlib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.ImDaoSession;

import im.zuber.android.imlib.database.pojo.IMMessageConversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMMESSAGE_CONVERSATION".
*/
public class IMMessageConversationDao extends AbstractDao<IMMessageConversation, Long> {

    public static final String TABLENAME = "IMMESSAGE_CONVERSATION";

    /**
     * Properties of entity IMMessageConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. Only Id sets it to true, and its column is
         * named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationType = new Property(1, String.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property TargetId = new Property(2, String.class, "targetId", false, "TARGET_ID");
        /**
         * Sort and IsTop are Integer fields, stored in INTEGER columns and read back with getInt.
         */
        public final static Property Sort = new Property(3, Integer.class, "sort", false, "SORT");
        public final static Property IsTop = new Property(4, Integer.class, "isTop", false, "IS_TOP");
        public final static Property ForUid = new Property(5, String.class, "forUid", false, "FOR_UID");
        public final static Property LastUpdateTime = new Property(6, Long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
    }


    public IMMessageConversationDao(DaoConfig config) {
        super(config);
    }
    
    public IMMessageConversationDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and the index statements get IF NOT EXISTS, so
        // running createTable on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMMESSAGE_CONVERSATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONVERSATION_TYPE\" TEXT," + // 1: conversationType
                "\"TARGET_ID\" TEXT," + // 2: targetId
                "\"SORT\" INTEGER," + // 3: sort
                "\"IS_TOP\" INTEGER," + // 4: isTop
                "\"FOR_UID\" TEXT," + // 5: forUid
                "\"LAST_UPDATE_TIME\" INTEGER);"); // 6: lastUpdateTime
        // The descending index on LAST_UPDATE_TIME serves queries that order conversations by last
        // update time, newest first.
        db.execSQL("CREATE INDEX " + constraint + "IMMessageConversationTimeIndex ON \"IMMESSAGE_CONVERSATION\"" +
                " (\"LAST_UPDATE_TIME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named here. SQLite drops that table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMESSAGE_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IMMessageConversation entity) {
        // clearBindings runs first because null fields below are skipped rather than bound. After
        // clearing, a skipped field binds as SQL NULL. Without it, a reused statement would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1, one more than the Properties ordinal, so id at ordinal 0
            // binds to index 1.
            stmt.bindLong(1, id);
        }
 
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(2, conversationType);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            // Integer values are widened to long for bindLong, so a sort of 3 binds as 3L.
            stmt.bindLong(4, sort);
        }
 
        Integer isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(5, isTop);
        }
 
        String forUid = entity.getForUid();
        if (forUid != null) {
            stmt.bindString(6, forUid);
        }
 
        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IMMessageConversation entity) {
        // This is the same mapping as the SQLiteStatement version above, through greenDAO's
        // DatabaseStatement type. Both versions must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(2, conversationType);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(4, sort);
        }
 
        Integer isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(5, isTop);
        }
 
        String forUid = entity.getForUid();
        if (forUid != null) {
            stmt.bindString(6, forUid);
        }
 
        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime);
        }
    }

    @Override
    public Long getKey(IMMessageConversation entity) {
        // getKey accepts a null entity and returns null. hasKey below calls getId directly, so it
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMMessageConversation entity) {
        return entity.getId() != null;
    }

    @Override
    public IMMessageConversation readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset. With offset 2, id comes from column 2 and
        // lastUpdateTime from column 8. Each column is checked with isNull, so SQL NULL becomes a
        // Java null rather than 0.
        IMMessageConversation entity = new IMMessageConversation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sort
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isTop
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // forUid
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // lastUpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMMessageConversation entity, int offset) {
        // Fills an existing entity in place, using the same column offsets and null handling as
        // the constructor version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConversationType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsTop(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setForUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(IMMessageConversation entity, long rowId) {
        // Writes the SQLite row id back into the entity so it has its key after the insert, and
        // returns that same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
