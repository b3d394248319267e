/*
 * Declares the Retrofit endpoints for apartments: searching them, viewing one apartment or layout,
 * listing the caller's own apartments, loading details, and recording a phone click. Each method
 * only describes a request. With Retrofit's RxJava 2 adapter, the request goes out when the
 * returned Observable is subscribed. Results arrive inside the shared Response envelope. Retrofit
 * fills only {name} placeholders, so the %s in each path is not filled by these annotations.
 */
package api.service

import im.zuber.android.api.params.apartment.IdsParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.apartment.ApartmentBean
import im.zuber.android.beans.dto.apartment.ApartmentWraper
import im.zuber.android.beans.dto.apartment.RoomBean
import im.zuber.android.beans.dto.apartment.ViewApartmentBean

interface ApartmentApi {

    /**
     * 搜索 Apartment
     */
    @retrofit2.http.GET("search/%s/apartment")
    fun searchApartment(@retrofit2.http.QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Observable<Response<PageResult<ApartmentWraper>>>

    /**
     * The builder is posted as the request body. The parameter is nullable, but Retrofit rejects a
     * null body when the call is made.
     */
    @retrofit2.http.POST("views/%s/clickphone")
    fun clickPhone(@retrofit2.http.Body body: IdsParamBuilder?): io.reactivex.Observable<Response<String>>

    /**
     * 浏览某一个 Apartment
     */
    @retrofit2.http.GET("views/%s/apartment")
    fun getViewApartment(@retrofit2.http.Query("apartment_id") apartmentId: String?): io.reactivex.Observable<Response<ViewApartmentBean>>

    /**
     * 浏览 Apartment 的户型
     */
    @retrofit2.http.GET("views/%s/layout")
    fun getViewLayout(@retrofit2.http.Query("layout_id") layoutId: Int?): io.reactivex.Observable<Response<ViewApartmentBean>>

    /**
     * 查询我的 Apartment
     */
    @retrofit2.http.GET("apartment/%s/my")
    fun getMyApartments(@retrofit2.http.Query("page") page: Int): io.reactivex.Observable<Response<PageResult<ApartmentBean>>>

    /**
     * 获取 Apartment
     */
    @retrofit2.http.GET("apartment/%s/detail")
    fun getApartmentDetail(@retrofit2.http.Query("id") apartmentId: String): io.reactivex.Observable<Response<ApartmentBean>>

    /**
     * Takes the same id query key as getApartmentDetail but uses a separate path, and yields a
     * RoomBean instead of an ApartmentBean.
     */
    @retrofit2.http.GET("apartment/%s/layout")
    fun getApartmentLayout(@retrofit2.http.Query("id") idString: String): io.reactivex.Observable<Response<RoomBean>>

}
