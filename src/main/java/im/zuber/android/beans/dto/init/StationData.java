/*
 * A subway station with a name, an id and a selection flag. Equality and hash use only name. It is
 * parcelled as id, name, select; id comes first even though name is declared first, and the Parcel
 * constructor follows that same order.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class StationData implements Parcelable {

    public String name;//站点名称

    public int id;//id

    /**
     * Excluded from equals and hashCode, so selection state does not change matching.
     */
    public boolean select = false;

    public StationData() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StationData)) return false;
        StationData that = (StationData) o;
        // Two stations with the same name are equal even when their ids differ.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads id before name to mirror writeToParcel, not the field declaration order.
     */
    public StationData(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Creator<StationData> CREATOR = new Creator<StationData>() {
        @Override
        public StationData createFromParcel(Parcel source) {
            return new StationData(source);
        }

        @Override
        public StationData[] newArray(int size) {
            return new StationData[size];
        }
    };
}
