/*
 * Declares the Retrofit calls for beds. Each one returns a cold Observable of the server's
 * Response wrapper.
 */
package api.service;

/**
 * Beds: photos, snapshots and removal.
 */
public interface BedApi {

    /**
     * The DELETE carries no body; the bed is named only by the bed_id query value.
     */
    @retrofit2.http.DELETE("beds/%s/deletebed")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> deleteBed(@retrofit2.http.Query("bed_id") String bedId);

    @retrofit2.http.GET("beds/%s/bedphotos")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.Photo>>> getBedPhotos(@retrofit2.http.Query("bed_id") String bedId);

    @retrofit2.http.GET("beds/%s/snapshotbeds")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.bed.SnapshotBed>>> snapshotBeds();
}
