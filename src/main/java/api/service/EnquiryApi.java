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
     * The key "bed_id" takes an int here, while other interfaces pass bed ids as Strings. The key
     * string is what matters, not mBedId.
     */
    @wm.f_2("enquiry/%s")
    bg.z_2<Response<PageConsultResult<ConsultBean>>> getBedEnquiries(
            @wm.t_2("page") int page,
            @wm.t_2("my") int my,
            @wm.t_2("bed_id") int mBedId);

    @wm.f_2("enquiry/%s/all")
    bg.z_2<Response<PageResult<ConsultAllBean>>> getAllEnquiries(
            @wm.t_2("page") int i);

    /**
     * The reply is typed as Object, so callers get no typed fields back.
     */
    @wm.o_2("enquiry/%s/sale")
    bg.z_2<Response<Object>> createSaleEnquiry(
            @wm.a_2 SaleIdParamBuilder param);

    @wm.o_2("v4/enquiry/%s")
    bg.z_2<Response<Object>> createConsult(
            @wm.a_2 ConsultParamBuilder param);
}
