/*
 * Request body for editing a room's descriptive attributes. The second constructor fills it by
 * copying fields from a Room; the empty one lets a caller set only chosen fields.
 */
package im.zuber.android.api.params.room;

import im.zuber.android.beans.dto.room.Room;

import com.google.gson.annotations.SerializedName;

public class RoomAttributeParamBuilder {


    public String id;

    public String title;

    public String content;

    @SerializedName("property_relation")
    public String propertyRelation;

    @SerializedName("lease_desc")
    public String leaseDesc;

    @SerializedName("city_code")
    public Long cityCode;

    public String province;

    public String road;

    public String street;

    public Integer elevator;

    @SerializedName("hall_count")
    public Integer hallCount;

    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    @SerializedName("kitchen_count")
    public Integer kitchenCount;

    @SerializedName("square_meter")
    public String squareMeter;

    public Integer floor;

    @SerializedName("supply_heat")
    public Integer supplyHeat;

    /**
     * Leaves every field null for callers that set values by hand.
     */
    public RoomAttributeParamBuilder() {
    }

    /**
     * Copies sixteen fields one to one from the room; a null room throws NullPointerException at
     * the first line. Fields are assigned once, so later reassignments on the room are not seen
     * here.
     */
    public RoomAttributeParamBuilder(Room room) {
        this.id = room.id;
        this.title = room.title;
        this.content = room.content;
        this.propertyRelation = room.propertyRelation;
        this.leaseDesc = room.leaseDesc;
        this.cityCode = room.cityCode;
        this.province = room.province;
        this.road = room.road;
        this.street = room.street;
        this.elevator = room.elevator;
        this.hallCount = room.hallCount;
        this.bathroomCount = room.bathroomCount;
        this.kitchenCount = room.kitchenCount;
        this.squareMeter = room.squareMeter;
        this.floor = room.floor;
        this.supplyHeat = room.supplyHeat;
    }

}
