/*
 * Pairs a room with its follow count, decoded from the room and follow_count JSON keys.
 * writeToParcel writes the nested room first and the count after, and the parcel constructor reads
 * them in that order, loading the room with the Room class loader so its own Parcelable creator is
 * found.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomSimpleItem implements Parcelable {
    @SerializedName("room")
    public Room room;
    @SerializedName("follow_count")
    public int followCount;

    public RoomSimpleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.room, flags);
        dest.writeInt(this.followCount);
    }

    public RoomSimpleItem(Parcel in) {
        this.room = in.readParcelable(Room.class.getClassLoader());
        this.followCount = in.readInt();
    }

    public static final Parcelable.Creator<RoomSimpleItem> CREATOR = new Parcelable.Creator<RoomSimpleItem>() {
        @Override
        public RoomSimpleItem createFromParcel(Parcel source) {
            return new RoomSimpleItem(source);
        }

        @Override
        public RoomSimpleItem[] newArray(int size) {
            return new RoomSimpleItem[size];
        }
    };
}
