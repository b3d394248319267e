/*
 * A nearby subway station or landmark entry with a numeric value and a selection flag, passed as a
 * Parcelable. Equality and hash depend only on value, so two entries with different names but the
 * same value count as equal in lists and sets. getName prefixes the name with the word for
 * "nearby".
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class NearByData implements Parcelable {

    public String name;//附近地铁或地标名称
    public double value;
    /**
     * Excluded from equals and hashCode, so toggling the selection never changes how an entry is
     * matched.
     */
    public boolean select = false;

    public NearByData(String name, double value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NearByData)) return false;
        NearByData that = (NearByData) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. For
        // example, two entries with value 1000.0 are equal whatever their names.
        return Double.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes value alone, consistent with equals.
        return Objects.hash(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.value);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public String getName() {
        // A null name yields the prefix followed by the text "null".
        return "附近" + name;
    }

    /**
     * Reads name, value and select in the order writeToParcel wrote them.
     */
    public NearByData(Parcel in) {
        this.name = in.readString();
        this.value = in.readDouble();
        this.select = in.readByte() != 0;
    }

    public static final Creator<NearByData> CREATOR = new Creator<NearByData>() {
        @Override
        public NearByData createFromParcel(Parcel source) {
            return new NearByData(source);
        }

        @Override
        public NearByData[] newArray(int size) {
            return new NearByData[size];
        }
    };
}
