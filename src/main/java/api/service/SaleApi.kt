/*
 * Declares the Retrofit endpoints for shared-bed listings: publishing, editing, deleting,
 * searching, refreshing, listing and changing listed state, plus visitors, feedback, snapshots and
 * map input tips. Several operations appear under more than one path family: sale/%s, v2 and v3
 * prefixes, and sales/%s. Each declaration is independent, and only its own method, path and
 * parameters shape the request. Lists come back in one of three forms: paged by an Int page, paged
 * by a sequence value, or as a plain List, each inside the Response envelope.
 */
package api.service

import io.reactivex.Observable
import im.zuber.android.api.ext.VisitPageResult
import im.zuber.android.api.params.IdParamBuilder
import im.zuber.android.api.params.SaleIdParamBuilder
import im.zuber.android.api.params.sale.SaleCreateParamBuilder
import im.zuber.android.api.params.sale.SaleEditParamBuilder
import im.zuber.android.api.params.sale.SaleStateParamBuilder
import im.zuber.android.api.params.user.SaleFeedbackParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.PoiResult
import im.zuber.android.beans.dto.bed.SnapshotBed
import im.zuber.android.beans.dto.bed.SnapshotBedResult
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.android.beans.dto.room.Buysetting
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh
import im.zuber.android.beans.dto.sale.BedSaleItem
import im.zuber.android.beans.dto.sale.MySale
import im.zuber.android.beans.dto.sale.SaleResultItem
import im.zuber.android.beans.dto.sale.ViewUserSale
import im.zuber.android.beans.dto.user.VisitContact
import im.zuber.android.beans.dto.user.VisitContactParam

/**
 * 拼床出租 板块
 */

interface SaleApi {


    /**
     * 我发布的拼床
     */
    @retrofit2.http.GET("sale/%s/my")
    fun getMySales(): Observable<Response<List<MySale>>>

    /**
     * 获取拼床详情
     */
    @retrofit2.http.GET("sale/%s/detail")
    fun getSaleDetail(@retrofit2.http.Query("id") id: String?): Observable<Response<BedSaleItem>>

    /**
     * GETs the same sale/%s/state path that updateSaleState writes with PUT, answering with a
     * CostBeforeRoomRefresh. A null id drops the id key from the URL.
     */
    @retrofit2.http.GET("sale/%s/state")
    fun getSaleState(@retrofit2.http.Query("id") id: String?): Observable<Response<CostBeforeRoomRefresh>>

    /**
     * 修改拼床上下架状态
     */
    @retrofit2.http.PUT("sale/%s/state")
    fun updateSaleState(@retrofit2.http.Body body: SaleStateParamBuilder?): Observable<Response<Boolean>>

    /**
     * Shares its path with getCityInputTips, which adds a city key. This form sends only keywords.
     */
    @retrofit2.http.GET("v2/maps/%s/inputtips")
    fun getInputTips(@retrofit2.http.Query("keywords") keywords: String?): Observable<Response<List<PoiResult>>>

    /**
     * Posts feedback for a sale and answers with an Evaluate. getSaleFeedbacks reads the same path
     * with GET.
     */
    @retrofit2.http.POST("feedbacks/%s/sale")
    fun postSaleFeedback(@retrofit2.http.Body body: SaleFeedbackParamBuilder?): Observable<Response<Evaluate>>

    /**
     * POST counterpart of getVisitorContact on the same path. The Any result leaves the payload
     * unmapped to a specific class.
     */
    @retrofit2.http.POST("sale/%s/visitorcontact")
    fun postVisitorContact(@retrofit2.http.Body body: VisitContactParam?): Observable<Response<Any>>

    /**
     * Sits under the v3 views prefix and is keyed by sale_id, while getSaleDetail uses id.
     */
    @retrofit2.http.GET("v3/views/%s/sale")
    fun getViewUserSale(@retrofit2.http.Query("sale_id") saleId: String?): Observable<Response<ViewUserSale>>

    /**
     * 发布拼床
     */
    @retrofit2.http.POST("v3/sale/%s")
    fun createSale(@retrofit2.http.Body body: SaleCreateParamBuilder): Observable<Response<BedSaleItem>>

