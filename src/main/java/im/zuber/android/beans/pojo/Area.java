/*
 * Parcelable region row with a nullable id, a name, level, parent id and group name. Gson maps the
 * snake_case keys, and the Parcel constructor reads fields in the order writeToParcel writes them.
 * toString returns the bare name, so string conversion of an Area shows only its name.
 */
package im.zuber.android.beans.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A region from the area database: province (level 1), city (level 2) or district (level 3).
 */
public class Area implements Parcelable {
    public Long id;
    public String name;
    public int level;
    /**
     * A primitive long, so a missing parent_id reads as 0 rather than null.
     */
    @SerializedName("parent_id")
    public long parentId;
    @SerializedName("group_name")
    public String groupName;

    public Area() {
    }

    public Area(Long id, String name, int level, long parentId, String groupName) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.parentId = parentId;
        this.groupName = groupName;
    }

    protected Area(Parcel in) {
        // readValue and writeValue keep a null id as null, which readLong could not. The cast back
        // to Long relies on writeValue having written a Long or null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        level = in.readInt();
        parentId = in.readLong();
        groupName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeLong(parentId);
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The name, as the area wheels draw each item (String.valueOf).
     */
    @Override
    public String toString() {
        // Returns null when name is unset, and String.valueOf on the Area then passes that null
        // through as well.
        return name;
    }
}
