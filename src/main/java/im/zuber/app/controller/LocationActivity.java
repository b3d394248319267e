/*
 * Base activity that sets up device location updates and publishes each fix on the app event bus
 * under code 4107. onCreate reads an optional one-shot flag from the intent, records map-service
 * privacy consent, and builds a LocationUpdater wired to locationCallback. Subclasses call
 * startLocating to begin. While onceLocation is true, the first successful fix stops updates, and
 * onDestroy stops updates and drops the updater.
 */
package im.zuber.app.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.ServiceSettings;

import app.util.Logger;
import app.event.message.EventBusManager;

/**
 * 带定位功能的 Activity 基类
 */
public abstract class LocationActivity extends ZuberActivity {

    public final static String LOG_TAG = LocationActivity.class.getSimpleName();

    public static String getLogTag() {
        return LOG_TAG;
    }

    public final static boolean DEBUG = true;

    public LocationUpdater locationUpdater;

    /**
     * 默认是一次性定位
     */
    public boolean onceLocation = true;

    public final static String EXTRA_ONCE_LOCATION = "EXTRA_ONCE_LOCATION";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a present extra changes the flag; the fallback passed is the current value, so a
        // missing extra keeps true.
        if (getIntent().hasExtra(EXTRA_ONCE_LOCATION)) {
            onceLocation = getIntent().getBooleanExtra(EXTRA_ONCE_LOCATION, onceLocation);
        }

        // A failure here is only printed, which leaves locationUpdater null; stopLocating and
        // onDestroy check for null.
        try {
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            locationUpdater = new LocationUpdater(getApplicationContext());
            locationUpdater.setLocationListener(locationCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Built as a field initializer, so it exists before onCreate hands it to the updater.
     */
    public LocationUpdater.LocationCallback locationCallback = new LocationUpdater.LocationCallback(LocationActivity.this) {
        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {
            Logger.log(DEBUG, LocationActivity.getLogTag(), "【LocationActivity.onCompleted()】【getLatitude=" + aMapLocation.getLatitude() + "】");
            Logger.log(DEBUG, LocationActivity.getLogTag(), "【LocationActivity.onCompleted()】【getLongitude=" + aMapLocation.getLongitude() + "】");
            // Subscribers receive the raw AMapLocation under event code 4107.
            EventBusManager.getInstance().postWithData(4107, aMapLocation);
            if (onceLocation) {
                // Stopping also clears the updater's listener, which is why startLocating sets the
                // callback again.
                stopLocating();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationUpdater != null) {
            locationUpdater.stopLocationUpdates();
            // Nulled so that a later stopLocating call does nothing.
            locationUpdater = null;
        }
    }


    /**
     * Needs the locationUpdater built in onCreate. The callback is set again each time, as a
     * stop drops it.
     */
    public void startLocating() {
        locationUpdater.setLocationListener(locationCallback);
        locationUpdater.startLocationUpdates();
    }

    public void stopLocating() {
        if (locationUpdater != null) {
            locationUpdater.stopLocationUpdates();
        }
    }

    /**
     * Joins district, street and number with no separator, leaving out empty parts; for example
     * "D", "S" and "" give "DS".
     */
    public static String getDistrictStreetStreetNum(AMapLocation value) {
        StringBuilder builder = new StringBuilder();
        String district = value.getDistrict();
        if (!TextUtils.isEmpty(district)) {
            builder.append(district);
        }
        String street = value.getStreet();
        if (!TextUtils.isEmpty(street)) {
            builder.append(street);
        }
        String streetNum = value.getStreetNum();
        if (!TextUtils.isEmpty(streetNum)) {
            builder.append(streetNum);
        }
        return builder.toString();
    }
}
