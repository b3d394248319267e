/*
 * Pairs a label with a list of time strings, decoded from JSON by field name and passed between
 * components as a Parcelable. writeToParcel writes the label then the list, and the parcel
 * constructor reads them back in that order; createStringArrayList rebuilds the list as a new
 * list, null if none was written.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomRefreshCheckApointItem implements Parcelable {
    public String label;
    public List<String> times;

    public RoomRefreshCheckApointItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeStringList(this.times);
    }

    public RoomRefreshCheckApointItem(Parcel in) {
        this.label = in.readString();
        this.times = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RoomRefreshCheckApointItem> CREATOR = new Parcelable.Creator<RoomRefreshCheckApointItem>() {
        @Override
        public RoomRefreshCheckApointItem createFromParcel(Parcel source) {
            return new RoomRefreshCheckApointItem(source);
        }

        @Override
        public RoomRefreshCheckApointItem[] newArray(int size) {
            return new RoomRefreshCheckApointItem[size];
        }
    };
}
