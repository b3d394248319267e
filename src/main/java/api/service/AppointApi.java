/*
 * Declares the Retrofit calls for appointments. Each method maps to one path and returns an RxJava
 * Observable of the server's Response wrapper, and nothing is sent until that Observable is
 * subscribed. Every path has a "%s" segment that Retrofit does not fill from the method's
 * parameters.
 */
package api.service;

/**
 * Viewing appointments and their time settings.
 */
public interface AppointApi {

    @retrofit2.http.POST("appoints/%s/cancel")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> cancel(@retrofit2.http.Body im.zuber.android.api.params.appointment.AppointCancelParamBuilder builder);

    /**
     * Two overloads share this path, and the parameter type alone decides which builder is
     * serialized as the body.
     */
    @retrofit2.http.POST("appoints/%s/createappoint")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.appoint.Appoint>> createAppoint(@retrofit2.http.Body im.zuber.android.api.params.appointment.AppointAdressParamBuilder params);

    @retrofit2.http.POST("appoints/%s/createappoint")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.appoint.Appoint>> createAppoint(@retrofit2.http.Body im.zuber.android.api.params.bed.BedAppointParamBuilder params);

    /**
     * page is an Object, so a number or a string can be passed and Retrofit writes it with
     * toString; a null page or status is left out of the query.
     */
    @retrofit2.http.GET("appoints/%s/appointlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.appoint.AppointWraper>>> getAppointList(@retrofit2.http.Query("status") String status, @retrofit2.http.Query("page") Object page);

    @retrofit2.http.GET("appoints/%s/settingtime")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.appoint.AppointSettingTimeResult>> getSettingTime(@retrofit2.http.Query("bed_id") int bedId);

    /**
     * Same query names and result type as getAppointList, on a different path.
     */
    @retrofit2.http.GET("appoints/%s/list")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.appoint.AppointWraper>>> list(@retrofit2.http.Query("status") String status, @retrofit2.http.Query("page") Object page);

    /**
     * Same paged result as list, narrowed by the appoint_id query value.
     */
    @retrofit2.http.GET("appoints/%s/listbyappointid")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.appoint.AppointWraper>>> listByAppointId(@retrofit2.http.Query("status") String status, @retrofit2.http.Query("appoint_id") String appointId, @retrofit2.http.Query("page") Object page);

    @retrofit2.http.POST("appoints/%s/updatesettingtime")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> updateSettingTime(@retrofit2.http.Body im.zuber.android.api.params.appointment.AppointSettingTimeParamBuilder appointSettingTimeParamBuilder);
}
