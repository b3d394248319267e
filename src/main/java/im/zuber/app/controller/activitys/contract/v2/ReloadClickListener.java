/*
 * Handles the success-dialog button: it walks from PayRequestCallback through
 * PayConfirmClickListener to WalletBalanceCallback and reloads that contract on its activity.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final PayRequestCallback requestCallback;

    public ReloadClickListener(PayRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onClick(View v) {
        WalletBalanceCallback callback = requestCallback.confirmListener.walletCallback;

        ContractPaymentDetailActivity.loadContractById(callback.activity, callback.contractId);
    }
}
