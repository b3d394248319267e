/*
 * Holds one room recommendation decoded by Gson from snake_case JSON keys, with a nested room and
 * order object, and passes between Android components as a Parcelable. getCreatedAtFormat turns
 * the creation timestamp into a relative label. The parcel constructor and writeToParcel share one
 * fixed field order, so a field added to one must be added at the same position in the other.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CalendarDate;

import im.zuber.android.beans.dto.bed.Bed;

import java.util.List;

import app.base.ContextExpandableAdapter.ExpandableGroup;

import com.google.gson.annotations.SerializedName;

public class RoomRecomend implements Parcelable, ExpandableGroup<Bed> {
    @SerializedName("id")
    public int id;
    @SerializedName("read_at")
    public String readAt;
    @SerializedName("subscribe_id")
    public int subscribeId;
    @SerializedName("bed_id")
    public int bedId;
    @SerializedName("push")
    public boolean push;
    @SerializedName("distance")
    public int distance;
    @SerializedName("duration")
    public int duration;
    @SerializedName("reason")
    public String reason;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    public Room room;
    @SerializedName("corporatesign_order")
    public CorporatesignOrderBean corporatesignOrder;

    public String getCreatedAtFormat() {
        long cur = System.currentTimeMillis();
        // Elapsed milliseconds since creation; a timestamp in the future gives a negative value,
        // which falls into the first branch.
        long createDiff = cur - createdAt * 1000;
        if (createDiff <= 60000) {
            return "刚刚";
        } else if (createDiff < 3600000) {
            return (int) (createDiff / 60000) + "分钟前";
        } else if (createDiff < 86400000) {
            // Truncating division: 5,400,000 ms (90 minutes) gives 1, so the label reads 1小时前.
            return (int) (createDiff / 3600000) + "小时前";
        } else if (createDiff < 172800000) {
            return "昨天";
        } else {
            // Same year: omit the year
            CalendarDate date = CalendarDate.ofMillis(createdAt * 1000);
            return date.isThisYear() ? date.format("MM-dd") : date.format("yyyy-MM-dd");
        }
    }

    public RoomRecomend() {
    }

    @Override
    public List<Bed> getChilds() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written first and must be read first in the parcel constructor;
        // the primitive fields follow in the exact order read back there.
        dest.writeParcelable(this.room, flags);
        dest.writeParcelable(this.corporatesignOrder, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.subscribeId);
        dest.writeInt(this.bedId);
        dest.writeInt(this.duration);
        dest.writeInt(this.distance);
        dest.writeString(this.reason);
        // The flag is stored as a byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.push ? (byte) 1 : (byte) 0);
        dest.writeString(this.readAt);
        dest.writeLong(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    public RoomRecomend(Parcel in) {
        this.room = in.readParcelable(Room.class.getClassLoader());
        this.corporatesignOrder = in.readParcelable(CorporatesignOrderBean.class.getClassLoader());
        this.id = in.readInt();
        this.subscribeId = in.readInt();
        this.bedId = in.readInt();
        this.duration = in.readInt();
        this.distance = in.readInt();
        this.reason = in.readString();
        this.push = in.readByte() != 0;
        this.readAt = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readString();
    }

    public static final Parcelable.Creator<RoomRecomend> CREATOR = new Parcelable.Creator<RoomRecomend>() {
        @Override
        public RoomRecomend createFromParcel(Parcel source) {
            return new RoomRecomend(source);
        }

        @Override
        public RoomRecomend[] newArray(int size) {
            return new RoomRecomend[size];
        }
    };
}
