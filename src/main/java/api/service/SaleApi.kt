package api.service

import bg.z_2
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
    @wm.f_2("sale/%s/my")
    fun getMySales(): z_2<Response<List<MySale>>>

    /**
     * 获取拼床详情
     */
    @wm.f_2("sale/%s/detail")
    fun getSaleDetail(@wm.t_2("id") id: String?): z_2<Response<BedSaleItem>>

    /**
     * Shares its path with updateSaleState but is bound with a different annotation. It takes the
     * ID as a query key and returns the same CostBeforeRoomRefresh type as getSaleRefresh.
     */
    @wm.f_2("sale/%s/state")
    fun getSaleState(@wm.t_2("id") id: String?): z_2<Response<CostBeforeRoomRefresh>>

    /**
     * 修改拼床上下架状态
     */
    @wm.p_2("sale/%s/state")
    fun updateSaleState(@wm.a_2 body: SaleStateParamBuilder?): z_2<Response<Boolean>>

    /**
     * Same path as getCityInputTips; this variant sends only the keywords key, with no city.
     */
    @wm.f_2("v2/maps/%s/inputtips")
    fun getInputTips(@wm.t_2("keywords") keywords: String?): z_2<Response<List<PoiResult>>>

    @wm.o_2("feedbacks/%s/sale")
    fun postSaleFeedback(@wm.a_2 body: SaleFeedbackParamBuilder?): z_2<Response<Evaluate>>

    @wm.o_2("sale/%s/visitorcontact")
    fun postVisitorContact(@wm.a_2 body: VisitContactParam?): z_2<Response<Any>>

    @wm.f_2("v3/views/%s/sale")
    fun getViewUserSale(@wm.t_2("sale_id") saleId: String?): z_2<Response<ViewUserSale>>

    /**
     * 发布拼床
     */
    @wm.o_2("v3/sale/%s")
    fun createSale(@wm.a_2 body: SaleCreateParamBuilder): z_2<Response<BedSaleItem>>

    /**
     * Shares its path with postVisitorContact and selects one contact by visitor and sale; either
     * key may be null.
     */
    @wm.f_2("sale/%s/visitorcontact")
    fun getVisitorContact(@wm.t_2("visitor_uid") visitor_uid: String?, @wm.t_2("sale_id") sale_id: String?): z_2<Response<VisitContact>>

    /**
     * Named as a getter but takes a SaleIdParamBuilder body, the same body type as
     * checkSaleShield.
     */
    @wm.o_2("snapshot/%s/sale")
    fun getSaleSnapshot(@wm.a_2 saleid: SaleIdParamBuilder?): z_2<Response<SnapshotBedResult>>

    /**
     * 查询拼床的屏蔽状态
     */
    @wm.o_2("views/%s/saleshield")
    fun checkSaleShield(@wm.a_2 body: SaleIdParamBuilder?): z_2<Response<Boolean>>

    @wm.p_2("v3/sale/%s")
    fun updateSale(@wm.a_2 sale: SaleEditParamBuilder?): z_2<Response<BedSaleItem>>

    /**
     * Same path as refreshSale. This one passes the ID as a query key and returns
     * CostBeforeRoomRefresh, while refreshSale sends an IdParamBuilder body and returns only a
     * Boolean.
     */
    @wm.f_2("sale/%s/refresh")
    fun getSaleRefresh(@wm.t_2("id") id: String?): z_2<Response<CostBeforeRoomRefresh>>

    /**
     * 刷新拼床
     */
    @wm.o_2("sale/%s/refresh")
    fun refreshSale(@wm.a_2 idParamBuilder: IdParamBuilder?): z_2<Response<Boolean>>

    @wm.f_2("sale/%s/visitorcount")
    fun getVisitorCount(): z_2<Response<VisitPageResult>>

    /**
     * Pages by a sequence string, unlike getSaleFeedbacks, which takes an Int page number.
     */
    @wm.f_2("sale/%s/latestvisitor")
    fun getLatestVisitor(@wm.t_2("sequence") sequence: String?): z_2<Response<VisitPageResult>>

    /**
     * The ID is non-null here, while most other ID parameters in this interface accept null.
     */
    @wm.b_2("v2/sale/%s")
    fun deleteSale(@wm.t_2("id") id: String): z_2<Response<Boolean>>

    @wm.f_2("feedbacks/%s/sale")
    fun getSaleFeedbacks(@wm.t_2("page") page: Int, @wm.t_2("sale_id") saleId: String?): z_2<Response<PageResult<Evaluate>>>

    @wm.f_2("sale/%s/all")
    fun getAllSnapshotBeds(): z_2<Response<List<SnapshotBed>>>

    /**
     * 搜索拼床
     */
    @qj.m_2
    @wm.f_2("search/%s/sale")
    fun searchSale(@wm.u_2 queryMap: Map<String, Any>): z_2<Response<PageResult<SaleResultItem>>>

    /**
     * Same path as getInputTips with an added city key; both keys accept null.
     */
    @wm.f_2("v2/maps/%s/inputtips")
    fun getCityInputTips(@wm.t_2("city") city: String?, @wm.t_2("keywords") keywords: String?): z_2<Response<List<PoiResult>>>

    @wm.f_2("sale/%s/stateputonbuysetting")
    fun getSaleBuysetting(@wm.t_2("sale_id") saleId: String?): z_2<Response<Buysetting>>


}
