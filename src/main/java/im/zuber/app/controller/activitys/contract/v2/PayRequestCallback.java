/*
 * Handles the payContract response. On an API error, the server message is shown in a dialog. On
 * success, event code 4126 is posted first, which the activity's onMessageEvent answers by
 * reloading the contract. A success dialog then follows, and its button reloads again through
 * ReloadClickListener. The activity and ids are reached through the stored confirm listener.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.app.Dialog;

import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;

import api.observer.DataDialogObserver;

import app.event.message.EventBusManager;

import app.dialog.ConfirmDialog;

public class PayRequestCallback extends DataDialogObserver<ContractPay> {
    public final PayConfirmClickListener confirmListener;

    public PayRequestCallback(PayConfirmClickListener confirmListener, Dialog loadingDialog) {
        super(loadingDialog);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onApiError(int errno, String message) {
        super.onApiError(errno, message);
        new ConfirmDialog.Builder(ContractPaymentDetailActivity.getPayFailContext(confirmListener.walletCallback.activity))
                .setContent(message)
                .setPositiveButton(R.string.enter, null)
                .show();
    }

    @Override
    public void onData(ContractPay contractPay) {
        EventBusManager.getInstance().post(4126);
        new ConfirmDialog.Builder(ContractPaymentDetailActivity.getPaySuccessContext(confirmListener.walletCallback.activity))
                .setContent("支付成功")
                .setPositiveButton(R.string.enter, new ReloadClickListener(this))
                .show();
    }
}
