/*
 * Holds one latitude and longitude pair and carries it between Android components as a Parcelable;
 * the getters just return the public fields.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map position: latitude and longitude.
 */
public class Location implements Parcelable {
    public double lat;
    public double lng;

    public Location() {
    }

    /**
     * Reads the doubles in the order writeToParcel writes them, lat then lng; changing one order
     * without the other swaps the values.
     */
    protected Location(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }
}
