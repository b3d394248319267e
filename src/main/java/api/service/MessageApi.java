/*
 * Declares a single Retrofit endpoint that asks for new-message categories since three
 * client-supplied timestamps, returned through a cold RxJava 2 Observable.
 */
package api.service;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.message.Category;

import java.util.List;

public interface MessageApi {
    /**
     * The Java names call, chat and sale map to visit_time, last_read_at and sale_visit_time. All
     * three longs are always sent in decimal.
     */
    @retrofit2.http.GET("v2/messages/%s/new")
    io.reactivex.Observable<Response<List<Category>>> getNewMessageCategories(
            @retrofit2.http.Query("visit_time") long call, @retrofit2.http.Query("last_read_at")  long chat, @retrofit2.http.Query("sale_visit_time") long sale);
}
