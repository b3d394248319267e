package api.service;

import im.zuber.android.api.params.insurance.InsuranceAddressCreateParamBuilder;
import im.zuber.android.api.params.insurance.InsuranceCreateParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.android.beans.dto.insurance.InsuranceSetting;

public interface InsuranceApi {
    @wm.o_2("insurance/%s/address")
    bg.z_2<Response<InsuranceAddress>> createInsuranceAddress(
            @wm.a_2 InsuranceAddressCreateParamBuilder param);

    /**
     * plan_code is a single int bound to a parameter named planCodes. address_type and address_id
     * are both Strings, so swapping them still compiles.
     */
    @wm.f_2("insurance/%s/setting")
    bg.z_2<Response<InsuranceSetting>> getInsuranceSetting(
            @wm.t_2("address_type") String addressType,
            @wm.t_2("address_id") String addressId,
            @wm.t_2("plan_code") int planCodes);

    @wm.f_2("insurance/%s/address")
    bg.z_2<Response<PageResult<InsuranceAddress>>> getInsuranceAddresses(
            @wm.t_2("keyword") String keyword,
            @wm.t_2("page") int page);

    /**
     * Shares its path with createInsurance, just as the two address methods share theirs, so path
     * edits come in pairs.
     */
    @wm.f_2("insurance/%s")
    bg.z_2<Response<PageResult<InsuranceItem>>> getInsurances(
            @wm.t_2("page") int page);

    @wm.f_2("insurance/%s/detail")
    bg.z_2<Response<InsuranceItem>> getInsuranceDetail(
            @wm.t_2("id") long id);

    @wm.o_2("insurance/%s")
    bg.z_2<Response<InsuranceItem>> createInsurance(
            @wm.a_2 InsuranceCreateParamBuilder param);
}