    /**
     * Both ids are optional query values, and Retrofit leaves out any key whose value is null. For
     * example, visitor_uid 7 with a null sale_id produces only ?visitor_uid=7.
     */
    @retrofit2.http.GET("sale/%s/visitorcontact")
    fun getVisitorContact(@retrofit2.http.Query("visitor_uid") visitor_uid: String?, @retrofit2.http.Query("sale_id") sale_id: String?): Observable<Response<VisitContact>>

    /**
     * Despite the get prefix, this is a POST that carries the sale id in the body, not in the
     * query string.
     */
    @retrofit2.http.POST("snapshot/%s/sale")
    fun getSaleSnapshot(@retrofit2.http.Body saleid: SaleIdParamBuilder?): Observable<Response<SnapshotBedResult>>

    /**
     * 查询拼床的屏蔽状态
     */
    @retrofit2.http.POST("views/%s/saleshield")
    fun checkSaleShield(@retrofit2.http.Body body: SaleIdParamBuilder?): Observable<Response<Boolean>>

    /**
     * Pairs with createSale on the v3/sale/%s path: POST creates and PUT updates. Both answer with
     * a BedSaleItem.
     */
    @retrofit2.http.PUT("v3/sale/%s")
    fun updateSale(@retrofit2.http.Body sale: SaleEditParamBuilder?): Observable<Response<BedSaleItem>>

    /**
     * GET on the refresh path returns a CostBeforeRoomRefresh for the id. refreshSale POSTs to the
     * same path with the id in the body.
     */
    @retrofit2.http.GET("sale/%s/refresh")
    fun getSaleRefresh(@retrofit2.http.Query("id") id: String?): Observable<Response<CostBeforeRoomRefresh>>

    /**
     * 刷新拼床
     */
    @retrofit2.http.POST("sale/%s/refresh")
    fun refreshSale(@retrofit2.http.Body idParamBuilder: IdParamBuilder?): Observable<Response<Boolean>>

    /**
     * Takes no arguments and answers with the same VisitPageResult type that getLatestVisitor
     * returns.
     */
    @retrofit2.http.GET("sale/%s/visitorcount")
    fun getVisitorCount(): Observable<Response<VisitPageResult>>

    /**
     * Pages visitors with a sequence string. A null sequence omits the parameter.
     */
    @retrofit2.http.GET("sale/%s/latestvisitor")
    fun getLatestVisitor(@retrofit2.http.Query("sequence") sequence: String?): Observable<Response<VisitPageResult>>

    @retrofit2.http.DELETE("v2/sale/%s")
    fun deleteSale(@retrofit2.http.Query("id") id: String): Observable<Response<Boolean>>

    /**
     * Combines Int page paging with the sale_id filter. A null saleId leaves only page in the
     * query.
     */
    @retrofit2.http.GET("feedbacks/%s/sale")
    fun getSaleFeedbacks(@retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("sale_id") saleId: String?): Observable<Response<PageResult<Evaluate>>>

    /**
     * Returns an unpaged list of SnapshotBed entries.
     */
    @retrofit2.http.GET("sale/%s/all")
    fun getAllSnapshotBeds(): Observable<Response<List<SnapshotBed>>>

    /**
     * 搜索拼床
     */
    @kotlin.jvm.JvmSuppressWildcards
    @retrofit2.http.GET("search/%s/sale")
    fun searchSale(@retrofit2.http.QueryMap queryMap: Map<String, Any>): Observable<Response<PageResult<SaleResultItem>>>

    /**
     * Same endpoint as getInputTips with a city filter added. With both values set, the query
     * carries city and keywords, and either key is dropped when its value is null.
     */
    @retrofit2.http.GET("v2/maps/%s/inputtips")
    fun getCityInputTips(@retrofit2.http.Query("city") city: String?, @retrofit2.http.Query("keywords") keywords: String?): Observable<Response<List<PoiResult>>>

    /**
     * Keyed by sale_id on the stateputonbuysetting path, and answers with a Buysetting.
     */
    @retrofit2.http.GET("sale/%s/stateputonbuysetting")
    fun getSaleBuysetting(@retrofit2.http.Query("sale_id") saleId: String?): Observable<Response<Buysetting>>

