/*
 * A named area with longitude, latitude and a selection flag. Equality and hash use only name, so
 * coordinates and selection are ignored when comparing. It is parcelled in the order name,
 * longitude, latitude, select.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RegionData implements Parcelable {

    public String name;//商圈名称

    public double longitude;//经度

    public double latitude;//纬度

    /**
     * Left out of equals and hashCode, so selecting an entry does not affect lookups in lists or
     * sets.
     */
    public boolean select = false;

    public RegionData() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegionData)) return false;
        RegionData that = (RegionData) o;
        // Calls equals on this entry's name, so two areas with the same name match even at
        // different coordinates.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Hashes name alone, consistent with equals.
        return Objects.hash(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the four fields in the same order writeToParcel wrote them.
     */
    public RegionData(Parcel in) {
        this.name = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.select = in.readByte() != 0;
    }

    public static final Creator<RegionData> CREATOR = new Creator<RegionData>() {
        @Override
        public RegionData createFromParcel(Parcel source) {
            return new RegionData(source);
        }

        @Override
        public RegionData[] newArray(int size) {
            return new RegionData[size];
        }
    };
}
