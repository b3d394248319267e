/*
 * Holds one row of the conversation list (type, target, ordering, pinning, owner uid and last
 * update time) and passes it between components as a Parcelable. Unlike IMMessage it keeps no DAO
 * session, so it has no active delete, refresh or update methods.
 */
package im.zuber.android.imlib.database.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会话列表
 */
public class IMMessageConversation implements Parcelable {
    /**
     * The local key. It stays null until the row is stored or a caller sets it, and it travels
     * through the parcel as a possibly null value.
     */
    private Long id;

    /** 会话类型 */
    private String conversationType;

    /** 目标id */
    private String targetId;

    /** 会话排序 */
    private Integer sort;

    /** 是否置顶 */
    private Integer isTop;

    /** 对谁的会话 */
    private String forUid;

    /** 最后修改时间 */
    private Long lastUpdateTime;

    public IMMessageConversation() {
    }

    public IMMessageConversation(Long id) {
        this.id = id;
    }

    /**
     * The forUserId parameter fills the forUid field.
     */
    public IMMessageConversation(Long id, String conversationType, String targetId, Integer sort, Integer isTop, String forUserId, Long lastUpdateTime) {
        this.id = id;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.sort = sort;
        this.isTop = isTop;
        this.forUid = forUserId;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, sort, isTop and lastUpdateTime are written with writeValue, so any field may be null.
        // The order must match IMMessageConversation(Parcel).
        dest.writeValue(this.id);
        dest.writeString(this.conversationType);
        dest.writeString(this.targetId);
        dest.writeValue(this.sort);
        dest.writeValue(this.isTop);
        dest.writeString(this.forUid);
        dest.writeValue(this.lastUpdateTime);
    }

    /**
     * Reads in the same order writeToParcel writes. The four numeric fields come back null
     * if they were null when written.
     */
    public IMMessageConversation(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.conversationType = in.readString();
        this.targetId = in.readString();
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTop = (Integer) in.readValue(Integer.class.getClassLoader());
        this.forUid = in.readString();
        this.lastUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Rebuilds entries through the Parcel constructor. newArray only allocates, so every slot
     * starts null.
     */
    public static final Creator<IMMessageConversation> CREATOR = new Creator<IMMessageConversation>() {
        @Override
        public IMMessageConversation createFromParcel(Parcel source) {
            return new IMMessageConversation(source);
        }

        @Override
        public IMMessageConversation[] newArray(int size) {
            return new IMMessageConversation[size];
        }
    };

    public String getConversationType() {
        return conversationType;
    }

    /**
     * Identifies the user the conversation belongs to. The seeded customer-service row sets it to
     * its own target uid, and the version 3 migration copied targetId into it for older rows.
     */
    public String getForUid() {
        return forUid;
    }

    public Long getId() {
        return id;
    }

    /**
     * A plain Integer flag with no check here; the seeded row stores 0.
     */
    public Integer getIsTop() {
        return isTop;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * A plain Integer with no range check here; the seeded row uses 99.
     */
    public Integer getSort() {
        return sort;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }


    public void setForUid(String forUid) {
        this.forUid = forUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
