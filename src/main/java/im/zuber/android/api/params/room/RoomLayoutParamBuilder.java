package im.zuber.android.api.params.room;

import k5.c_2;

/**
 * The counts are primitives and default to 0, while elevator and floor can stay null.
 */
public class RoomLayoutParamBuilder {


    public String id;

    @c_2("rent_type")
    public int rentType;

    @c_2("bed_count")
    public int bedCount;

    @c_2("hall_count")
    public int hallCount;

    public Integer elevator;

    @c_2("bathroom_count")
    public int bathroomCount;

    @c_2("square_meter")
    public String squareMeter;

    public Integer floor;

    @c_2("supply_heat")
    public int supplyHeat;
}
