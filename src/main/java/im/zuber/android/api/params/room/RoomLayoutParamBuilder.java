/*
 * Request body for a room's layout: rent type, rooms, area, floor, elevator and heating.
 */
package im.zuber.android.api.params.room;

import com.google.gson.annotations.SerializedName;

public class RoomLayoutParamBuilder {


    public String id;

    @SerializedName("rent_type")
    public int rentType;

    @SerializedName("bed_count")
    public int bedCount;

    @SerializedName("hall_count")
    public int hallCount;

    /**
     * Unlike the int fields, elevator and floor are boxed and may be null instead of 0.
     */
    public Integer elevator;

    @SerializedName("bathroom_count")
    public int bathroomCount;

    @SerializedName("square_meter")
    public String squareMeter;

    public Integer floor;

    @SerializedName("supply_heat")
    public int supplyHeat;
}
