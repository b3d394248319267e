/*
 * Parameters for creating a room listing, which can also travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order and with matching methods, since a Parcel stores values by position, not by name; CREATOR
 * ties the constructor to the Android framework.
 */
package im.zuber.android.api.params.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomCreateParamBuilder implements Parcelable {


    @SerializedName("city_code")
    public Long cityCode;

    public String street;

    public String road;

    @SerializedName("rent_type")
    public Integer rentType;

    @SerializedName("bed_count")
    public Integer bedCount;

    @SerializedName("hall_count")
    public Integer hallCount;

    @SerializedName("kitchen_count")
    public Integer kitchenCount;

    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    @SerializedName("supply_heat")
    public Integer supplyHeat;

    @SerializedName("square_meter")
    public String squareMeter;

    public Integer floor;

    public Integer elevator;

    /**
     * A primitive int, so it defaults to 0 when never set and is written with writeInt rather than
     * writeValue.
     */
    @SerializedName("property_relation_type")
    public int propertyRelationType;

    public String platform;

    public RoomCreateParamBuilder() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are stored, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: city code, street, road, rent type,
        // counts, heat, area, floor, elevator, relation type, platform. writeValue also records
        // the type, so null boxed values survive the round trip.
        dest.writeValue(this.cityCode);
        dest.writeString(this.street);
        dest.writeString(this.road);
        dest.writeValue(this.rentType);
        dest.writeValue(this.bedCount);
        dest.writeValue(this.hallCount);
        dest.writeValue(this.kitchenCount);
        dest.writeValue(this.bathroomCount);
        dest.writeValue(this.supplyHeat);
        dest.writeString(this.squareMeter);
        dest.writeValue(this.floor);
        dest.writeValue(this.elevator);
        dest.writeInt(this.propertyRelationType);
        dest.writeString(this.platform);
    }

    public RoomCreateParamBuilder(Parcel in) {
        // readValue returns Object, so each result is cast back; a null written earlier comes back
        // as null.
        this.cityCode = (Long) in.readValue(Long.class.getClassLoader());
        this.street = in.readString();
        this.road = in.readString();
        this.rentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hallCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.kitchenCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bathroomCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.supplyHeat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.squareMeter = in.readString();
        this.floor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.elevator = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the primitive written by writeInt; using readValue here would shift every
        // following read.
        this.propertyRelationType = in.readInt();
        this.platform = in.readString();
    }

    public static final Creator<RoomCreateParamBuilder> CREATOR = new Creator<RoomCreateParamBuilder>() {
        @Override
        public RoomCreateParamBuilder createFromParcel(Parcel source) {
            // Called by the framework to rebuild an instance from a parcel.
            return new RoomCreateParamBuilder(source);
        }

        @Override
        public RoomCreateParamBuilder[] newArray(int size) {
            return new RoomCreateParamBuilder[size];
        }
    };
}
