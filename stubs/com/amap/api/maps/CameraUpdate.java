/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate): a change of the map's camera,
 * made by CameraUpdateFactory and applied by AMap.moveCamera / animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this change, from the camera before it, on a view of this size in pixels. */
    abstract CameraPosition apply(CameraPosition camera, int width, int height, float density);
}
