/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the answer type
 * of a forward geocoding search (the app starts none; it only takes the listener's callback).
 */
package com.amap.api.services.geocoder;

public final class GeocodeResult {
    private GeocodeResult() {
    }
}
