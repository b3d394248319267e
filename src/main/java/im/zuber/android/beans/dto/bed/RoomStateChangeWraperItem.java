/*
 * Pairs one state-change log entry with the Room it belongs to, under JSON keys state_change_log
 * and house. Both fields are nested Parcelables, written log first and then room. The constructor
 * reads them back in that order, each with its own class loader so readParcelable can find the
 * right CREATOR.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.room.Room;

import com.google.gson.annotations.SerializedName;

public class RoomStateChangeWraperItem implements Parcelable {
    @SerializedName("state_change_log")
    public RoomStateChangeItem stateChangeLog;

    @SerializedName("house")
    public Room house;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.stateChangeLog, flags);
        dest.writeParcelable(this.house, flags);
    }

    public RoomStateChangeWraperItem() {
    }

    /**
     * Swapping these two reads without changing writeToParcel would put the room's data into the
     * log field's slot and the log's data into the room's.
     */
    public RoomStateChangeWraperItem(Parcel in) {
        this.stateChangeLog = in.readParcelable(RoomStateChangeItem.class.getClassLoader());
        this.house = in.readParcelable(Room.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomStateChangeWraperItem> CREATOR = new Parcelable.Creator<RoomStateChangeWraperItem>() {
        @Override
        public RoomStateChangeWraperItem createFromParcel(Parcel source) {
            return new RoomStateChangeWraperItem(source);
        }

        @Override
        public RoomStateChangeWraperItem[] newArray(int size) {
            return new RoomStateChangeWraperItem[size];
        }
    };
}
