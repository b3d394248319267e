/*
 * Wraps one LocationUpdater at a time and stores its latest successful fix in a field that callers
 * read.
 */
package location;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import im.zuber.app.controller.LocationUpdater;

/**
 * Keeps the latest location fix while a screen is open: start begins location updates, each fix
 * replaces the kept one, stop ends the updates. getLocation is null until the first fix.
 */
public class LocationHelper {
    public LocationUpdater locationUpdater;
    public AMapLocation location;

    public void start(Context context) {
        // Stopping first means a repeated start never leaves an earlier updater running beside the
        // new one.
        stop();
        locationUpdater = new LocationUpdater(context);
        locationUpdater.setLocationListener(new LocationUpdater.LocationCallback(context) {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                location = aMapLocation;
            }
        });
        locationUpdater.startLocationUpdates();
    }

    /**
     * Only the updater is dropped. The last fix stays in location, so getLocation keeps returning
     * it until a later fix replaces it.
     */
    public void stop() {
        if (locationUpdater != null) {
            locationUpdater.stopLocationUpdates();
            locationUpdater = null;
        }
    }

    public AMapLocation getLocation() {
        return location;
    }
}
