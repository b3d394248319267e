/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker that the map holds, at
 * a position that can be moved.
 */
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final boolean flat;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.flat = options.flat;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only stores it; the library also moves the marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }
}
