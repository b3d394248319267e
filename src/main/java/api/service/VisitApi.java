/*
 * Retrofit declarations for visitor statistics, visitor contacts and visit lists, all returning
 * RxJava Observables of Response. Both list methods share VisitPageResult and a "sequence" query,
 * and every path holds a literal %s that no parameter fills.
 */
package api.service;

import im.zuber.android.api.ext.VisitPageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.user.VisitContact;
import im.zuber.android.beans.dto.user.VisitContactParam;

import io.reactivex.Observable;

/**
 * 访客相关
 */

public interface VisitApi {

    /**
     * 访客统计信息
     */
    @retrofit2.http.GET("visitors/%s/count")
    Observable<Response<VisitPageResult>> getVisitCount();


    /**
     * 获取访客联系方式
     */
    @retrofit2.http.GET("visitors/%s/contact")
    Observable<Response<VisitContact>> getVisitorContact(@retrofit2.http.Query("visitor_uid") String visitorUid, @retrofit2.http.Query("bed_id") String bedId);


    /**
     * 提交本人联系方式
     */
    @retrofit2.http.POST("visitors/%s/contact")
    Observable<Response<Object>> submitVisitContact(@retrofit2.http.Body VisitContactParam param);

    /**
     * 获取最新的访问列表
     */
    @retrofit2.http.GET("v3/visitors/%s/latest")
    Observable<Response<VisitPageResult>> getLatestVisits(@retrofit2.http.Query("sequence") String sequence);

    /**
     * Looks up order info by the pay_id query, under the views path rather than visitors.
     */
    @retrofit2.http.GET("views/%s/orderinfo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.PayOrderInfo>> getOrderInfo(@retrofit2.http.Query("pay_id") String payId);

    /**
     * Like getLatestVisits, but takes Object, so any value is sent as its string form and null is
     * left out of the URL.
     */
    @retrofit2.http.GET("views/%s/visits")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.ext.VisitPageResult>> getVisits(@retrofit2.http.Query("sequence") Object sequence);
}
