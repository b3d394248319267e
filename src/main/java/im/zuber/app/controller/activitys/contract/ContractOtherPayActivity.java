/*
 * Collects an amount and a remark for a contract and pays it from the logged-in user's wallet
 * through payOtherExpenses. onCreate reads the required contract id, attaches the amount watcher
 * and sets up a throttled submit-click pipeline. A click checks the inputs, fetches the wallet,
 * and then either asks the user to confirm the payment or offers a recharge for the shortfall. A
 * confirmed payment ends with a success dialog that finishes the activity, carrying the
 * ContractPay result under "RESULT_DATA". Both network calls are bound to the DESTROY event, and
 * onDestroy detaches the watcher.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.android.api.params.contracts.ContractPayParamBuilder;
import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.wallet.RechargeAccountActivity;
import im.zuber.common.views.BottomButton;

import java.util.concurrent.TimeUnit;

import api.observer.DataDialogObserver;

import com.jakewharton.rxbinding2.view.RxView;

import app.dialog.ConfirmDialog;

import watcher.TextWatcherAdapter;

import api.ApiClient;

import rx.RxSchedulers;
import app.dialog.select.LoadingDialog;

public class ContractOtherPayActivity extends ZuberActivity {
    /**
     * contract id long value, required
     */
    public static final String contractIdExtraKey = "EXTRA_CONTRACT_ID";
    /**
     * Contract id taken from the launching intent; onCreate has made sure it is positive before
     * any payment code can read it.
     */
    public long contractId;

    /**
     * The amount field's text is parsed again at each stage: during validation, when the wallet
     * arrives, and when the payment is confirmed.
     */
    public EditText amountEdit;
    public EditText remarkEdit;
    public BottomButton submitButton;
    /**
     * Enables the submit button only while the amount text is non-empty. The null check is needed
     * because the watcher is attached before submitButton is assigned in onCreate.
     */
    public final TextWatcherAdapter amountWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (submitButton != null) {
                submitButton.setEnabled(!TextUtils.isEmpty(s));
            }
        }
    };

    /**
     * The result must be started with this intent, or an equivalent one carrying a long under
     * contractIdExtraKey; without it onCreate cancels at once.
     */
    public static Intent createIntent(Context context, long contractId) {
        Intent intent = new Intent(context, ContractOtherPayActivity.class);
        intent.putExtra(contractIdExtraKey, contractId);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the id is checked, so the views exist even on the path
        // that cancels straight away.
        setContentView(R.layout.activity_contract_other_pay);

        if (!getIntent().hasExtra(contractIdExtraKey)) {
            // Without the extra there is no contract to pay, so the activity cancels before any
            // view is wired.
            cancelAndFinish();
            return;
        }

        // A missing or zero value falls back to 0 and is rejected by the check below, just like a
        // negative id.
        contractId = getIntent().getLongExtra(contractIdExtraKey, 0);
        if (contractId <= 0) {
            cancelAndFinish();
            return;
        }

        amountEdit = findViewById(R.id.other_expenses_amount);
        amountEdit.addTextChangedListener(this.amountWatcher);
        remarkEdit = findViewById(R.id.other_expenses_remark);
        submitButton = findViewById(R.id.bottom_button);
        // Lets the remark field grow to any number of lines rather than being capped.
        remarkEdit.setMaxLines(Integer.MAX_VALUE);

        // throttleFirst keeps only the first tap in each 1500 ms window, so a double tap does not
        // start two wallet requests and two dialogs.
        RxView.clicks(submitButton.getEnterButton())
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // 1, 检查输入金额是否合法
                    if (TextUtils.isEmpty(amountEdit.getText())) {
                        // Stops with a toast when the amount is empty; the watcher normally
                        // disables the button in that state already.
                        ToastUtil.show(context, "请输入金额");
                        return;
                    }
                    try {
                        // Only checks the input here; the parsed value is thrown away and parsed
                        // again after the wallet loads.
                        double amount = Double.valueOf(amountEdit.getText().toString());
                        // Zero and negative amounts are rejected, for example "0" or "-5".
                        if (amount <= 0) {
                            ToastUtil.show(context, "输入金额不合法");
                            return;
                        }
                    } catch (NumberFormatException ignore) {
                        // Text that Double.valueOf cannot parse, such as "." on its own, ends up
                        // here with the same invalid-amount toast.
                        ToastUtil.show(context, "输入金额不合法");
                        return;
                    }

                    // A remark is required before any network call is made.
                    if (TextUtils.isEmpty(remarkEdit.getText())) {
                        ToastUtil.show(context, "请输入备注");
                        return;
                    }

                    // Loads the wallet to check the balance before any payment.
                    // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first,
                    // and the observer is given a LoadingDialog.
                    ApiClient.getInstance()
                            .getLoginUser()
                            .getBankWallet()
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new DataDialogObserver<BankWallet>(new LoadingDialog(context)) {
                                // Compares the wallet balance with the amount as it reads when the
                                // wallet arrives. If the balance covers the amount, a confirm
                                // dialog is shown; otherwise a recharge prompt is shown.
                                @Override
                                public void onData(@NonNull BankWallet walletAccount) {
                                    // 2, 提示弹窗
                                    double amount = Double.valueOf(amountEdit.getText().toString());

                                    // 2.1, check if user's balance is enough
                                    if ((walletAccount.walletBalance - amount) >= 0) {
                                        // The balance is enough, including an exact match: a
                                        // balance of 100 and an amount of 100 gives 0, which
                                        // passes the >= 0 test. The dialog shows the amount to two
                                        // decimals.
                                        new ConfirmDialog.Builder(ContractOtherPayActivity.this.context)
                                                .setContent(String.format("确定支付%s元？", TextHelper.formatTwoDecimals(amount)))
                                                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // 使用 api 调用支付
                                                        ContractPayParamBuilder builder = new ContractPayParamBuilder();
                                                        // The request carries the contract id, the amount
                                                        // re-read at confirm time, a payId of 0 and the
                                                        // remark text.
                                                        builder.contractId = contractId;
                                                        builder.amount = Double.valueOf(amountEdit.getText().toString());
                                                        builder.payId = 0L;
                                                        builder.remark = remarkEdit.getText().toString();

                                                        // Sends the payment for this contract, again bound
                                                        // to DESTROY and shown with its own loading dialog.
                                                        ApiClient.getInstance()
                                                                .getLoginUser()
                                                                .payOtherExpenses(builder)
                                                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                                .compose(RxSchedulers.applySchedulers())
                                                                .subscribe(new DataDialogObserver<ContractPay>(new LoadingDialog(ContractOtherPayActivity.this.context)) {
                                                                    // Keeps the base error handling, then shows the
                                                                    // server's error message in a dialog with a single
                                                                    // confirm button.
                                                                    @Override
                                                                    public void onApiError(int errCode, @Nullable String errMsg) {
                                                                        super.onApiError(errCode, errMsg);
                                                                        new ConfirmDialog.Builder(ContractOtherPayActivity.this.context)
                                                                                .setContent(errMsg)
                                                                                .setPositiveButton(R.string.enter, null)
                                                                                .show();
                                                                    }

                                                                    // On success, the activity stays open until the user
                                                                    // dismisses the success dialog.
                                                                    @Override
                                                                    public void onData(@NonNull ContractPay contractPay) {
                                                                        new ConfirmDialog.Builder(ContractOtherPayActivity.this.context)
                                                                                .setContent("支付成功")
                                                                                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        // Returns the ContractPay to the caller under
                                                                                        // "RESULT_DATA" and finishes with an OK result.
                                                                                        Intent resultIntent = new Intent();
                                                                                        resultIntent.putExtra("RESULT_DATA", contractPay);
                                                                                        finishOkWithResult(resultIntent);
                                                                                    }
                                                                                })
                                                                                .show();
                                                                    }
                                                                });
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .show();
                                    } else {
                                        // Shortfall to top up. For example, a balance of 80 and an
                                        // amount of 100.5 gives 20.5, which the prompt shows to
                                        // two places.
                                        double missing = amount - walletAccount.walletBalance;
                                        // 2.1.1, prompt user to charge money
                                        new ConfirmDialog.Builder(ContractOtherPayActivity.this.context)
                                                .setContent(String.format("余额不足 (缺%s元)", TextHelper.twoPlacesFormat.format(missing)))
                                                .setPositiveButton("立即充值", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Opens the recharge screen with the exact
                                                        // shortfall. This activity stays open, so the user
                                                        // can submit again after topping up.
                                                        startActivity(RechargeAccountActivity.createRechargeIntent(
                                                                ContractOtherPayActivity.this.context,
                                                                missing));
                                                    }
                                                })
                                                .setNegativeButton(R.string.cancel, null)
                                                .show();
                                    }
                                }
                            });
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // amountEdit is still null when onCreate returned early on a bad id, so this guard skips
        // the removal in that case.
        if(amountEdit != null) {
            amountEdit.removeTextChangedListener(amountWatcher);
        }
    }
}
