/*
 * Wraps Android's LocationManager to feed location fixes, converted to AMapLocation, into one
 * LocationCallback. Callers set a listener and then start updates. Starting registers the listener
 * with GPS or network and posts a 5 s main-thread task that reports the last known location.
 * stopLocationUpdates unregisters the listener, clears it and cancels any pending task, so start
 * does nothing until a listener is set again.
 */
package im.zuber.app.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import contract.LocationConverter;
import app.util.Logger;
import app.util.ToastUtil;

import java.io.IOException;

/**
 * 定位处理类
 */
public class LocationUpdater {
    public final static String TAG = LocationUpdater.class.getSimpleName();
    public final static boolean DEBUG = true;

    /**
     * Bound to the main looper, so the timeout task runs on the main thread whichever thread
     * called start.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Context context;
    public Runnable timeoutRunnable;

    public LocationCallback listener;
    public LocationManager locationManager;

    public LocationUpdater(Context context) {
        locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context;
    }


    /**
     * Uses the GPS provider's last fix and falls back to the network provider only when GPS has
     * none. A null from both is passed on to the converter as it is.
     */
    @SuppressLint("MissingPermission")
    public AMapLocation getLastLocation() throws IOException {

        Logger.log(DEBUG, TAG, "【LocationUpdatesCompat.getLastKnownLocation()】【start】");

        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        return LocationConverter.toAMapLocation(context, location);
    }

    /**
     * A listener already in place is first unregistered and its timeout cancelled, since
     * stopLocationUpdates clears the field. The new listener is not registered until
     * startLocationUpdates.
     */
    public void setLocationListener(LocationCallback callback) {
        if (listener != null) {
            stopLocationUpdates();
        }
        this.listener = callback;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Prefers GPS, then network, with updates at least 5000 ms and 100 m apart. With neither
        // provider enabled, nothing is registered and no timeout is armed, so no callback follows.
        // The same holds when no listener is set.
        if (listener == null) {
            return;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 100.0F, listener);
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000L, 100.0F, listener);
        } else {
            return;
        }
        // Cancels a task still pending from an earlier start, so a second start does not bring two
        // timeout deliveries.
        if (this.timeoutRunnable != null && mainHandler.hasCallbacks(timeoutRunnable)) {
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        // 5秒后以最近一次已知位置回调
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // After 5 s the last known location is delivered whether or not a live fix already
                // arrived. Updates go on until the caller stops them (a one-shot caller does so on
                // its first fix). A failed lookup or conversion goes to onLocationError.
                if (listener != null) {
                    try {
                        AMapLocation aMapLocation = getLastLocation();
                        listener.onLocationSuccess(aMapLocation);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        listener.onLocationError();
                    }
                }
            }
        };
        // 5 * 1000 = 5000 ms, matching the 5 s noted above.
        mainHandler.postDelayed(timeoutRunnable, 5 * 1000);
    }

    /**
     * Unregisters before clearing the reference, because removeUpdates needs the same listener
     * object that was registered.
     */
    public synchronized void stopLocationUpdates() {

        if (this.listener != null) {
            locationManager.removeUpdates(listener);
            this.listener = null;
        }
        if (this.timeoutRunnable != null && mainHandler.hasCallbacks(timeoutRunnable)) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }


    /**
     * Base listener that converts each Android Location to AMapLocation. Subclasses must implement
     * onLocationSuccess and may override onLocationError.
     */
    public static abstract class LocationCallback implements LocationListener {

        public Context context;

        public LocationCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onLocationChanged(Location location) {
            // A null location is ignored, with no success or error call. A conversion failure is
            // reported through onLocationError.
            if (location != null) {
                try {
                    AMapLocation aMapLocation = LocationConverter.toAMapLocation(context, location);
                    onLocationSuccess(aMapLocation);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    onLocationError();
                }
            }
        }

        public abstract void onLocationSuccess(AMapLocation aMapLocation);

        /**
         * Does nothing by default; subclasses override it to react to failures.
         */
        public void onLocationError() {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // Prompts the user with a toast whenever a provider this listener is registered with
            // is turned off.
            ToastUtil.show(context, "请先开启定位服务");
        }
    }
}
