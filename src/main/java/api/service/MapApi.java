/*
 * Declares Retrofit endpoints for map lookups: points of interest around coordinates, keyword
 * tips, geocoding an address title and searching POIs by name within a city. Each returns a cold
 * RxJava 2 Observable wrapped in Response.
 */
package api.service;

import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.PoiResult;

public interface MapApi {
    /**
     * Longitude and latitude are Strings, so their formatting and precision are fixed by the
     * caller before the call; null values are left out of the query.
     */
    @retrofit2.http.GET("maps/aroundbycoords/%s")
    io.reactivex.Observable<Response<PageResult<PoiResult>>> getAroundPois(
            @retrofit2.http.Query("city") String city,
            @retrofit2.http.Query("longitude") String longitude,
            @retrofit2.http.Query("latitude") String latitude);

    @retrofit2.http.GET("maps/inputtips%s")
    io.reactivex.Observable<Response<PageResult<PoiResult>>> searchPois(
            @retrofit2.http.Query("city") String city,
            @retrofit2.http.Query("longitude") String longitude,
            @retrofit2.http.Query("latitude") String latitude,
            @retrofit2.http.Query("keywords") String keywords);

    /**
     * Returns a single PoiResult, not a page.
     */
    @retrofit2.http.GET("map/%s/geocode")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.PoiResult>> geocode(@retrofit2.http.Query("address_title") String addressTitle);

    /**
     * Returns a plain List, while getAroundPois and searchPois wrap results in PageResult.
     */
    @retrofit2.http.GET("map/%s/searchpoi")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.PoiResult>>> searchPoi(@retrofit2.http.Query("city") String city, @retrofit2.http.Query("poi_name") String poiName);
}
