/*
 * Parcelable holder of five strings describing an address, with a getter only for the address
 * text.
 */
package im.zuber.android.beans.dto.insurance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address an insurance can cover.
 */
public class InsuranceAddress implements Parcelable {
    public String id;
    public String type;
    public String address;
    public String city;
    public String district;

    public InsuranceAddress() {
    }

    /**
     * Reads id, type, address, city and district in the order writeToParcel writes them.
     */
    protected InsuranceAddress(Parcel in) {
        id = in.readString();
        type = in.readString();
        address = in.readString();
        city = in.readString();
        district = in.readString();
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor, or values land
     * in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(district);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays.
     */
    public static final Creator<InsuranceAddress> CREATOR = new Creator<InsuranceAddress>() {
        @Override
        public InsuranceAddress createFromParcel(Parcel source) {
            return new InsuranceAddress(source);
        }

        @Override
        public InsuranceAddress[] newArray(int size) {
            return new InsuranceAddress[size];
        }
    };

    public String getAddress() {
        return address;
    }
}
