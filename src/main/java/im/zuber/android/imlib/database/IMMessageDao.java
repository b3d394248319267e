/*
 * Maps IMMessage entities to the IMMESSAGE table through greenDAO, with nineteen nullable columns
 * and four secondary indexes. Writes go through bindValues, which binds each non-null getter value
 * to slot ordinal plus one. Reads go through readEntity, which either builds a new IMMessage
 * through its full constructor or refills an existing one through setters, both starting at a
 * cursor column offset. Each entity the base class attaches also receives the ImDaoSession through
 * attachEntity. Column order must match across Properties, the CREATE TABLE text, both bind
 * methods and both read methods.
 */
package im.zuber.android.imlib.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.ImDaoSession;

import im.zuber.android.imlib.database.pojo.IMMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMMESSAGE".
 */
public class IMMessageDao extends AbstractDao<IMMessage, Long> {

    public static final String TABLENAME = "IMMESSAGE";

    /**
     * Properties of entity IMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These Properties use capitalized names, unlike the app's other DAOs, so queries refer to
         * names such as Properties.Id; the first argument is the column position the read methods
         * use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property RequestId = new Property(2, String.class, "requestId", false, "REQUEST_ID");
        public final static Property ConversationType = new Property(3, String.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property ConversationId = new Property(4, Long.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property TargetId = new Property(5, String.class, "targetId", false, "TARGET_ID");
        /**
         * isCount is a Short stored in an INTEGER column; it is bound through bindLong and read
         * back with getShort.
         */
        public final static Property IsCount = new Property(6, Short.class, "isCount", false, "IS_COUNT");
        public final static Property FromUid = new Property(7, String.class, "fromUid", false, "FROM_UID");
        public final static Property ToUid = new Property(8, String.class, "toUid", false, "TO_UID");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property MessageType = new Property(11, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Direct = new Property(12, Integer.class, "direct", false, "DIRECT");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        /**
         * IsRead through IsRevoke are nullable Integer columns, so each can hold null, 0, 1 or any
         * other int the caller sets.
         */
        public final static Property IsRead = new Property(14, Integer.class, "isRead", false, "IS_READ");
        public final static Property IsReceiveRead = new Property(15, Integer.class, "isReceiveRead", false, "IS_RECEIVE_READ");
        public final static Property IsVoiceRead = new Property(16, Integer.class, "isVoiceRead", false, "IS_VOICE_READ");
        public final static Property IsRevoke = new Property(17, Integer.class, "isRevoke", false, "IS_REVOKE");
        /**
         * CreateTime is a nullable Long, unlike RoomVisit's createTime, so a message can be stored
         * with no time.
         */
        public final static Property CreateTime = new Property(18, Long.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * Session given to the two-argument constructor and passed on to every attached entity; with
     * the one-argument constructor it stays null.
     */
    private ImDaoSession daoSession;


    public IMMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is kept in the base class and also in this field, which attachEntity reads.
     */
    public IMMessageDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table and the indexes the schema upgrades add. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is reused for the four CREATE INDEX statements, so a
        // repeated call with ifNotExists true skips existing indexes as well as the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL, matching the boxed field types: every field may be null, and
        // SQLite fills the AUTOINCREMENT _id when id is null at insert.
        db.execSQL("CREATE TABLE " + constraint + "\"IMMESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"REQUEST_ID\" TEXT," + // 2: requestId
                "\"CONVERSATION_TYPE\" TEXT," + // 3: conversationType
                "\"CONVERSATION_ID\" INTEGER," + // 4: conversationId
                "\"TARGET_ID\" TEXT," + // 5: targetId
                "\"IS_COUNT\" INTEGER," + // 6: isCount
                "\"FROM_UID\" TEXT," + // 7: fromUid
                "\"TO_UID\" TEXT," + // 8: toUid
                "\"CONTENT\" TEXT," + // 9: content
                "\"TYPE\" INTEGER," + // 10: type
                "\"MESSAGE_TYPE\" TEXT," + // 11: messageType
                "\"DIRECT\" INTEGER," + // 12: direct
                "\"STATUS\" INTEGER," + // 13: status
                "\"IS_READ\" INTEGER," + // 14: isRead
                "\"IS_RECEIVE_READ\" INTEGER," + // 15: isReceiveRead
                "\"IS_VOICE_READ\" INTEGER," + // 16: isVoiceRead
                "\"IS_REVOKE\" INTEGER," + // 17: isRevoke
                "\"CREATE_TIME\" INTEGER);"); // 18: createTime
        // The indexes on MESSAGE_ID, REQUEST_ID, CONVERSATION_ID and TO_UID let lookups on those
        // columns avoid scanning the whole table, at the cost of extra work on every insert and
        // update.
        db.execSQL("CREATE INDEX " + constraint + "IDX_IMMESSAGE_MESSAGE_ID ON \"IMMESSAGE\" (\"MESSAGE_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_IMMESSAGE_REQUEST_ID ON \"IMMESSAGE\" (\"REQUEST_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_IMMESSAGE_CONVERSATION_ID ON \"IMMESSAGE\" (\"CONVERSATION_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_IMMESSAGE_TO_UID ON \"IMMESSAGE\" (\"TO_UID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its four indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMMessage entity) {
        // Clearing is needed because a statement can be reused: each null field skips its bind and
        // must then read as NULL, not as the previous message's value.
        stmt.clearBindings();

        // Slot numbers start at 1, one above each Properties ordinal; for example content has
        // ordinal 9 and binds at slot 10.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
        // requestId, like messageId, is nullable and indexed, so a message may carry either one,
        // both or neither.
        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(3, requestId);
        }
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(4, conversationType);
        }
        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(5, conversationId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(6, targetId);
        }
        // The Short is widened to long for bindLong, so a value of -5 is stored as the integer -5.
        Short isCount = entity.getIsCount();
        if (isCount != null) {
            stmt.bindLong(7, isCount);
        }
        String fromUid = entity.getFromUid();
        if (fromUid != null) {
            stmt.bindString(8, fromUid);
        }
        String toUid = entity.getToUid();
        if (toUid != null) {
            stmt.bindString(9, toUid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(12, messageType);
        }
        Integer direct = entity.getDirect();
        if (direct != null) {
            stmt.bindLong(13, direct);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(15, isRead);
        }
        Integer isReceiveRead = entity.getIsReceiveRead();
        if (isReceiveRead != null) {
            stmt.bindLong(16, isReceiveRead);
        }
        Integer isVoiceRead = entity.getIsVoiceRead();
        if (isVoiceRead != null) {
            stmt.bindLong(17, isVoiceRead);
        }
        Integer isRevoke = entity.getIsRevoke();
        if (isRevoke != null) {
            stmt.bindLong(18, isRevoke);
        }
        // createTime binds to slot 19, the last column; a null leaves CREATE_TIME as NULL.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(19, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMMessage entity) {
        // Same bindings as the DatabaseStatement overload, applied to Android's SQLiteStatement;
        // any column change must be made in both methods with identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(3, requestId);
        }
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(4, conversationType);
        }
        Long conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindLong(5, conversationId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(6, targetId);
        }
        Short isCount = entity.getIsCount();
        if (isCount != null) {
            stmt.bindLong(7, isCount);
        }
        String fromUid = entity.getFromUid();
        if (fromUid != null) {
            stmt.bindString(8, fromUid);
        }
        String toUid = entity.getToUid();
        if (toUid != null) {
            stmt.bindString(9, toUid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(12, messageType);
        }
        Integer direct = entity.getDirect();
        if (direct != null) {
            stmt.bindLong(13, direct);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(15, isRead);
        }
        Integer isReceiveRead = entity.getIsReceiveRead();
        if (isReceiveRead != null) {
            stmt.bindLong(16, isReceiveRead);
        }
        Integer isVoiceRead = entity.getIsVoiceRead();
        if (isVoiceRead != null) {
            stmt.bindLong(17, isVoiceRead);
        }
        Integer isRevoke = entity.getIsRevoke();
        if (isRevoke != null) {
            stmt.bindLong(18, isRevoke);
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(19, createTime);
        }
    }

