/*
 * Holds a pair of doubles, x and y, as a Parcelable with no other logic.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map point of a place: x is the longitude, y the latitude.
 */
public class Point implements Parcelable {
    public double x;
    public double y;

    public Point() {
    }

    /**
     * Must read x then y, the same order writeToParcel writes them.
     */
    protected Point(Parcel in) {
        this.x = in.readDouble();
        this.y = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
