/*
 * Holds one chat message row and lets it move between components as a Parcelable. The scalar
 * fields mirror the message table columns. fromUser and toUser are to-one links, looked up by
 * fromUid and toUid through the user DAO of the attached session. __setDaoSession must be called
 * before delete, refresh, update or the lazy user getters, which otherwise throw DaoException. The
 * parcel carries the fields and both linked users but not the session, so a copy rebuilt from a
 * parcel starts detached.
 */
package im.zuber.android.imlib.database.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.imlib.database.IMMessageDao;
import im.zuber.android.imlib.database.IMUserDao;

import app.database.ImDaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * 消息表
 * 聊天消息
 */
public class IMMessage implements Parcelable {

    /** 本地主键 */
    private Long id;

    /** 消息id */
    private String messageId;

    /** 请求Id，用于匹配发送消息请求的响应 */
    private String requestId;

    /** 会话类型 */
    private String conversationType;

    /** 会话id */
    private Long conversationId;

    /** 目标id */
    private String targetId;

    /** 未读数提示 */
    private Short isCount;

    /** 消息发送者id */
    private String fromUid;

    /** 消息接收者id */
    private String toUid;

    /** 消息内容 */
    private String content;

    /** @see Type */
    private Integer type;

    /** 消息类型 */
    private String messageType;

    /** @see Direct */
    private Integer direct;

    /** @see Status */
    private Integer status;

    /** 是否已读 */
    private Integer isRead;

    /** 是否送达 */
    private Integer isReceiveRead;

    /** 是否语音已播放 */
    private Integer isVoiceRead;

    /** 是否撤消 */
    private Integer isRevoke;

    /** 创建时间 */
    private Long createTime;

    /** 和fromUid有关联的用户 */
    private IMUser fromUser;
    /** 和toUid有关联的用户 */
    private IMUser toUser;

    /** Used for active entity operations. */
    private transient IMMessageDao myDao;

    /**
     * Holds the uid for which fromUser was last loaded or set; getFromUser checks it to decide
     * whether to query again. It is transient and not parceled, so it starts null.
     */
    private transient String fromUser__resolvedKey;

    /**
     * Plays the same role as fromUser__resolvedKey, for toUser and toUid.
     */
    private transient String toUser__resolvedKey;

    /**
     * Leaves every field null, including the session, so the entity stays detached until
     * __setDaoSession is called.
     */
    public IMMessage() {
    }

    public IMMessage(Long id) {
        this.id = id;
    }

    /**
     * Sets only the column fields. fromUser, toUser and the session stay null, and the users are
     * resolved later from fromUid and toUid.
     */
    public IMMessage(Long id, String messageId, String requestId, String conversationType, Long conversationId, String targetId, Short isCount, String fromUid, String toUid, String content, Integer type, String messageType, Integer direct, Integer status, Integer isRead, Integer isReceiveRead, Integer isVoiceRead, Integer isRevoke, Long createTime) {
        this.id = id;
        this.messageId = messageId;
        this.requestId = requestId;
        this.conversationType = conversationType;
        this.conversationId = conversationId;
        this.targetId = targetId;
        this.isCount = isCount;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.content = content;
        this.type = type;
        this.messageType = messageType;
        this.direct = direct;
        this.status = status;
        this.isRead = isRead;
        this.isReceiveRead = isReceiveRead;
        this.isVoiceRead = isVoiceRead;
        this.isRevoke = isRevoke;
        this.createTime = createTime;
    }

    /**
     * Reads strictly in writeToParcel's order. Boxed numbers use readValue so null values survive,
     * and fromUser and toUser are rebuilt through IMUser's CREATOR.
     */
    public IMMessage(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.messageId = in.readString();
        this.requestId = in.readString();
        this.conversationType = in.readString();
        this.conversationId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetId = in.readString();
        this.isCount = (Short) in.readValue(Short.class.getClassLoader());
        this.fromUid = in.readString();
        this.toUid = in.readString();
        this.content = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.messageType = in.readString();
        this.direct = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isRead = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isReceiveRead = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isVoiceRead = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isRevoke = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.fromUser = in.readParcelable(IMUser.class.getClassLoader());
        this.toUser = in.readParcelable(IMUser.class.getClassLoader());
    }


    /**
     * 消息类型
     */
    public interface Type {
        /**
         * Values for the type field. They are plain ints, so nothing here stops type from holding
         * a number outside this list.
         */
        int TXT = 1;
        int IMAGE = 2;
        int VOICE = 3;
        int VIDEO = 4;
        int LOCATION = 5;
        int ROOM = 6;
        /** 提示消息 */
        int HINT = 7;
        int CHAT_ROOM = 8;
        int BED = 9;
        int CHAT_BED = 10;
        /** 房间快照 */
        int SNAPSHOT = 11;
        /** 分享的名片 */
        int CONTACT = 12;
        /** 分享的服务 */
        int SERVICE = 13;
        /** 分享的房间销售 */
        int SALE = 14;
    }

    /**
     * 消息状态
     */
    public interface Status {
        /**
         * Values for the status field. FAIL is 0, so a status of 0 means failed, whereas null
         * means no status has been set.
         */
        int FAIL = 0;
        int SUCCESS = 1;
        int CREATE = 2;
        int INPROGRESS = 3;
    }

