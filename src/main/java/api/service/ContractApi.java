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

public interface ContractApi {
    /**
     * The category is fixed to "all" inside the path string, so callers cannot pick another; only
     * page varies.
     */
    @wm.f_2("contracts/%s?category=all")
    bg.z_2<Response<PageResult<Contract>>> getContracts(
            @wm.t_2("page") int page);

    @wm.o_2("v4/contracts/%s")
    bg.z_2<Response<Contract>> createLease(
            @wm.a_2 ContractLeaseCreateParamBuilder param);

    /**
     * Contract ids are long throughout this interface, unlike the String room and sale ids in
     * other interfaces.
     */
    @wm.f_2("contracts/%s/text")
    bg.z_2<Response<ContractView>> getContractText(
            @wm.t_2("id") long id);

    @wm.b_2("contracts/%s")
    bg.z_2<Response<Boolean>> deleteContract(
            @wm.t_2("id") long id);

    /**
     * Shares ContractResponseLeaseParamBuilder with respondLease and differs only by the "v4/"
     * prefix, so a builder change affects both.
     */
    @wm.o_2("v4/contracts/%s/response")
    bg.z_2<Response<Contract>> respondLeaseV4(
            @wm.a_2 ContractResponseLeaseParamBuilder param);

    /**
     * Keys come entirely from the caller's map, and nothing here fixes which are present.
     * previewContractV2 and previewCheckout take the same free-form map.
     */
    @wm.f_2("contracts/%s/preview")
    bg.z_2<Response<String>> previewContract(
            @wm.u_2 HashMap<String, Object> params);

    @wm.f_2("v2/contracts/%s/preview")
    bg.z_2<Response<String>> previewContractV2(
            @wm.u_2 HashMap<String, Object> params);

    @wm.o_2("contracts/%s/revoke")
    bg.z_2<Response<Contract>> revokeContract(
            @wm.a_2 ContractIdParamBuilder param);

    @wm.f_2("contracts/%s/detail")
    bg.z_2<Response<Contract>> getContractDetail(
            @wm.t_2("id") long contractId);


    @wm.o_2("contracts/%s/earnest")
    bg.z_2<Response<Contract>> createEarnest(
            @wm.a_2 ContractEarnestCreateParamBuilder param);

    @wm.o_2("contracts/%s/response")
    bg.z_2<Response<Contract>> respondLease(
            @wm.a_2 ContractResponseLeaseParamBuilder param);

    @wm.o_2("contracts/%s/earnestresponse")
    bg.z_2<Response<Contract>> respondEarnest(
            @wm.a_2 ContractResponseEarnestParamBuilder param);

    /**
     * There are four positional arguments, and skipCheckout and skipExpire are adjacent ints, so
     * swapping them still compiles.
     */
    @wm.f_2("contracts/%s/signed")
    bg.z_2<Response<PageResult<Contract>>> getSignedContracts(
            @wm.t_2("keyword") String keyword, @wm.t_2("skip_checkout") int skipCheckout,
            @wm.t_2("skip_expire") int skipExpire, @wm.t_2("page") int page);

    @wm.f_2("v2/contracts/%s/cancreate")
    bg.z_2<Response<Boolean>> canCreateContract();

    @wm.f_2("contracts/%s/dialog")
    bg.z_2<Response<List<Contract>>> getContractDialog(
            @wm.t_2("object_uid") String objectUid);

    @wm.o_2("contracts/%s/checkoutresponse")
    bg.z_2<Response<ContractCheckout>> respondCheckout(
            @wm.a_2 ContractResponseCheckoutparamBuilder param);

    @wm.f_2("contracts/%s/pending")
    bg.z_2<Response<List<Contract>>> getPendingContracts();

    /**
     * Same path as createCheckout; only the annotation and argument differ, so a path edit must
     * touch both.
     */
    @wm.b_2("contracts/%s/checkout")
    bg.z_2<Response<Boolean>> deleteCheckout(
            @wm.t_2("id") long checkoutId);

    @wm.o_2("contracts/%s/checkout")
    bg.z_2<Response<Contract>> createCheckout(
            @wm.a_2 ContractCheckoutCreateParamBuilder param);

    /**
     * Same path as createAgencyDeal, which takes a body instead of contract_id.
     */
    @wm.f_2("agency/%s/deal")
    bg.z_2<Response<DealBean>> getAgencyDeal(
            @wm.t_2("contract_id") long contractId);

    @wm.f_2("contracts/%s/checkoutpreview")
    bg.z_2<Response<String>> previewCheckout(
            @wm.u_2 HashMap<String, Object> params);

    @wm.f_2("agency/%s/validate")
    bg.z_2<Response<NetSignAuth>> getAgencyValidation(
            @wm.t_2("contract_id") long contractId);

    @wm.o_2("agency/%s/deal")
    bg.z_2<Response<DealBean>> createAgencyDeal(
            @wm.a_2 ContractNetsignIdParamBuilder param);
}
