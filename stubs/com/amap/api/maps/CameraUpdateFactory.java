/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdateFactory): camera changes to a point,
 * to a zoom level, or to the view that holds a box (with 256-dp tiles, Web Mercator).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(target, camera.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(target, clamp(zoom));
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return new CameraPosition(camera.target, clamp(zoom));
            }
        };
    }

    /** Centres the box and takes the largest zoom at which it fits the view less padding (pixels). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                double south = mercatorY(bounds.southwest.latitude), north = mercatorY(bounds.northeast.latitude);
                LatLng centre = new LatLng(unmercatorY((south + north) / 2),
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
                double spanY = north - south;
                double w = (width - 2.0 * padding) / density, h = (height - 2.0 * padding) / density;
                if (w <= 0 || h <= 0) {
                    return new CameraPosition(centre, camera.zoom);
                }
                double zoom = MAX_ZOOM;
                if (spanX > 0) zoom = Math.min(zoom, log2(w / (256 * spanX)));
                if (spanY > 0) zoom = Math.min(zoom, log2(h / (256 * spanY)));
                return new CameraPosition(centre, clamp((float) zoom));
            }
        };
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    /** Web Mercator y of a latitude, as a fraction of the world's height. */
    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / (2 * Math.PI);
    }

    private static double unmercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
    }
}
