/*
 * Wraps a LocationUpdater so callers can start and stop location updates without handling setup
 * failures. init must run first: it records the map services privacy consent and only then creates
 * the client, and if it fails the client stays null. start, stopLocation and stop then just log
 * and return, or return, while the client is null. start registers a non-null listener before
 * starting updates, so a null listener restarts updates with whichever listener was set before.
 */
package app.contract;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.ServiceSettings;

import im.zuber.app.controller.LocationUpdater;

/**
 * @描述 定位帮助类
 */
public final class LocationHelper {
    public static final String TAG = "LocationCompet";
    public LocationUpdater locationClient;
    /**
     * Keeps the last non-null listener passed to start; stopping does not clear it.
     */
    public LocationUpdater.LocationCallback locationListener; //声明定位回调监听器
    public LocationHelper() {
    }
    public void init(Context context) {
        try {
            // The privacy display and consent flags are set before the client is built, because
            // the map services SDK needs these consent calls before its services are used.
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            locationClient = new LocationUpdater(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early without a client; otherwise stops updates through release.
     */
    public void stop() {
        if (locationClient == null) {
            return;
        }
        release();
    }


    public void start(LocationUpdater.LocationCallback listener) {
        if (locationClient == null) {
            Log.d(TAG, "mLocationClient is null.");
            return;
        }
        if (listener != null) {
            Log.d(TAG, "注册位置监听");
            this.locationListener = listener;
            locationClient.setLocationListener(listener);
        }
        Log.d(TAG, "启动定位");
        locationClient.startLocationUpdates();
    }

    public void stopLocation() {
        if (locationClient == null) {
            Log.d(TAG, "mLocationClient is null.");
            return;
        }
        locationClient.stopLocationUpdates();
    }

    /**
     * Final so subclasses cannot change what stopping does; it only stops updates and keeps the
     * client, so start can be called again afterwards.
     */
    public final void release() {
        stopLocation();
    }
}
