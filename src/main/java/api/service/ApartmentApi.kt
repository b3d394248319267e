package api.service

import im.zuber.android.api.params.apartment.IdsParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.apartment.ApartmentBean
import im.zuber.android.beans.dto.apartment.ApartmentWraper
import im.zuber.android.beans.dto.apartment.RoomBean
import im.zuber.android.beans.dto.apartment.ViewApartmentBean

/**
 * Every path here carries one %s segment after the resource name, as in the other service
 * interfaces; versioned paths elsewhere put it after the version and resource name.
 */
interface ApartmentApi {

    /**
     * 搜索 Apartment
     */
    @wm.f_2("search/%s/apartment")
    fun searchApartment(@wm.u_2 queryMap: Map<String, Any>): bg.z_2<Response<PageResult<ApartmentWraper>>>

    /**
     * Takes its IDs in a body object rather than a query key, unlike the view getters below, and
     * the body may be null.
     */
    @wm.o_2("views/%s/clickphone")
    fun clickPhone(@wm.a_2 body: IdsParamBuilder?): bg.z_2<Response<String>>

    /**
     * 浏览某一个 Apartment
     */
    @wm.f_2("views/%s/apartment")
    fun getViewApartment(@wm.t_2("apartment_id") apartmentId: String?): bg.z_2<Response<ViewApartmentBean>>

    /**
     * 浏览 Apartment 的户型
     */
    @wm.f_2("views/%s/layout")
    fun getViewLayout(@wm.t_2("layout_id") layoutId: Int?): bg.z_2<Response<ViewApartmentBean>>

    /**
     * 查询我的 Apartment
     */
    @wm.f_2("apartment/%s/my")
    fun getMyApartments(@wm.t_2("page") page: Int): bg.z_2<Response<PageResult<ApartmentBean>>>

    /**
     * 获取 Apartment
     */
    @wm.f_2("apartment/%s/detail")
    fun getApartmentDetail(@wm.t_2("id") apartmentId: String): bg.z_2<Response<ApartmentBean>>

    /**
     * Sends the ID under the same "id" key as getApartmentDetail but reads the result as a
     * RoomBean. The parameter is a String, so an Int layout ID from getViewLayout has to be
     * converted first.
     */
    @wm.f_2("apartment/%s/layout")
    fun getApartmentLayout(@wm.t_2("id") idString: String): bg.z_2<Response<RoomBean>>

}
