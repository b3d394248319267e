/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings): the map's controls and gestures,
 * held as set (the placeholder map draws no controls).
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButton, zoomControls = true, scaleControls, rotateGestures = true, tiltGestures = true;
    private int zoomPosition;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}
