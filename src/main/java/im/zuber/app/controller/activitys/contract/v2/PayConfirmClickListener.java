/*
 * Handles the confirm button of the payment dialog. It copies the contract id, amount and pay id
 * held by WalletBalanceCallback into a ContractPayParamBuilder and submits payContract. The
 * request is tied to the activity's DESTROY event, and PayRequestCallback handles the result
 * behind a loading dialog. This listener is kept in PayRequestCallback so that later steps can
 * reach the wallet callback and its activity.
 */
package im.zuber.app.controller.activitys.contract.v2;

import rx.RxSchedulers;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;

import im.zuber.android.api.params.contracts.ContractPayParamBuilder;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

public class PayConfirmClickListener implements View.OnClickListener {
    public final WalletBalanceCallback walletCallback;

    public PayConfirmClickListener(WalletBalanceCallback walletCallback) {
        this.walletCallback = walletCallback;
    }

    @Override
    public void onClick(View v) {
        ContractPayParamBuilder builder = new ContractPayParamBuilder();
        builder.contractId = walletCallback.contractId;
        builder.amount = walletCallback.amount;
        builder.payId = walletCallback.payId;

        ApiClient.getInstance().getLoginUser().payContract(builder).compose(walletCallback.activity.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain())
                .subscribe(new PayRequestCallback(
                        this,
                        new LoadingDialog(ContractPaymentDetailActivity.getPayRequestContext(walletCallback.activity))
                ));
    }
}
