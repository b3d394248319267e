/*
 * Opens the screen that fits a contract's state. The id from getRelativePath() is parsed as a
 * long, and the contract is fetched from the auth service with a LoadingDialog handed to the
 * observer. onData then picks one of four activities. Contracts with supportPay go to the V2 sign
 * screen, the payment detail screen or the lease screen; other contracts go to the older sign
 * screen or the lease screen. An unparsable id shows an error toast, and so do API errors.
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
 * 保证金/合同详情页
 */
@FilterModel(value = "app/contract_detail/", placeHolder = "查看合同 >")
public class ContractDetailRouteHandler extends BaseFilter {
    public ContractDetailRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String contractId = getRelativePath();
        // Long.parseLong throws NumberFormatException for a null or non-numeric path. It is shown
        // as an error before the request or the LoadingDialog is created.
        long id;
        try {
            id = Long.parseLong(contractId);
        } catch (NumberFormatException e) {
            // Unlike the contract-pay handler, which returns silently on a bad id, this handler
            // shows a fixed error message first.
            ToastUtil.showError(context, "合同编号无效");
            return;
        }
        ApiClient.getInstance().getAuthService().getContract(id)
                .compose(RxSchedulers.io())
                .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                    @Override
                    public void onApiError(int code, String error) {
                        super.onApiError(code, error);
                        // The toast is shown after the observer's own error handling has run.
                        ToastUtil.showError(context, error);
                    }

                    @Override
                    public void onData(final Contract contract) {
                        // supportPay picks between the two decision trees. In both,
                        // isAwaitingOtherSign is tested first, so a contract that is awaiting the
                        // other party and also reports isSigned() still goes to a sign screen.
                        if (contract.supportPay) {
                            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                                // The sign screens read the contract under EXTRA_CONTRACT_EARNEST,
                                // while the payment detail and lease screens read EXTRA_CONTRACT.
                                IntentBuilder.from(context)
                                        .setTargetClass(ContractLeaseV2SignActivity.class)
                                        .putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                                        .startActivity();
                            } else if (contract.isSigned()) {
                                // Only payable contracts reach ContractPaymentDetailActivity once
                                // signed.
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
                            // Without supportPay there is no isSigned() branch, so a signed
                            // contract falls through to ContractLeaseActivity.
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
