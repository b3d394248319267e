/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): the provider's
 * servers can't be had, so a reverse geocoding query is answered by the platform Geocoder (as the
 * app's LocationConverter reads addresses) for the query's point, off the main thread; the
 * listener gets the result on the main thread with code 1000 (found, or an empty address where the
 * geocoder knows none), or no result with code 1804 when the geocoder fails.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NETWORK_ERROR = 1804;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = CODE_SUCCESS;
                try {
                    // Answered by the platform Geocoder for the point alone: the query's radius
                    // and coordinate type are never read, unlike the library's server search.
                    List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(
                            query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    // Only the locality is kept, empty when none is found, and the code stays 1000
                    // even then.
                    String city = found == null || found.isEmpty() || found.get(0).getLocality() == null
                            ? "" : found.get(0).getLocality();
                    result = new RegeocodeResult(query, new RegeocodeAddress(city));
                } catch (IOException | IllegalArgumentException e) {
                    code = CODE_NETWORK_ERROR;
                }
                final RegeocodeResult answer = result;
                final int answerCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(answer, answerCode);
                        }
                    }
                });
            }
        }, "geocode-search").start();
    }
}