    /** Loaded messages get the session, so their sender and receiver users resolve. */
    @Override
    protected final void attachEntity(IMMessage entity) {
        super.attachEntity(entity);
        // A DAO made with the one-argument constructor passes null here, so its entities get no
        // session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IMMessage readEntity(Cursor cursor, int offset) {
        // The arguments follow columns 0 to 18 and must stay in the order of the IMMessage
        // constructor's parameters; each nullable column goes through isNull so a NULL becomes
        // null instead of a number.
        IMMessage entity = new IMMessage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // requestId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversationType
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // conversationId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // targetId
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6), // isCount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fromUid
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toUid
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // messageType
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // direct
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isRead
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // isReceiveRead
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // isVoiceRead
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // isRevoke
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMMessage entity, int offset) {
        // Refills an object that already exists, setter by setter, with the row's values; a NULL
        // column sets the field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRequestId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConversationType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConversationId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTargetId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getShort narrows the stored integer; for a value in short range, such as 1, the Short
        // read back equals the one written.
        entity.setIsCount(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6));
        entity.setFromUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToUid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMessageType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDirect(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsRead(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsReceiveRead(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsVoiceRead(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsRevoke(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(IMMessage entity, long rowId) {
        // After an insert the SQLite row id becomes the entity's id, so later update or delete
        // calls on this object address the row just created.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMMessage entity) {
        // A null entity gives null instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMMessage entity) {
        // Tells whether the message has a row id; a message that was never inserted and never
        // given an id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