    /**
     * 消息方向（以自己为参照，发送or接收）
     */
    public interface Direct {
        /**
         * Values for the direct field, seen from the local user's side.
         */
        int SEND = 1;
        int RECEIVE = 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field's order and write method must match IMMessage(Parcel): writeValue for boxed
        // numbers, writeString for strings and writeParcelable for the two users.
        dest.writeValue(this.id);
        dest.writeString(this.messageId);
        dest.writeString(this.requestId);
        dest.writeString(this.conversationType);
        dest.writeValue(this.conversationId);
        dest.writeString(this.targetId);
        dest.writeValue(this.isCount);
        dest.writeString(this.fromUid);
        dest.writeString(this.toUid);
        dest.writeString(this.content);
        dest.writeValue(this.type);
        dest.writeString(this.messageType);
        dest.writeValue(this.direct);
        dest.writeValue(this.status);
        dest.writeValue(this.isRead);
        dest.writeValue(this.isReceiveRead);
        dest.writeValue(this.isVoiceRead);
        dest.writeValue(this.isRevoke);
        dest.writeValue(this.createTime);
        dest.writeParcelable(this.fromUser, flags);
        dest.writeParcelable(this.toUser, flags);
    }

    /**
     * Parcel uses this to rebuild messages. Every call goes through the Parcel constructor, so
     * results start detached.
     */
    public static final Parcelable.Creator<IMMessage> CREATOR = new Parcelable.Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel source) {
            return new IMMessage(source);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    public void __setDaoSession(ImDaoSession daoSession) {
        // The session is kept for the user lookups, and myDao for delete, refresh and update.
        // Passing null detaches both.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
    }

    public String getContent() {
        return content;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDirect() {
        return direct;
    }

    /**
     * @return 消息发送者id
     */
    public String getFromUid() {
        return fromUid;
    }

    public Long getId() {
        return id;
    }

    public Short getIsCount() {
        return isCount;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getIsReceiveRead() {
        return isReceiveRead;
    }

    public Integer getIsRevoke() {
        return isRevoke;
    }

    public Integer getIsVoiceRead() {
        return isVoiceRead;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getToUid() {
        return toUid;
    }

    public Integer getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDirect(Integer direct) {
        this.direct = direct;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCount(Short isCount) {
        this.isCount = isCount;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setIsReceiveRead(Integer isReceiveRead) {
        this.isReceiveRead = isReceiveRead;
    }

    public void setIsRevoke(Integer isRevoke) {
        this.isRevoke = isRevoke;
    }

    public void setIsVoiceRead(Integer isVoiceRead) {
        this.isVoiceRead = isVoiceRead;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void delete() {
        // Fails fast with DaoException when no session is attached, rather than dereferencing a
        // null myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** To-one relationship, resolved on first access. */
    public IMUser getFromUser() {
        // Reads fromUid once so that the load and the cached key use the same value.
        String __key = this.fromUid;
        // Loads only when nothing has been resolved yet or the cached key is not the same String
        // instance as fromUid. setFromUser stores that very instance, so a user set that way is
        // returned without a query.
        if (fromUser__resolvedKey == null || fromUser__resolvedKey != __key) {
            __throwIfDetached();
            IMUserDao targetDao = daoSession.getUserDao();
            // Loads by the uid primary key. If no user row has that uid, the relation resolves to
            // null and that null is cached for this key.
            IMUser fromUserNew = targetDao.load(__key);
            // The field and the key are written together under the lock that setFromUser also
            // takes, so the two cannot interleave.
            synchronized (this) {
                fromUser = fromUserNew;
            	fromUser__resolvedKey = __key;
            }
        }
        return fromUser;
    }

    public void setFromUser(IMUser fromUser) {
        synchronized (this) {
            this.fromUser = fromUser;
            // Keeps fromUid in step with the object. Passing null clears both, and the next
            // getFromUser goes back through the load branch because the key is null.
            fromUid = fromUser == null ? null : fromUser.getUid();
            fromUser__resolvedKey = fromUid;
        }
    }

    /** To-one relationship, resolved on first access. */
    public IMUser getToUser() {
        String __key = this.toUid;
        // Follows the same resolution rule as getFromUser, keyed on toUid.
        if (toUser__resolvedKey == null || toUser__resolvedKey != __key) {
            __throwIfDetached();
            IMUserDao targetDao = daoSession.getUserDao();
            IMUser toUserNew = targetDao.load(__key);
            synchronized (this) {
                toUser = toUserNew;
            	toUser__resolvedKey = __key;
            }
        }
        return toUser;
    }

    public void setToUser(IMUser toUser) {
        synchronized (this) {
            this.toUser = toUser;
            // Mirrors setFromUser: toUid follows the object and becomes the resolved key.
            toUid = toUser == null ? null : toUser.getUid();
            toUser__resolvedKey = toUid;
        }
    }

    /**
     * The session behind the lazy user lookups; it is transient and not parceled.
     */
    private transient ImDaoSession daoSession;

    private void __throwIfDetached() {
        // myDao is the only value checked, and __setDaoSession sets it together with daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
