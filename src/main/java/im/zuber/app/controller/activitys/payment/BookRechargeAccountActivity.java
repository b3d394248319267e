/*
 * Shows a bank account for a transfer and lets the user confirm that the transfer was made.
 * onCreate reads up to three amounts from intent extras, wires copy buttons that put the shown
 * account fields on the clipboard, and calls loadBankAccount to fill those fields from the bank
 * API. The throttled confirm button starts a chain of dialogs: it fetches the wallet, shows
 * rechargeAmount minus the balance, and if the balance covers rechargeAmount, a last confirmation
 * calls finishOk. Both network calls are bound to the DESTROY event, and the retry button reloads
 * the account with a loading dialog.
 */
package im.zuber.app.controller.activitys.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import app.util.ToastUtil;
import app.util.TextHelper;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.android.beans.dto.bank.MyZuberBankAccount;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

import java.util.concurrent.TimeUnit;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import com.jakewharton.rxbinding2.view.RxView;

import com.klinker.android.link_builder.LinkBuilder;

import app.dialog.ConfirmDialog;

import highlight.HighlightColorUtil;

import io.reactivex.functions.Consumer;

public class BookRechargeAccountActivity extends ZuberActivity {

    /**
     * newIntent sets this as the intent action; no code in this class reads it.
     */
    public final static String ACTION_MODE_ACTIVITY_FINISH = "MODE_ACTIVITY_FINISH";

    public final static String EXTRA_RECHARGE_MONEY = "EXTRA_RECHARGE_MONEY";  //充值金额

    public final static String EXTRA_RECHARGE_BALANCE = "EXTRA_RECHARGE_BALANCE";  //账户余额

    /**
     * The amount the wallet balance must cover in the confirm flow, and the base for the remaining
     * amount shown after the wallet is fetched.
     */
    public final static String EXTRA_RECHARGE_AMOUNT = "EXTRA_RECHARGE_AMOUNT";

    public LoadingLayout loadingLayout;
    public TextView payAmountText;//需要支付的钱
    public TextView companyNameText;// 公司名称
    public TextView bankNumberText; //银行卡号
    public TextView bankNameText; //银行名称
    public TextView bankBranchText;//银行支行
    public TextView bankCityText;//银行城市
    public TextView bankCodeText;//银行码
    public View contentView;
    public View emptyView;
    /**
     * These boxed values stay null when the matching extra is missing from the launching intent.
     */
    public Double rechargeMoney;
    public Double balance;
    public Double rechargeAmount;

    /**
     * Writes all three extras, so the hasExtra checks in onCreate pass for any intent built here.
     */
    public static Intent newIntent(Context context, Double balance, Double rechargeMoney, Double rechargeAmount) {
        Intent intent = new Intent(context, BookRechargeAccountActivity.class);
        intent.setAction(ACTION_MODE_ACTIVITY_FINISH);
        intent.putExtra(EXTRA_RECHARGE_MONEY, rechargeMoney);
        intent.putExtra(EXTRA_RECHARGE_BALANCE, balance);
        intent.putExtra(EXTRA_RECHARGE_AMOUNT, rechargeAmount);
        return intent;
    }

