/*
 * Stand-in for the AMap map SDK (com.amap.api.maps.MapView): no map renderer can be had here, so
 * the view is a plain placeholder (one solid colour, at least 200dp high when its height wraps);
 * its AMap keeps the camera and the markers and reports the device's fix. The activity's
 * lifecycle calls are taken; onDestroy stops locating.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOUR = 0xFFDCE6D2;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PLACEHOLDER_COLOUR);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * Empty, where the real MapView resumes its map rendering; with no renderer there is nothing
     * to resume.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Nothing is written to outState, so the camera and markers are not restored when the activity
     * is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }
}
