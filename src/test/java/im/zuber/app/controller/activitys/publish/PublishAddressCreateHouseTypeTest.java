package im.zuber.app.controller.activitys.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zuber.app.R;

/**
 * Creating a room: the house type confirmed in the picker shows on the form and is kept in the
 * counts that the create request sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishAddressCreateHouseTypeTest {

    @Test
    public void confirmedHouseTypeIsShownAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        PublishAddressCreateActivity page = Robolectric.buildActivity(PublishAddressCreateActivity.class,
                PublishAddressCreateActivity.newCreateIntent(app, 1)).setup().get();
        page.findViewById(R.id.publish_address_create_house_btn_type).performClick();
        page.roomTypePicker.onHouseTypeConfirmed(2, 1, 1, 1);
        assertEquals("2室1厅1厨1卫", ((TextView) page.findViewById(R.id.publish_address_create_house_type)).getText().toString());
        assertArrayEquals(new int[]{2, 1, 1, 1}, page.roomCounts);
    }
}
