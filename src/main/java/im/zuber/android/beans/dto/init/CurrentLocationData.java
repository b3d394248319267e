/*
 * Mutable Parcelable holding a city, a place name and a coordinate pair, with getters and setters
 * over public fields. No code checks the values, and a fresh instance has null strings and 0.0
 * coordinates.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the user is now (from the location service): city, place name and coordinates.
 */
public class CurrentLocationData implements Parcelable {
    public String city;
    public String name;
    public double latitude;
    public double longitude;

    public CurrentLocationData() {
    }

    /**
     * Reads in the write order: city, name, latitude, longitude. Either string may be null.
     */
    protected CurrentLocationData(Parcel in) {
        city = in.readString();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CurrentLocationData> CREATOR = new Creator<CurrentLocationData>() {
        @Override
        public CurrentLocationData createFromParcel(Parcel source) {
            return new CurrentLocationData(source);
        }

        @Override
        public CurrentLocationData[] newArray(int size) {
            return new CurrentLocationData[size];
        }
    };

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
