/*
 * Holds one province name with its list of city names so Android can pass it between components as
 * a Parcelable; writeToParcel and the Parcel constructor must keep the same field order, province
 * first and then the city list.
 */
package im.zuber.android.beans.dto.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceCity implements Parcelable {
    public String province;
    public ArrayList<String> city;

    public ProvinceCity() {
    }
    //---------------------------------------------------------------------------------------
    // Implement Parcelable.
    //---------------------------------------------------------------------------------------
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeStringList(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProvinceCity(Parcel in) {
        province = in.readString();
        // createStringArrayList builds a fresh ArrayList from what writeStringList stored, so a
        // null city list written earlier comes back as null rather than empty.
        city = in.createStringArrayList();
    }

    public static final Creator<ProvinceCity> CREATOR = new Parcelable.Creator<ProvinceCity>() {
        @Override
        public ProvinceCity createFromParcel(Parcel source) {
            return new ProvinceCity(source);
        }

        @Override
        public ProvinceCity[] newArray(int size) {
            return new ProvinceCity[size];
        }
    };
}