    /**
     * id is typed Any?, so Retrofit sends any non-null value in its toString form. An Int 12 goes
     * out as id=12.
     */
    @retrofit2.http.GET("sales/%s/checkvisitcontact")
    fun checkVisitContact(@retrofit2.http.Query("id") id: Any?, @retrofit2.http.Query("sale_id") saleId: String?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.VisitContact>>

    /**
     * Same VisitContactParam body and Any result as postVisitorContact, but on the sales/%s path
     * family.
     */
    @retrofit2.http.POST("sales/%s/contactvisitor")
    fun contactVisitor(@retrofit2.http.Body param: im.zuber.android.beans.dto.user.VisitContactParam?): io.reactivex.Observable<im.zuber.android.beans.Response<Any>>

    /**
     * Posts a FileTokenParamBuilder as the body and answers with a BedSaleItem.
     */
    @retrofit2.http.POST("sales/%s/editsale")
    fun editSale(@retrofit2.http.Body param: im.zuber.android.api.params.file.FileTokenParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.sale.BedSaleItem>>

    /**
     * Same body and result types as postSaleFeedback, posted under the sales/%s family.
     */
    @retrofit2.http.POST("sales/%s/feedback")
    fun feedback(@retrofit2.http.Body body: im.zuber.android.api.params.user.SaleFeedbackParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.evaluate.Evaluate>>

    /**
     * bed_id is typed Any?, so a number or a string both reach the URL through toString, and null
     * omits the key.
     */
    @retrofit2.http.GET("sales/%s/buysetting")
    fun getBuysetting(@retrofit2.http.Query("bed_id") bedId: Any?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Buysetting>>

    /**
     * Queried by bed_id, while getSaleRefresh uses id. Both return a CostBeforeRoomRefresh.
     */
    @retrofit2.http.GET("sales/%s/costbeforerefresh")
    fun getCostBeforeRefresh(@retrofit2.http.Query("bed_id") bedId: Any?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.CostBeforeRoomRefresh>>

    /**
     * Same parameter and result shape as getCostBeforeRefresh, on the refreshcost path.
     */
    @retrofit2.http.GET("sales/%s/refreshcost")
    fun getRefreshCost(@retrofit2.http.Query("bed_id") bedId: Any?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.CostBeforeRoomRefresh>>

    @retrofit2.http.GET("sales/%s/saleresults")
    fun getSaleResults(@retrofit2.http.QueryMap params: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.sale.SaleResultItem>>>

    /**
     * Unpaged list with the same element type as getAllSnapshotBeds.
     */
    @retrofit2.http.GET("sales/%s/snapshotbeds")
    fun getSnapshotBeds(): io.reactivex.Observable<im.zuber.android.beans.Response<List<im.zuber.android.beans.dto.bed.SnapshotBed>>>

    /**
     * No parameters. Returns the VisitPageResult shape that getVisits also uses.
     */
    @retrofit2.http.GET("sales/%s/visitcount")
    fun getVisitCount(): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.ext.VisitPageResult>>

    /**
     * The sequence is typed Any?. A null value omits the key, and other values are sent through
     * toString.
     */
    @retrofit2.http.GET("sales/%s/visits")
    fun getVisits(@retrofit2.http.Query("sequence") sequence: Any?): io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.ext.VisitPageResult>>

    /**
     * Sends city and query. The input-tips calls use the key keywords instead.
     */
    @retrofit2.http.GET("sales/%s/searchpoi")
    fun searchPoi(@retrofit2.http.Query("city") city: Any?, @retrofit2.http.Query("query") query: String?): io.reactivex.Observable<im.zuber.android.beans.Response<List<im.zuber.android.beans.dto.PoiResult>>>

    /**
     * POST form of the state change that updateSaleState sends with PUT, using the same
     * SaleStateParamBuilder body.
     */
    @retrofit2.http.POST("sales/%s/setsalestate")
    fun setSaleState(@retrofit2.http.Body builder: im.zuber.android.api.params.sale.SaleStateParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>>

    /**
     * Takes the same SaleIdParamBuilder body as checkSaleShield, posted to shieldsale.
     */
    @retrofit2.http.POST("sales/%s/shieldsale")
    fun shieldSale(@retrofit2.http.Body saleIdParamBuilder: im.zuber.android.api.params.SaleIdParamBuilder?): io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>>
}
