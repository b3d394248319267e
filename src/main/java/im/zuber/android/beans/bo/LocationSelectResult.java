/*
 * Holds a location the user picked, with a title and a subtitle, passed as a Parcelable. The
 * Location is written as a nested Parcelable and read back in the same position, followed by the
 * two strings.
 */
package im.zuber.android.beans.bo;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Location;

public class LocationSelectResult implements Parcelable {

    /**
     * 定位
     */
    public Location location;

    /**
     * 选择个文案
     */
    public String title;


    /**
     * 副标题
     */
    public String subTitle;

    public LocationSelectResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
    }

    public LocationSelectResult(Parcel in) {
        // Passing Location's class loader lets the Parcel find the class needed to rebuild the
        // nested object.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.title = in.readString();
        this.subTitle = in.readString();
    }

    public static final Creator<LocationSelectResult> CREATOR = new Creator<LocationSelectResult>() {
        @Override
        public LocationSelectResult createFromParcel(Parcel source) {
            return new LocationSelectResult(source);
        }

        @Override
        public LocationSelectResult[] newArray(int size) {
            return new LocationSelectResult[size];
        }
    };
}
