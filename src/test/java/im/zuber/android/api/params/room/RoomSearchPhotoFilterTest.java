/*
 * Feeds a SearchCondition into RoomRentOutParamBuilder and reads the built query map twice, once
 * with hasPhoto set and once with it cleared.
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
 * The has-photo choice of a room search reaches the query as has_photo; unchecked, it stays out.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSearchPhotoFilterTest {

    @Test
    public void photoOnlyIsSentAndUncheckedIsLeftOut() {
        SearchCondition condition = new SearchCondition();
        condition.hasPhoto = true;
        RoomRentOutParamBuilder builder = new RoomRentOutParamBuilder();
        builder.setSearchCondition("上海", condition);
        // The value must be Boolean true; a string such as "1" or "true" would fail assertEquals.
        assertEquals(true, builder.build().get("has_photo"));

        condition.hasPhoto = false;
        // The same builder and condition are reused, so this also checks that a second
        // setSearchCondition call leaves no has_photo from the first.
        builder.setSearchCondition("上海", condition);
        assertFalse(builder.build().containsKey("has_photo"));
    }
}
