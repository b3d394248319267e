/*
 * Holds a refresh setting for one room as decoded from JSON: setting id, room id, gap, status, a
 * list of time strings and a list of records, each record parcelled through
 * RoomRefreshApointRecordItem.CREATOR. Fields go into a Parcel in the order written in
 * writeToParcel, and the parcel constructor must read them back in that same order.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomRefreshApointItem implements Parcelable {
    @SerializedName("setting_id")
    public int settingId;
    @SerializedName("room_id")
    public String roomId;
    public int gap;
    public int status;
    public List<String> times;
    public List<RoomRefreshApointRecordItem> records;

    public RoomRefreshApointItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.settingId);
        dest.writeString(this.roomId);
        dest.writeInt(this.gap);
        dest.writeInt(this.status);
        dest.writeStringList(this.times);
        // Typed list, read back with the record item's CREATOR; the reader creates a new list,
        // which is null when a null list was written.
        dest.writeTypedList(this.records);
    }

    public RoomRefreshApointItem(Parcel in) {
        this.settingId = in.readInt();
        this.roomId = in.readString();
        this.gap = in.readInt();
        this.status = in.readInt();
        this.times = in.createStringArrayList();
        this.records = in.createTypedArrayList(RoomRefreshApointRecordItem.CREATOR);
    }

    public static final Parcelable.Creator<RoomRefreshApointItem> CREATOR = new Parcelable.Creator<RoomRefreshApointItem>() {
        @Override
        public RoomRefreshApointItem createFromParcel(Parcel source) {
            return new RoomRefreshApointItem(source);
        }

        @Override
        public RoomRefreshApointItem[] newArray(int size) {
            return new RoomRefreshApointItem[size];
        }
    };
}
