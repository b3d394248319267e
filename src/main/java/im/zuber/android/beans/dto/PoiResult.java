/*
 * Gson model of a point-of-interest search hit with id, region, road, type code, coordinates,
 * department id and city. It can be passed through an Android Parcel. getAddress joins the name
 * and region into one display string.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PoiResult implements Parcelable {

    @SerializedName("poi_name")
    public String poiName;

    @SerializedName("poi_id")
    public String poiId;

    @SerializedName("region")
    public String region;

    @SerializedName("road")
    public String road;

    @SerializedName("typecode")
    public String typeCode;

    /**
     * Boxed Double, so a missing coordinate stays null instead of becoming 0.0.
     */
    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("department_id")
    public String departmentId;

    @SerializedName("city")
    public String city;
    public static final Parcelable.Creator<PoiResult> CREATOR = new Parcelable.Creator<PoiResult>() {
        @Override
        public PoiResult createFromParcel(Parcel in) {
            return new PoiResult(in);
        }

        @Override
        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };

    /**
     * Refills an existing instance, reading fields in the same order as the Parcel constructor and
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.poiName = source.readString();
        this.poiId = source.readString();
        this.region = source.readString();
        this.road = source.readString();
        this.typeCode = source.readString();
        // readValue pairs with writeValue, so a null latitude or longitude comes back as null.
        this.latitude = (Double) source.readValue(Double.class.getClassLoader());
        this.longitude = (Double) source.readValue(Double.class.getClassLoader());
        this.departmentId = source.readString();
        this.city = source.readString();
    }

    public PoiResult() {
    }

    public PoiResult(Parcel in) {
        this.poiName = in.readString();
        this.poiId = in.readString();
        this.region = in.readString();
        this.road = in.readString();
        this.typeCode = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.departmentId = in.readString();
        this.city = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poiName);
        dest.writeString(this.poiId);
        dest.writeString(this.region);
        dest.writeString(this.road);
        dest.writeString(this.typeCode);
        // writeValue is used instead of writeDouble because the boxed coordinates may be null.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.departmentId);
        dest.writeString(this.city);
    }

    /**
     * Joins name and region with one space; for example "Park" and "North" give "Park North". A
     * null part is printed as "null" by String.format.
     */
    public String getAddress() {
        return String.format("%s %s", poiName, region);
    }
}
