/*
 * Declares the Retrofit endpoints for the contract workflow: listing, viewing, previewing,
 * creating, responding to, revoking and deleting lease, earnest and checkout contracts, plus the
 * agency and net-sign deal calls. Retrofit turns each abstract method into one HTTP request. The
 * verb and relative path come from the annotation, the query string from @Query or @QueryMap
 * parameters, and the body from the @Body object, serialized by the converter the Retrofit
 * instance was built with. Every method returns an RxJava 2 Observable of the Response wrapper, so
 * nothing is sent until subscription, and each new subscription sends a fresh request. The
 * interface holds no state and the code imposes no order between calls.
 */
package api.service;

import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractEarnestCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractNetsignIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseCheckoutparamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseEarnestParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractCheckout;
import im.zuber.android.beans.dto.contracts.ContractView;
import im.zuber.android.beans.dto.contracts.netsign.DealBean;
import im.zuber.android.beans.dto.contracts.netsign.NetSignAuth;

import java.util.HashMap;
import java.util.List;

/**
 * An implementation comes only from Retrofit.create. Retrofit checks each method's annotations the
 * first time the method is invoked, or at create time when eager validation is on, so a malformed
 * annotation surfaces as a runtime exception there, not at compile time.
 */
public interface ContractApi {
    /**
     * The static category=all query is part of the relative URL and goes out on every call, and
     * Retrofit appends page after it. Because page is a primitive int it is always present: page 2
     * yields ...?category=all&page=2.
     */
    @retrofit2.http.GET("contracts/%s?category=all")
    io.reactivex.Observable<Response<PageResult<Contract>>> getContracts(
            @retrofit2.http.Query("page") int page);

    /**
     * createLeaseContract posts the same builder type to a different path, so which endpoint
     * receives a given builder depends only on which method the caller invokes.
     */
    @retrofit2.http.POST("v4/contracts/%s")
    io.reactivex.Observable<Response<Contract>> createLease(
            @retrofit2.http.Body ContractLeaseCreateParamBuilder param);

    /**
     * The id goes out under the key id as a decimal long. The result type is the same ContractView
     * that getContractView fetches from another path under the key contract_id.
     */
    @retrofit2.http.GET("contracts/%s/text")
    io.reactivex.Observable<Response<ContractView>> getContractText(
            @retrofit2.http.Query("id") long id);

    /**
     * A DELETE carrying the id only in the query string, with no request body; the Boolean is
     * whatever the server puts in the Response.
     */
    @retrofit2.http.DELETE("contracts/%s")
    io.reactivex.Observable<Response<Boolean>> deleteContract(
            @retrofit2.http.Query("id") long id);

    /**
     * Shares its builder type with respondLease and responseLease; only the v4 path prefix
     * separates it from respondLease.
     */
    @retrofit2.http.POST("v4/contracts/%s/response")
    io.reactivex.Observable<Response<Contract>> respondLeaseV4(
            @retrofit2.http.Body ContractResponseLeaseParamBuilder param);

    /**
     * Each map entry becomes one query parameter, in HashMap iteration order, which is
     * unspecified. Retrofit throws IllegalArgumentException for a null key or null value while
     * building the request, so callers must leave absent fields out of the map rather than map
     * them to null.
     */
    @retrofit2.http.GET("contracts/%s/preview")
    io.reactivex.Observable<Response<String>> previewContract(
            @retrofit2.http.QueryMap HashMap<String, Object> params);

    /**
     * Same map rules as previewContract; only the v2 path prefix differs, and the preview also
     * comes back as a String.
     */
    @retrofit2.http.GET("v2/contracts/%s/preview")
    io.reactivex.Observable<Response<String>> previewContractV2(
            @retrofit2.http.QueryMap HashMap<String, Object> params);

    /**
     * Identifies the contract through the body builder rather than a query parameter, unlike
     * deleteContract.
     */
    @retrofit2.http.POST("contracts/%s/revoke")
    io.reactivex.Observable<Response<Contract>> revokeContract(
            @retrofit2.http.Body ContractIdParamBuilder param);

    /**
     * contractId is sent under the key id, whereas getContract and the pay-history methods send
     * the key contract_id.
     */
    @retrofit2.http.GET("contracts/%s/detail")
    io.reactivex.Observable<Response<Contract>> getContractDetail(
            @retrofit2.http.Query("id") long contractId);


