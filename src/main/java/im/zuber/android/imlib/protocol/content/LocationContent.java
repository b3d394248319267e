/*
 * Location message payload with longitude, latitude, a title and a subtitle. It can be
 * JSON-encoded, or sent through a Parcel, where the constructor and writeToParcel must keep the
 * same field order.
 */
package im.zuber.android.imlib.protocol.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import json.JsonUtils;

/**
 * 位置信息
 */
public class LocationContent extends MessageContent implements Parcelable {
    /**
     * Boxed Double so a missing coordinate can stay null, although obtain always sets both from
     * primitives.
     */
    public Double lng;
    public Double lat;
    /**
     * Written as title, but the annotation also accepts name when reading JSON; subTitle likewise
     * accepts address.
     */
    @SerializedName(value = "title", alternate = "name")
    public String title;
    @SerializedName(value = "subTitle", alternate = "address")
    public String subTitle;

    public LocationContent() {
    }

    public static LocationContent obtain(double lng, double lat, String title, String subTitle) {
        LocationContent locationContent = new LocationContent();
        locationContent.lng = lng;
        locationContent.lat = lat;
        locationContent.title = title;
        locationContent.subTitle = subTitle;
        return locationContent;
    }

    public LocationContent(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        // readValue pairs with writeValue, which records a type tag and so can carry a null
        // coordinate, which readDouble could not.
        lng = (Double) in.readValue(Double.class.getClassLoader());
        lat = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<LocationContent> CREATOR = new Creator<LocationContent>() {
        @Override
        public LocationContent createFromParcel(Parcel in) {
            return new LocationContent(in);
        }

        @Override
        public LocationContent[] newArray(int size) {
            return new LocationContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeValue(lng);
        dest.writeValue(lat);
    }


    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