    /**
     * May be null when the system gives no clipboard service; each copy listener checks this and
     * shows a toast instead.
     */
    public ClipboardManager clipboardManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_recharge_account);

        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The 0.00 default is used only if the key exists but holds no readable double, because
        // hasExtra guards each read.
        if (getIntent().hasExtra(EXTRA_RECHARGE_MONEY)) {
            rechargeMoney = getIntent().getDoubleExtra(EXTRA_RECHARGE_MONEY, 0.00d);
        }
        if (getIntent().hasExtra(EXTRA_RECHARGE_BALANCE)) {
            balance = getIntent().getDoubleExtra(EXTRA_RECHARGE_BALANCE, 0.00d);
        }
        if (getIntent().hasExtra(EXTRA_RECHARGE_BALANCE)) {
            rechargeAmount = getIntent().getDoubleExtra(EXTRA_RECHARGE_AMOUNT, 0.00d);
        }

        loadingLayout = (LoadingLayout)findViewById(R.id.loading_layout);

        payAmountText = (TextView) findViewById(R.id.recharge_account_payamount);
        contentView = findViewById(R.id.activity_book_recharge_account_view);
        emptyView = findViewById(R.id.activity_book_recharge_account_emptyview);

        // The pay amount is shown only for a positive rechargeMoney; otherwise the layout text
        // stays until a wallet fetch replaces it.
        if (rechargeMoney != null && rechargeMoney > 0) {
            payAmountText.setText(TextHelper.formatTwoDecimals(rechargeMoney));
        }

        // LinkBuilder turns matching text in the remark view into links coloured colorPhoneLink,
        // with no underline.
        LinkBuilder.on((TextView) findViewById(R.id.recharge_account_remark))
                .addLink(HighlightColorUtil.createLink(context, R.color.colorPhoneLink).setUnderlined(false))
                .build();

        companyNameText = (TextView) findViewById(R.id.recharge_account_company_name);
        bankNumberText = (TextView) findViewById(R.id.recharge_account_bank_number);
        bankNameText = (TextView) findViewById(R.id.recharge_account_bank_name);
        bankBranchText = (TextView) findViewById(R.id.recharge_account_bank_sub);
        bankCityText = (TextView) findViewById(R.id.recharge_account_bank_city);
        bankCodeText = (TextView) findViewById(R.id.recharge_account_bank_code);

        // 复制户名按钮
        findViewById(R.id.recharge_account_copy_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }
                String name = companyNameText.getText().toString();
                // The copied string serves as both the clip label and the clip text; the other two
                // copy buttons do the same with the card number and the bank code.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(name, name));
                ToastUtil.show(context, "已复制户名");

            }
        });

        //复制卡号按钮
        findViewById(R.id.recharge_account_copy_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }

                String number = bankNumberText.getText().toString();
                clipboardManager.setPrimaryClip(ClipData.newPlainText(number, number));
                ToastUtil.show(context, "已复制卡号");
            }
        });
        // 复制联行号
        findViewById(R.id.recharge_account_bank_code_copy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }
                String code = bankCodeText.getText().toString();
                clipboardManager.setPrimaryClip(ClipData.newPlainText(code, code));
                ToastUtil.show(context, "已复制联行号");
            }
        });


        // throttleFirst lets only the first click in each 1500 ms window through. For example,
        // taps at 0, 800 and 1600 ms open dialogs for the 0 and 1600 ms taps only, so a fast
        // double tap opens one dialog.
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //确认已转账成功
                        new ConfirmDialog.Builder(context)
                                .setContent("确定已转账成功？")
                                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The wallet is fetched again on every confirmation;
                                        // bindUntilEvent(DESTROY) drops the result if the activity
                                        // is destroyed, and the observer shows a "checking"
                                        // LoadingDialog meanwhile.
                                        ApiClient.getInstance().getBankApi().getWallet()
                                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                                .compose(RxSchedulers.applySchedulers())
                                                .subscribe(new DataDialogObserver<BankWallet>(new LoadingDialog(context,"正在查收...")) {
                                                    @Override
                                                    public void onApiError(int code, String message) {
                                                        super.onApiError(code, message);
                                                        ToastUtil.show(context, message);

                                                    }

                                                    @Override
                                                    public void onData(BankWallet vo) {
                                                        // Shows what is still owed: with rechargeAmount
                                                        // 500.00 and a balance of 320.00 it shows 180.00; a
                                                        // balance above the amount gives a negative value.
                                                        payAmountText.setText(TextHelper.formatTwoDecimals(rechargeAmount - vo.walletBalance));
                                                        new ConfirmDialog.Builder(context)
                                                                .setContent("当前余额："+TextHelper.formatTwoDecimals(vo.walletBalance)+"元")
                                                                .setPositiveButton("立即支付", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // With an amount of 500, a balance of 520 gives 20,
                                                                        // which is at least 0, so the payment confirmation
                                                                        // appears; a balance of 480 gives -20 and goes to
                                                                        // the shortfall branch.
                                                                        if ((vo.walletBalance - rechargeAmount) >= 0) {
                                                                            //确认支付
                                                                            new ConfirmDialog.Builder(context)
                                                                                    .setContent(String.format("确定支付%s元？", TextHelper.formatTwoDecimals(rechargeAmount)))
                                                                                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            // Only this last confirmation ends the activity,
                                                                                            // through finishOk.
                                                                                            finishOk();
                                                                                        }
                                                                                    })
                                                                                    .setNegativeButton(R.string.cancel, null)
                                                                                    .show();
                                                                        } else {
                                                                            // diff is positive here (480 balance against 500
                                                                            // gives 20) and is formatted with twoPlacesFormat;
                                                                            // the "recharge now" button has no listener of its
                                                                            // own.
                                                                            double diff = (rechargeAmount-vo.walletBalance);
                                                                            //余额不足 - 立即充值
                                                                            new ConfirmDialog.Builder(context)
                                                                                    .setContent(String.format("余额不足 (缺%s元)",TextHelper.twoPlacesFormat.format(diff)))
                                                                                    .setPositiveButton("立即充值", null)
                                                                                    .setNegativeButton(R.string.cancel, null)
                                                                                    .show();
                                                                        }
                                                                    }
                                                                })
                                                                .setNegativeButton("留在当前页", null)
                                                                .show();
                                                    }
                                                });

                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                });


        // 加载需要转账的银行卡
        loadBankAccount(false);

        // The retry button reloads through loadBankAccount(true), so unlike the first load it
        // shows a loading dialog.
        findViewById(R.id.retry_button).setOnClickListener(this::onRetryClick);

    }

    /**
     * b only controls the dialog: true creates a "fetching account" LoadingDialog, while false
     * passes null, which the first load in onCreate uses.
     */
    public final void loadBankAccount(boolean b) {
        LoadingDialog loadingDialog = null;
        if (b) {
            loadingDialog = new LoadingDialog(this,"获取账号中...");
        }
        ApiClient.getInstance().getBankApi().getBankAccount()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<MyZuberBankAccount>(loadingDialog) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // After the base error handling, this switches the loading layout to
                        // content, shows the server message, and swaps the content view for the
                        // empty view.
                        loadingLayout.showContent();

                        ToastUtil.show(context, message);
                        contentView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onData(MyZuberBankAccount vo) {
                        // A null account only shows a toast; the content and empty views and the
                        // loading layout are left as they were.
                        if (vo == null) {
                            ToastUtil.show(context, "获取账号失败");
                            return;
                        }
                        contentView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        companyNameText.setText(vo.name);
                        bankNumberText.setText(vo.bankNumber);
                        bankNameText.setText(vo.bankTrunk);
                        bankBranchText.setText(vo.bankBranch);
                        bankCityText.setText(vo.bankCity);
                        // The bank code text set here is what the bank code copy button reads, so
                        // the copied value always matches what is on screen.
                        bankCodeText.setText(vo.bankCenterCode);

                        loadingLayout.showContent();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付完成
        if (4176 == requestCode && resultCode == RESULT_OK) {
            finishOkWithResult(data);
        }
    }

    private void onRetryClick(View view) {
        loadBankAccount(true);
    }
}
