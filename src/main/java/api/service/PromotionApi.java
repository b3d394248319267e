/*
 * Declares Retrofit endpoints for a promotion feature: the workbench summary, joining the
 * promotion, and paged lists of promoted users, clicks and fee orders. Each returns a cold RxJava
 * 2 Observable wrapped in Response.
 */
package api.service;

import im.zuber.android.api.params.promotion.PromotionPageResult;
import im.zuber.android.api.params.promotion.PromotionPayfee;
import im.zuber.android.api.params.promotion.PromotionPrepare;
import im.zuber.android.api.params.promotion.PromotionUser;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface PromotionApi {
    @retrofit2.http.GET("v2/promotion/%s/workbench")
    io.reactivex.Observable<Response<PromotionPrepare>> getPromotionWorkbench();

    /**
     * The int page is always sent, so the first call must pass the server's starting page number
     * explicitly.
     */
    @retrofit2.http.GET("v2/promotion/%s/user")
    io.reactivex.Observable<Response<PromotionPageResult>> getPromotionUsers(
            @retrofit2.http.Query("page") int i
    );

    @retrofit2.http.POST("promotion/%s/participate")
    io.reactivex.Observable<Response<Boolean>> participatePromotion();

    @retrofit2.http.GET("v2/promotion/%s/click")
    io.reactivex.Observable<Response<PageResult<PromotionUser>>> getPromotionClicks(
            @retrofit2.http.Query("page") int i
    );

    @retrofit2.http.GET("v2/promotion/%s/feeorder")
    io.reactivex.Observable<Response<PageResult<PromotionPayfee>>> getPromotionFeeOrders(
            @retrofit2.http.Query("page") int i
    );
}
