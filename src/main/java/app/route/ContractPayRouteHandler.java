/*
 * Routes a contract payment link to the screen for that contract's state. The path id is parsed as
 * a long, and the contract is fetched from the auth service with a LoadingDialog given to the
 * observer. onData then applies the same four-way choice as the contract detail handler. Payable
 * contracts go to the V2 sign, payment detail or lease screen; others go to the older sign screen
 * or the lease screen. An unparsable id ends the call with no feedback.
 */
package app.route;

import android.content.Context;

import api.ApiClient;
import api.observer.DataDialogObserver;
import app.contract.ContractStatusUtils;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.dialog.select.LoadingDialog;
import app.util.ToastUtil;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseV2SignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractPaymentDetailActivity;
import navigation.IntentBuilder;

/**
 * 合同支付入口
 */
@FilterModel(value = "app/contractpay/", placeHolder = "查看合同 >")
public class ContractPayRouteHandler extends BaseFilter {
    public ContractPayRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String contractId = getRelativePath();
        // parseLong throws NumberFormatException on a null or non-numeric path; such a link is
        // ignored before any request or LoadingDialog exists.
        long id;
        try {
            id = Long.parseLong(contractId);
        } catch (NumberFormatException e) {
            // Returning here means no toast, no dialog and no request for a bad id.
            return;
        }
        ApiClient.getInstance().getAuthService().getContract(id)
                .compose(RxSchedulers.io())
                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                    @Override
                    public void onApiError(int code, String error) {
                        super.onApiError(code, error);
                        // API errors are toasted on the route's context after the observer's
                        // default handling.
                        ToastUtil.showError(context, error);
                    }

                    @Override
                    public void onData(final Contract contract) {
                        // The supportPay flag on the fetched contract, not anything in the link,
                        // decides which set of screens is used.
                        if (contract.supportPay) {
                            // Awaiting the other party's signature is checked before isSigned(),
                            // so that state always wins when both hold.
                            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseV2SignActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                                        .startActivity();
                            } else if (contract.isSigned()) {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractPaymentDetailActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT", contract)
                                        .startActivity();
                            } else {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT", contract)
                                        .startActivity();
                            }
                        } else {
                            // Non-payable contracts never reach the payment detail screen; a
                            // signed one falls to ContractLeaseActivity.
                            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseSignActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                                        .startActivity();
                            } else {
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT", contract)
                                        .startActivity();
                            }
                        }
                    }
                });

    }
}
