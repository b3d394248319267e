/*
 * Request body for a room address and layout change, sent as JSON with snake_case keys from
 * SerializedName. Counts and flags are boxed Integer and Long fields, so each can be left null
 * when not set.
 */
package im.zuber.android.api.params.room;

import com.google.gson.annotations.SerializedName;

public class RoomAddressParamBuilder {

    public String platform;

    public String id;

    @SerializedName("city_code")
    public Long cityCode;

    public String road;

    public String street;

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

    public Integer floor;

    public Integer elevator;
}
