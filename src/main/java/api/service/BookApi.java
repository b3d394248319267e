/*
 * Declares the Retrofit calls for bookings: working out booking times, creating, reading and
 * deleting bookings, and reading payment orders. Each call returns a cold RxJava Observable of the
 * Response wrapper. Writes go as a serialized @Body builder and reads as query values.
 */
package api.service;

/**
 * Bookings, their times and their payment.
 */
public interface BookApi {

    /**
     * start_time and end_time are Objects that Retrofit writes with toString, and a null one is
     * dropped from the query. bed_id is a primitive long, so it is always sent.
     */
    @retrofit2.http.GET("books/%s/calculatebooktime")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.bo.BookTimeResult>> calculateBookTime(@retrofit2.http.Query("bed_id") long bedId, @retrofit2.http.Query("start_time") Object startTime, @retrofit2.http.Query("end_time") Object endTime, @retrofit2.http.Query("months") String months);

    @retrofit2.http.POST("books/%s/create")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookInfo>> create(@retrofit2.http.Body im.zuber.android.api.params.book.BookParamBuilder bookParamBuilder);

    /**
     * The booking is named only by the book_id query value, since a DELETE sends no body here.
     */
    @retrofit2.http.DELETE("books/%s/deletebook")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> deleteBook(@retrofit2.http.Query("book_id") String bookId);

    /**
     * Both query values are declared, and passing null for one leaves it out of the request.
     */
    @retrofit2.http.GET("books/%s/bookdetail")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookInfo>> getBookDetail(@retrofit2.http.Query("book_id") String bookId, @retrofit2.http.Query("order_no") String orderNo);

    @retrofit2.http.GET("books/%s/bookpay")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.BookPay>> getBookPay(@retrofit2.http.Query("pay_order_no") String payOrderNo);

    /**
     * Two overloads hit the same booktime path. This one sends only bed_id and start_time; the
     * next adds end_time and months, matching calculateBookTime's query.
     */
    @retrofit2.http.GET("books/%s/booktime")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.bo.BookTimeResult>> getBookTime(@retrofit2.http.Query("bed_id") long bedId, @retrofit2.http.Query("start_time") String startTime);

    @retrofit2.http.GET("books/%s/booktime")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.bo.BookTimeResult>> getBookTime(@retrofit2.http.Query("bed_id") long bedId, @retrofit2.http.Query("start_time") Object startTime, @retrofit2.http.Query("end_time") Object endTime, @retrofit2.http.Query("months") String months);

    /**
     * Paged by a page value written with toString; a null page is omitted.
     */
    @retrofit2.http.GET("books/%s/books")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.book.BookInfo>>> getBooks(@retrofit2.http.Query("page") Object page);

    @retrofit2.http.GET("books/%s/payorderinfo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.book.PayOrderInfo>> getPayOrderInfo(@retrofit2.http.Query("pay_id") String payId);
}
