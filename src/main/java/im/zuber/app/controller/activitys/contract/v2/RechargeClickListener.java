/*
 * Opens the recharge screen from the insufficient-balance dialog, prefilled with the shortfall
 * rather than the full amount. For example, paying 1000 with a balance of 700 passes 300.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.view.View;

import im.zuber.app.controller.activitys.wallet.RechargeAccountActivity;

public class RechargeClickListener implements View.OnClickListener {
    public final WalletBalanceCallback walletCallback;
    public final double amount;

    public RechargeClickListener(WalletBalanceCallback walletCallback, double amount) {
        this.walletCallback = walletCallback;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        walletCallback.activity.startActivity(RechargeAccountActivity.createRechargeIntent(ContractPaymentDetailActivity.getRechargeContext(walletCallback.activity), Double.valueOf(amount)));
    }
}
