/*
 * Declares Retrofit endpoints for insurance: creating and searching insured addresses, reading
 * plan settings, and listing, reading and creating insurance items. Each method maps to one HTTP
 * call and returns a cold RxJava 2 Observable wrapped in Response, with no state shared between
 * calls.
 */
package api.service;

import im.zuber.android.api.params.insurance.InsuranceAddressCreateParamBuilder;
import im.zuber.android.api.params.insurance.InsuranceCreateParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.android.beans.dto.insurance.InsuranceSetting;

public interface InsuranceApi {
    /**
     * createAddress posts the same builder type to the createaddress path.
     */
    @retrofit2.http.POST("insurance/%s/address")
    io.reactivex.Observable<Response<InsuranceAddress>> createInsuranceAddress(
            @retrofit2.http.Body InsuranceAddressCreateParamBuilder param);

    /**
     * planCodes is a single int sent under plan_code and always present. The two String keys drop
     * out when null.
     */
    @retrofit2.http.GET("insurance/%s/setting")
    io.reactivex.Observable<Response<InsuranceSetting>> getInsuranceSetting(
            @retrofit2.http.Query("address_type") String addressType,
            @retrofit2.http.Query("address_id") String addressId,
            @retrofit2.http.Query("plan_code") int planCodes);

    /**
     * Pages with the key page, while getAddressList uses page_num and searchAddress uses
     * current_page, so the paging key differs by method.
     */
    @retrofit2.http.GET("insurance/%s/address")
    io.reactivex.Observable<Response<PageResult<InsuranceAddress>>> getInsuranceAddresses(
            @retrofit2.http.Query("keyword") String keyword,
            @retrofit2.http.Query("page") int page);

    @retrofit2.http.GET("insurance/%s")
    io.reactivex.Observable<Response<PageResult<InsuranceItem>>> getInsurances(
            @retrofit2.http.Query("page") int page);

    @retrofit2.http.GET("insurance/%s/detail")
    io.reactivex.Observable<Response<InsuranceItem>> getInsuranceDetail(
            @retrofit2.http.Query("id") String id);

    @retrofit2.http.POST("insurance/%s")
    io.reactivex.Observable<Response<InsuranceItem>> createInsurance(
            @retrofit2.http.Body InsuranceCreateParamBuilder param);

    @retrofit2.http.POST("insurance/%s/createaddress")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.insurance.InsuranceAddress>> createAddress(@retrofit2.http.Body im.zuber.android.api.params.insurance.InsuranceAddressCreateParamBuilder param);

    /**
     * pageNum is an Object, so null leaves page_num out instead of sending a default.
     */
    @retrofit2.http.GET("insurance/%s/addresslist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.insurance.InsuranceAddress>>> getAddressList(@retrofit2.http.Query("keyword") String keyword, @retrofit2.http.Query("page_num") Object pageNum);

    /**
     * currentPage is likewise an Object, with null omitting the key.
     */
    @retrofit2.http.GET("insurance/%s/searchaddress")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.insurance.InsuranceAddress>>> searchAddress(@retrofit2.http.Query("keyword") String keyword, @retrofit2.http.Query("current_page") Object currentPage);
}
