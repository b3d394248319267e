package im.zuber.android.api.params.room;

import im.zuber.android.beans.dto.room.Room;

import k5.c_2;

public class RoomAttributeParamBuilder {


    public String id;

    public String title;

    public String content;

    @c_2("property_relation")
    public String propertyRelation;

    @c_2("lease_desc")
    public String leaseDesc;

    @c_2("city_code")
    public Long cityCode;

    public String province;

    public String road;

    public String street;

    public Integer elevator;

    @c_2("hall_count")
    public Integer hallCount;

    @c_2("bathroom_count")
    public Integer bathroomCount;

    @c_2("kitchen_count")
    public Integer kitchenCount;

    @c_2("square_meter")
    public String squareMeter;

    public Integer floor;

    @c_2("supply_heat")
    public Integer supplyHeat;

    /**
     * Leaves every field null, so only the fields that get assigned carry values.
     */
    public RoomAttributeParamBuilder() {
    }

    /**
     * Copies the attribute fields from room; a null room throws NullPointerException at the first
     * read.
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
        this.squareMeter = room.squareMeter;
        this.floor = room.floor;
        this.supplyHeat = room.supplyHeat;
    }

}
