/*
 * Declares Retrofit endpoints for reading and creating enquiries and consults about listings. Each
 * method maps to one GET or POST and returns a cold RxJava 2 Observable wrapped in Response.
 * Nothing is shared between calls.
 */
package api.service;

import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.api.params.consult.ConsultParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.consult.ConsultAllBean;
import im.zuber.android.beans.dto.consult.ConsultBean;
import im.zuber.android.beans.dto.consult.PageConsultResult;

public interface EnquiryApi {
    /**
     * All three ints are always sent. The Java name mBedId has no effect on the wire; the key is
     * bed_id.
     */
    @retrofit2.http.GET("enquiry/%s")
    io.reactivex.Observable<Response<PageConsultResult<ConsultBean>>> getBedEnquiries(
            @retrofit2.http.Query("page") int page,
            @retrofit2.http.Query("my") int my,
            @retrofit2.http.Query("bed_id") int mBedId);

    @retrofit2.http.GET("enquiry/%s/all")
    io.reactivex.Observable<Response<PageResult<ConsultAllBean>>> getAllEnquiries(
            @retrofit2.http.Query("page") int i);

    @retrofit2.http.POST("enquiry/%s/sale")
    io.reactivex.Observable<Response<Object>> createSaleEnquiry(
            @retrofit2.http.Body SaleIdParamBuilder param);

    @retrofit2.http.POST("v4/enquiry/%s")
    io.reactivex.Observable<Response<Object>> createConsult(
            @retrofit2.http.Body ConsultParamBuilder param);

    /**
     * page is an Object, so null drops the page key, unlike getAllEnquiries, whose int page is
     * always sent.
     */
    @retrofit2.http.GET("consults/%s/allconsults")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.consult.ConsultAllBean>>> getAllConsults(@retrofit2.http.Query("page") Object page);

    /**
     * page and my can be omitted by passing null, but bedId is an int and always appears.
     */
    @retrofit2.http.GET("consults/%s/roomconsults")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.consult.PageConsultResult<im.zuber.android.beans.dto.consult.ConsultBean>>> getRoomConsults(@retrofit2.http.Query("page") Object page, @retrofit2.http.Query("my") Object my, @retrofit2.http.Query("bed_id") int bedId);

    /**
     * Posts the same SaleIdParamBuilder type as createSaleEnquiry, to a different path.
     */
    @retrofit2.http.POST("consults/%s/recordenquiry")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> recordEnquiry(@retrofit2.http.Body im.zuber.android.api.params.SaleIdParamBuilder saleIdParamBuilder);

    /**
     * The same builder type as createConsult, which uses the v4 path.
     */
    @retrofit2.http.POST("consults/%s/submitconsult")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> submitConsult(@retrofit2.http.Body im.zuber.android.api.params.consult.ConsultParamBuilder builder);
}