    /**
     * createContract posts this same builder type to the createcontract path.
     */
    @retrofit2.http.POST("contracts/%s/earnest")
    io.reactivex.Observable<Response<Contract>> createEarnest(
            @retrofit2.http.Body ContractEarnestCreateParamBuilder param);

    /**
     * Same body type as respondLeaseV4, without the v4 prefix.
     */
    @retrofit2.http.POST("contracts/%s/response")
    io.reactivex.Observable<Response<Contract>> respondLease(
            @retrofit2.http.Body ContractResponseLeaseParamBuilder param);

    /**
     * responseEarnest posts the same builder type to responseearnest; the two are distinct
     * endpoints.
     */
    @retrofit2.http.POST("contracts/%s/earnestresponse")
    io.reactivex.Observable<Response<Contract>> respondEarnest(
            @retrofit2.http.Body ContractResponseEarnestParamBuilder param);

    @retrofit2.http.GET("contracts/%s/signed")
    io.reactivex.Observable<Response<PageResult<Contract>>> getSignedContracts(
            @retrofit2.http.Query("keyword") String keyword, @retrofit2.http.Query("skip_checkout") int skipCheckout,
            @retrofit2.http.Query("skip_expire") int skipExpire, @retrofit2.http.Query("page") int page);

    /**
     * Takes no parameters, so the answer depends only on the request itself and whatever the
     * client adds to every call.
     */
    @retrofit2.http.GET("v2/contracts/%s/cancreate")
    io.reactivex.Observable<Response<Boolean>> canCreateContract();

    /**
     * Returns a plain List rather than a PageResult, so there is no paging parameter. A null
     * objectUid drops the object_uid key.
     */
    @retrofit2.http.GET("contracts/%s/dialog")
    io.reactivex.Observable<Response<List<Contract>>> getContractDialog(
            @retrofit2.http.Query("object_uid") String objectUid);

    /**
     * Unlike the other response calls, this one yields a ContractCheckout rather than a Contract.
     */
    @retrofit2.http.POST("contracts/%s/checkoutresponse")
    io.reactivex.Observable<Response<ContractCheckout>> respondCheckout(
            @retrofit2.http.Body ContractResponseCheckoutparamBuilder param);

    @retrofit2.http.GET("contracts/%s/pending")
    io.reactivex.Observable<Response<List<Contract>>> getPendingContracts();

    /**
     * Takes a checkout id, not a contract id, under the same key id that deleteContract uses.
     */
    @retrofit2.http.DELETE("contracts/%s/checkout")
    io.reactivex.Observable<Response<Boolean>> deleteCheckout(
            @retrofit2.http.Query("id") long checkoutId);

    /**
     * Returns a Contract, while respondCheckout returns a ContractCheckout.
     */
    @retrofit2.http.POST("contracts/%s/checkout")
    io.reactivex.Observable<Response<Contract>> createCheckout(
            @retrofit2.http.Body ContractCheckoutCreateParamBuilder param);

    /**
     * Uses the agency prefix, and the same path as createAgencyDeal; only GET versus POST decides
     * which of the two the server handles.
     */
    @retrofit2.http.GET("agency/%s/deal")
    io.reactivex.Observable<Response<DealBean>> getAgencyDeal(
            @retrofit2.http.Query("contract_id") long contractId);

    /**
     * Same query-map rules as previewContract, including the rejection of null values.
     */
    @retrofit2.http.GET("contracts/%s/checkoutpreview")
    io.reactivex.Observable<Response<String>> previewCheckout(
            @retrofit2.http.QueryMap HashMap<String, Object> params);

    @retrofit2.http.GET("agency/%s/validate")
    io.reactivex.Observable<Response<NetSignAuth>> getAgencyValidation(
            @retrofit2.http.Query("contract_id") long contractId);

    /**
     * The same ContractNetsignIdParamBuilder type is also posted by createNetsignDeal and
     * submitNetSign, each to its own path.
     */
    @retrofit2.http.POST("agency/%s/deal")
    io.reactivex.Observable<Response<DealBean>> createAgencyDeal(
            @retrofit2.http.Body ContractNetsignIdParamBuilder param);

    /**
     * Spelled with fully qualified names, but this is the same Response class the imports refer
     * to.
     */
    @retrofit2.http.GET("contracts/%s/checkcontractenabled")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> checkContractEnabled();

