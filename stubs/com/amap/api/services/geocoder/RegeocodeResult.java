/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeResult): the answer to
 * a RegeocodeQuery, the query and the address found for its point.
 */
package com.amap.api.services.geocoder;

public final class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
