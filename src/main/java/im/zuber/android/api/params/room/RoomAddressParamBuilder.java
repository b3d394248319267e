package im.zuber.android.api.params.room;

import k5.c_2;

/**
 * Boxed fields stay null when unset, so an unset count can be told apart from zero.
 */
public class RoomAddressParamBuilder {

    public String platform;

    public String id;

    @c_2("city_code")
    public Long cityCode;

    public String road;

    public String street;

    @c_2("rent_type")
    public Integer rentType;

    @c_2("bed_count")
    public Integer bedCount;

    @c_2("hall_count")
    public Integer hallCount;

    @c_2("kitchen_count")
    public Integer kitchenCount;

    @c_2("bathroom_count")
    public Integer bathroomCount;

    @c_2("supply_heat")
    public Integer supplyHeat;

    public Integer floor;

    public Integer elevator;
}
