/*
 * Turns a SearchCondition into the query map through RoomRentOutParamBuilder.setSearchCondition
 * and build. Boolean filter flags become server labels: two room-type flags are joined with a
 * comma, a layout flag becomes its label, and elevator becomes 1. The city and sex are copied
 * through, and scene is always "index". Filters left untouched, such as tenancy or pet_limit, must
 * be absent from the map, not present with empty values.
 */
package im.zuber.android.api.params.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.zuber.android.beans.bo.SearchCondition;

/**
 * Browse and search rentals: the filter choices of the home feed's search become the query that
 * HouseFragment sends with RoomApi.searchRooms; unchecked choices stay out of it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRentOutParamBuilderTest {

    @Test
    public void filterChoicesBecomeTheSearchQuery() {
        SearchCondition condition = new SearchCondition();
        // roomType and roomType1 each add a label; they are expected joined as "中介代理,室友合租", in
        // that order.
        condition.roomType = true;
        condition.roomType1 = true;
        condition.apartmentType2 = true;
        condition.elevator = true;
        condition.sex = "f";

        RoomRentOutParamBuilder builder = new RoomRentOutParamBuilder();
        builder.setSearchCondition("上海", condition);
        Map<String, Object> query = builder.build();

        assertEquals("上海", query.get("city"));
        assertEquals("中介代理,室友合租", query.get("room_type_affirm"));
        assertEquals("二居室", query.get("layout"));
        // The elevator flag is sent as the Integer 1, not as a boolean, which assertEquals checks
        // by type.
        assertEquals(1, query.get("elevator"));
        assertEquals("f", query.get("sex"));
        assertEquals("index", query.get("scene"));
        // Unset choices add no key at all, so the server sees no filter for them.
        assertFalse(query.containsKey("tenancy"));
        assertFalse(query.containsKey("pet_limit"));
    }
}
