/*
 * Declares Retrofit endpoints for paying for bookings: estimating an order, starting a payment and
 * checking its result by order number, in both a payment and a pays path family. Each returns a
 * cold RxJava 2 Observable wrapped in Response, and nothing is shared between calls.
 */
package api.service;

import im.zuber.android.api.params.book.BookPayParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.book.BookPay;
import im.zuber.android.beans.dto.book.OrderEstimateWraper;

public interface PaymentApi {
    /**
     * Every String key is left out when its value is null, but bonusAmount is an int and always
     * sent: with every String null and bonus 0, the query is just bonus_amount=0.
     */
    @retrofit2.http.GET("payment/%s/estimate")
    io.reactivex.Observable<Response<OrderEstimateWraper>> getPaymentEstimate(
            @retrofit2.http.Query("type") String type,
            @retrofit2.http.Query("id") String id,
            @retrofit2.http.Query("pay_id") String payId,
            @retrofit2.http.Query("room_id") String roomId,
            @retrofit2.http.Query("package_name") String packageName,
            @retrofit2.http.Query("bonus_amount") int bonusAmount,
            @retrofit2.http.Query("bed_id") String bedId,
            @retrofit2.http.Query("sale_id") String saleId);

    /**
     * bookPay and getPayInfo post the same BookPayParamBuilder type to pays paths.
     */
    @retrofit2.http.POST("payment/%s/pay")
    io.reactivex.Observable<Response<BookPay>> payBook(
            @retrofit2.http.Body BookPayParamBuilder param);

    /**
     * payOrderNo is the only input; checkPay sends the same key to a different path.
     */
    @retrofit2.http.GET("payment/%s/payresult")
    io.reactivex.Observable<Response<BookPay>> getPayResult(
            @retrofit2.http.Query("pay_order_no") String payOrderNo);

    @retrofit2.http.POST("pays/%s/bookpay")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookPay>> bookPay(@retrofit2.http.Body im.zuber.android.api.params.book.BookPayParamBuilder builder);

    @retrofit2.http.GET("pays/%s/checkpay")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookPay>> checkPay(@retrofit2.http.Query("pay_order_no") String payOrderNo);

    /**
     * Here bonusAmount is an Object, so passing null omits bonus_amount entirely, which
     * getPaymentEstimate cannot do.
     */
    @retrofit2.http.GET("pays/%s/estimateorder")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.OrderEstimateWraper>> estimateOrder(@retrofit2.http.Query("recharge_type") String rechargeType, @retrofit2.http.Query("book_id") String bookId, @retrofit2.http.Query("pay_id") String payId, @retrofit2.http.Query("room_id") String roomId, @retrofit2.http.Query("package_name") String packageName, @retrofit2.http.Query("bonus_amount") Object bonusAmount, @retrofit2.http.Query("bed_id") String bedId, @retrofit2.http.Query("sale_id") String saleId);

    /**
     * Named get but issued as a POST with the booking builder as body.
     */
    @retrofit2.http.POST("pays/%s/payinfo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookPay>> getPayInfo(@retrofit2.http.Body im.zuber.android.api.params.book.BookPayParamBuilder builder);
}
