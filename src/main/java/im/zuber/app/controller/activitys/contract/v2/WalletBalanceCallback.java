/*
 * Receives the wallet fetched by startPayment and picks the next dialog. It keeps the activity,
 * amount, contract id and pay id, which PayConfirmClickListener, RechargeClickListener and
 * ReloadClickListener read back later in the chain.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.app.Dialog;

import app.util.TextHelper;

import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.app.R;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

public class WalletBalanceCallback extends DataDialogObserver<BankWallet> {
    public final ContractPaymentDetailActivity activity;
    public final double amount;
    public final long contractId;
    public final long payId;

    public WalletBalanceCallback(ContractPaymentDetailActivity activity, Dialog loadingDialog, double amount, long contractId, long payId) {
        super(loadingDialog);
        this.activity = activity;
        this.amount = amount;
        this.contractId = contractId;
        this.payId = payId;
    }

    @Override
    public void onData(BankWallet bankWallet) {
        // A balance equal to the amount counts as enough. For example, balance 500 and amount 500
        // open the confirmation dialog, which submits the payment through PayConfirmClickListener.
        if (bankWallet.walletBalance - amount >= 0) { //账户余额充足
            //弹出确认支付的对话框
            new ConfirmDialog.Builder(ContractPaymentDetailActivity.getPayConfirmContext(activity))
                    .setContent(String.format("确定支付%s元？", TextHelper.formatTwoDecimals(amount)))
                    .setPositiveButton(R.string.enter, new PayConfirmClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // Example: amount 1200 and balance 1000 give a shortfall of 200, shown through
            // twoPlacesFormat and passed to the recharge screen.
            double shortfall = amount - bankWallet.walletBalance;
            new ConfirmDialog.Builder(ContractPaymentDetailActivity.getInsufficientBalanceContext(activity)).setContent(String.format("余额不足 (缺%s元)", TextHelper.twoPlacesFormat.format(shortfall)))
                    .setPositiveButton("立即充值", new RechargeClickListener(this, shortfall))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
