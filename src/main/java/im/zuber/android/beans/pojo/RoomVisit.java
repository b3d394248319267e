/*
 * Record of one visited room: a boxed id that can be null before storage, the room id string, and
 * a long create time. It has a full constructor and plain accessors over the same fields.
 */
package im.zuber.android.beans.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A room the user looked at (table of the app database), with when.
 */
public class RoomVisit {
    public Long id;
    public String rid;
    /**
     * Primitive long, so a missing create_time stays 0.
     */
    @SerializedName("create_time")
    public long createTime;

    public RoomVisit() {
    }

    public RoomVisit(Long id, String rid, long createTime) {
        this.id = id;
        this.rid = rid;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
