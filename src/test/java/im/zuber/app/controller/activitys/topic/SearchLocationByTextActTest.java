/*
 * Follows a topic's place picker from the create screen: tapping add place must start the
 * search-location screen, which first offers the permission button. Once fine location is granted
 * and GPS is on, a pause and resume of the same page must switch it to its locating state. The
 * page is built from the exact intent that the create screen started.
 */
package im.zuber.app.controller.activitys.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import im.zuber.app.R;

/**
 * A topic's place, picked from the create screen: without location the page offers the grant
 * button; with it granted and location on, coming back to the page starts locating.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLocationByTextActTest {

    @Test
    public void asksForLocationThenLocates() {
        Application app = RuntimeEnvironment.getApplication();
        TopicCreateActivity create = Robolectric.buildActivity(TopicCreateActivity.class).setup().get();
        create.findViewById(R.id.add_poi_btn).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchLocationByTextAct.class.getName(), intent.getComponent().getClassName());

        ActivityController<SearchLocationByTextAct> page = Robolectric.buildActivity(SearchLocationByTextAct.class, intent).setup();
        TextView grant = page.get().findViewById(R.id.give_permission);
        // Robolectric grants no permissions by default, so the page opens without location access.
        assertTrue(grant.isShown());
        assertEquals("开启定位权限", grant.getText().toString());

        // Both the permission and an enabled GPS provider are set before the page is resumed,
        // since the check is expected to need both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Pausing and resuming the same controller makes the page check its state again, as when
        // the user returns from the settings screen.
        page.pause().resume();
        TextView locating = page.get().findViewById(R.id.loadding_text);
        assertTrue(locating.isShown());
        assertEquals("正在定位", locating.getText().toString());
        // The grant button view was looked up before the resume and must now be hidden.
        assertFalse(grant.isShown());
    }
}
