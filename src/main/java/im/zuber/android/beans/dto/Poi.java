/*
 * A place record with name, administrative parts, address text, distance, and nested Point and
 * Location values. It can be passed through an Android Parcel. Its hash depends only on the name.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Poi implements Parcelable {
    public String name;

    public String city;

    public String district;

    public String addr;

    public String address;

    public String road;

    public Point point;

    public Location location;

    public String distance;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.addr);
        dest.writeString(this.address);
        dest.writeString(this.road);
        // Point and Location are written as nested parcelables, and the constructor reads them
        // back in this same position.
        dest.writeParcelable(this.point, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Poi() {
    }

    public Poi(Parcel in) {
        this.name = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.addr = in.readString();
        this.address = in.readString();
        this.road = in.readString();
        // Each nested value is rebuilt with its own class's loader, so both types must be
        // Parcelable.
        this.point = in.readParcelable(Point.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.distance = in.readString();
    }

    public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            return new Poi(source);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };

    /**
     * Hashes by name alone, so two Pois with the same name share a hash code. name must be
     * non-null, because it is dereferenced directly.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
