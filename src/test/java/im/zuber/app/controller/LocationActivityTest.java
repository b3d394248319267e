/*
 * Checks with Robolectric that CitySelectActivity's relocate action still registers a location
 * listener after the screen is paused, stopped and brought back. Location permissions are granted
 * and the GPS provider is enabled on the shadow LocationManager before the activity is built.
 * Relocate is then tapped, the lifecycle is cycled, relocate is tapped again, and the registered
 * update listeners are compared with the activity's own callback.
 */
package im.zuber.app.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import im.zuber.app.controller.activitys.commons.CitySelectActivity;

/** The city list's 重新定位: after leaving the screen and coming back, a tap locates again. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void relocatesAfterComingBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the enabled provider are set before setup(), so the activity sees them
        // from its first lifecycle call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<CitySelectActivity> page = Robolectric.buildActivity(CitySelectActivity.class).setup();
        // The tap handler is called directly with a null view instead of a real click.
        page.get().onResetLocation(null);
        page.pause().stop().restart().start().resume();
        page.get().onResetLocation(null);
        // The one-element list means exactly one listener must be registered after the second tap:
        // the activity's callback. A duplicate or a missing registration fails the equality.
        assertEquals(List.of(page.get().locationCallback), shadowOf(locationManager).getLocationUpdateListeners());
    }
}
