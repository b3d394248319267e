/*
 * Grants location permissions and enables the GPS provider with a known last fix. It then opens
 * CitySelectActivity with EXTRA_ONCE_LOCATION false, asks it to locate again and runs the main
 * looper past the five-second fallback. Finally it checks that the page's own callback is still
 * the single listener registered with the LocationManager.
 */
package im.zuber.app.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import im.zuber.app.controller.activitys.commons.CitySelectActivity;

/** A screen started with one-shot locating off keeps getting fixes after the 5-second fallback. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdaterTest {

    @Test
    public void continuousLocatingGoesOnAfterTheFallbackFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both fine and coarse permissions on the shadowed application covers whichever
        // one the screen checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(31.1955);
        last.setLongitude(121.4374);
        // The shadow returns this fix for getLastKnownLocation on GPS; no update is pushed through
        // a listener anywhere in this test.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        Intent intent = new Intent(app, CitySelectActivity.class).putExtra(LocationActivity.EXTRA_ONCE_LOCATION, false);
        CitySelectActivity page = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        // Called directly with a null view in place of a tap on the reset control.
        page.onResetLocation(null);
        // Six seconds of looper time is one second past the five-second fallback, so any task
        // posted for that delay has run.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);

        // List.of with one element makes the check fail both on an extra listener and on none at
        // all.
        assertEquals(List.of(page.locationCallback), shadowOf(locationManager).getLocationUpdateListeners());
    }
}
