/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.AMap): the map behind a MapView, without a
 * renderer. It keeps the camera (moveCamera at once, animateCamera on the next turn of the main
 * thread; both report onCameraChange and onCameraChangeFinish) and the markers added to it. With
 * my-location on, it reads the device's fix from the platform LocationManager the way the app's
 * LocationUpdater does (the last known GPS fix, else the network one, then updates from GPS, else
 * network) and hands each fix to the my-location listener, then centres the camera on it unless
 * the style is LOCATION_TYPE_SHOW; LOCATION_TYPE_LOCATE stops after one fix.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    private boolean myLocationEnabled;
    private Location myLocation;
    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        float density = view.getResources().getDisplayMetrics().density;
        camera = update.apply(camera, view.getWidth(), view.getHeight(), density);
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * The real SDK moves the camera gradually over a short animation; here the whole change lands
     * in one step, through moveCamera.
     */
    public void animateCamera(final CameraUpdate update) {
        main.post(new Runnable() {
            @Override
            public void run() {
                moveCamera(update);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (!enabled) {
            manager.removeUpdates(fixListener);
            return;
        }
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                final Location fix = last;
                // Reported on the next turn of the main thread, as a device reports its first fix.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onFix(fix);
                    }
                });
                if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                    return;
                }
            }
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                    : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
            if (provider != null) {
                manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0f, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // No location permission: the map shows no position.
            e.printStackTrace();
        }
    }

    private void onFix(Location location) {
        if (!myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
        int type = myLocationStyle.getMyLocationType();
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        if (type != MyLocationStyle.LOCATION_TYPE_SHOW && !point.equals(camera.target)) {
            moveCamera(CameraUpdateFactory.newLatLng(point));
        }
        if (type == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            ((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixListener);
        }
    }
}