    @retrofit2.http.POST("contracts/%s/createcontract")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> createContract(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractEarnestCreateParamBuilder p);

    @retrofit2.http.POST("contracts/%s/createleasecontract")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> createLeaseContract(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder builder);

    @retrofit2.http.POST("contracts/%s/createnetsigndeal")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.netsign.DealBean>> createNetsignDeal(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractNetsignIdParamBuilder contractNetsignIdParamBuilder);

    /**
     * Returns the whole list at once, with no paging parameter.
     */
    @retrofit2.http.GET("contracts/%s/allcontracts")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.contracts.Contract>>> getAllContracts();

    /**
     * A long id under the key contract_id, matching getContractView and getContractPayHistory.
     */
    @retrofit2.http.GET("contracts/%s/contract")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> getContract(@retrofit2.http.Query("contract_id") long contractId);

    @retrofit2.http.GET("contracts/%s/contractlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.contracts.Contract>>> getContractList();

    /**
     * All four parameters are Object, so Retrofit sends each value's toString: Integer 1 becomes 1
     * and Boolean true becomes true. Passing null omits that key entirely, which an int parameter
     * would not allow.
     */
    @retrofit2.http.GET("contracts/%s/contractpage")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.contracts.Contract>>> getContractPage(@retrofit2.http.Query("keyword") Object keyword, @retrofit2.http.Query("unavailable") Object unavailable, @retrofit2.http.Query("outdate") Object outdate, @retrofit2.http.Query("next_page") Object nextPage);

    /**
     * Wraps the items in ResultItems rather than PageResult, so callers read them through a
     * different container type.
     */
    @retrofit2.http.GET("contracts/%s/contractpayhistory")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.ResultItems<im.zuber.android.beans.dto.contracts.ContractPay>>> getContractPayHistory(@retrofit2.http.Query("contract_id") long contractId);

    /**
     * type is a primitive int and is always sent, even when the caller leaves it at 0.
     */
    @retrofit2.http.GET("contracts/%s/contractpayprogress")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.ResultItems<im.zuber.android.beans.dto.contracts.ContractPay>>> getContractPayProgress(@retrofit2.http.Query("contract_id") long contractId, @retrofit2.http.Query("type") int type);

    @retrofit2.http.GET("contracts/%s/contractview")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.ContractView>> getContractView(@retrofit2.http.Query("contract_id") long contractId);

    /**
     * contractId is an int here while the other contract-id methods take a long, so values above
     * 2147483647 cannot be passed to this method.
     */
    @retrofit2.http.GET("contracts/%s/deal")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.netsign.DealBean>> getDeal(@retrofit2.http.Query("contract_id") int contractId);



    @retrofit2.http.POST("contracts/%s/responseearnest")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> responseEarnest(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractResponseEarnestParamBuilder params);

    /**
     * Overloads the method below on the same POST path. Java picks the overload from the
     * argument's static type, so passing a ContractPreviewParamBuilder or a
     * ContractResponseLeaseParamBuilder changes only what the body serializes.
     */
    @retrofit2.http.POST("contracts/%s/responselease")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> responseLease(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractPreviewParamBuilder param);

    @retrofit2.http.POST("contracts/%s/responselease")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> responseLease(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder param);

    /**
     * Takes the same builder type as responseLease but posts to a separate path.
     */
    @retrofit2.http.POST("contracts/%s/responseleasewithpay")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.Contract>> responseLeaseWithPay(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder builder);

    @retrofit2.http.POST("contracts/%s/revokecheckout")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> revokeCheckout(@retrofit2.http.Query("id") Object id);

    /**
     * Unlike getContractPage, unavailable and outdate are ints here and always go out; only
     * keyword and nextPage can be left off by passing null.
     */
    @retrofit2.http.GET("contracts/%s/searchcontracts")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.contracts.Contract>>> searchContracts(@retrofit2.http.Query("keyword") String keyword, @retrofit2.http.Query("unavailable") int unavailable, @retrofit2.http.Query("outdate") int outdate, @retrofit2.http.Query("next_page") Object nextPage);

    /**
     * The same builder type as createAgencyDeal and createNetsignDeal.
     */
    @retrofit2.http.POST("contracts/%s/submitnetsign")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.contracts.netsign.DealBean>> submitNetSign(@retrofit2.http.Body im.zuber.android.api.params.contracts.ContractNetsignIdParamBuilder contractNetsignIdParamBuilder);
}
