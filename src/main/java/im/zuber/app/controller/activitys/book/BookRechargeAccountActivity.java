/*
 * Shows the company bank account that a user transfers a recharge to, lets the user copy the
 * account fields, and checks the wallet balance after the user says the transfer is done. Three
 * amounts arrive as extras from createRechargeIntent. The account details load from the bank
 * service in onCreate and reload, with a blocking progress, from the retry button. Confirming the
 * transfer fetches the wallet, shows the balance, and through a chain of confirm dialogs either
 * finishes with success when the balance covers the amount or shows the shortfall. An OK result
 * for request 4176 is passed straight back to this screen's caller.
 */
package im.zuber.app.controller.activitys.book;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ApiCallback;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding3.view.RxView;
import com.klinker.android.link_builder.LinkBuilder;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.dialog.ConfirmDialog;
import rx.RxSchedulers;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.android.beans.dto.bank.MyZuberBankAccount;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import highlight.HighlightColorUtil;

import java.util.concurrent.TimeUnit;

import utils.MoneyFormatter;
import app.util.ToastUtil;

import progress.ProgressProvider;

/**
 * 充值转账Activity
 */
public class BookRechargeAccountActivity extends ZuberActivity {
    public TextView payAmountView;
    public TextView companyNameView;
    public TextView bankNumberView;
    public TextView bankNameView;
    public TextView bankSubView;
    public TextView bankCityView;
    public TextView bankCodeView;
    public View contentView;
    public View emptyView;
    /**
     * This stays null when the system returns no clipboard service, and every copy handler checks
     * for that before using it.
     */
    private ClipboardManager clipboardManager;
    public LoadingLayout loadingLayout;

    private static final String EXTRA_MONEY_KEY = "EXTRA_RECHARGE_MONEY";
    private static final String EXTRA_BALANCE_KEY = "EXTRA_RECHARGE_BALANCE";
    private static final String EXTRA_AMOUNT_KEY = "EXTRA_RECHARGE_AMOUNT";
    /**
     * Boxed Doubles stay null when the matching extra is absent, and later checks such as
     * rechargeMoney != null rely on that.
     */
    private Double rechargeMoney;
    private Double rechargeBalance;
    private Double rechargeAmount;

    /**
     * Set as the action on every intent that createRechargeIntent builds.
     */
    public final static String ACTIVITY_FINISH_ACTION = "MODE_ACTIVITY_FINISH";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 4176 with RESULT_OK ends this screen, handing the returned data on
        // through finishWithResult; any other result is ignored here.
        if (4176 == requestCode && resultCode == RESULT_OK) {
            finishWithResult(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_recharge_account);

        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        // Because of the hasExtra guard the default of 0 is never stored, so the field is either
        // the passed value or null.
        if (getIntent().hasExtra(EXTRA_MONEY_KEY)) {
            rechargeMoney = getIntent().getDoubleExtra(EXTRA_MONEY_KEY, 0);
        }
        if (getIntent().hasExtra(EXTRA_BALANCE_KEY)) {
            rechargeBalance = getIntent().getDoubleExtra(EXTRA_BALANCE_KEY, 0);
        }
        // rechargeAmount is read whenever the balance extra is present; createRechargeIntent
        // always puts all three keys, so intents built there set all three fields.
        if (getIntent().hasExtra(EXTRA_BALANCE_KEY)) {
            rechargeAmount = getIntent().getDoubleExtra(EXTRA_AMOUNT_KEY, 0);
        }

        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);

        payAmountView = (TextView) findViewById(R.id.recharge_account_payamount);
        contentView = findViewById(R.id.activity_book_recharge_account_view);
        emptyView = findViewById(R.id.activity_book_recharge_account_emptyview);

        // The amount is shown only when it is positive; otherwise the layout's own text stays in
        // place until the wallet check updates it.
        if (rechargeMoney != null && rechargeMoney > 0) {
            payAmountView.setText(MoneyFormatter.format(rechargeMoney));
        }

        // Styles the link in the remark text with the colorPhoneLink colour and no underline.
        LinkBuilder.on(
                (TextView) findViewById(R.id.recharge_account_remark))
                .addLink(
                        HighlightColorUtil
                                .createLink(context, R.color.colorPhoneLink)
                                .setUnderlined(false)
                )
                .build();

        companyNameView = (TextView) findViewById(R.id.recharge_account_company_name);
        bankNumberView = (TextView) findViewById(R.id.recharge_account_bank_number);
        bankNameView = (TextView) findViewById(R.id.recharge_account_bank_name);
        bankSubView = (TextView) findViewById(R.id.recharge_account_bank_sub);
        bankCityView = (TextView) findViewById(R.id.recharge_account_bank_city);
        bankCodeView = (TextView) findViewById(R.id.recharge_account_bank_code);

        // Each copy button puts its view's current text on the clipboard as plain text, using the
        // text as the clip label too. Before the account loads, this copies whatever the view
        // already shows.
        findViewById(R.id.recharge_account_copy_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == clipboardManager) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }

                String companyName = companyNameView.getText().toString();
                clipboardManager.setPrimaryClip(ClipData.newPlainText(companyName, companyName));
                ToastUtil.show(context, "已复制户名");
            }
        });
        findViewById(R.id.recharge_account_copy_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == clipboardManager) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }

                String bankNumber = bankNumberView.getText().toString();
                clipboardManager.setPrimaryClip(ClipData.newPlainText(bankNumber, bankNumber));
                ToastUtil.show(context, "已复制卡号");
            }
        });
        findViewById(R.id.recharge_account_bank_code_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == clipboardManager) {
                    ToastUtil.show(context, "手机系统不支持复制");
                    return;
                }

                String bankCode = bankCodeView.getText().toString();
                clipboardManager.setPrimaryClip(ClipData.newPlainText(bankCode, bankCode));
                ToastUtil.show(context, "已复制联行号");
            }
        });


        // throttleFirst passes only the first click in each 1500 ms window, so quick repeated taps
        // open one confirm dialog instead of several.
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        //确认转账
                        new ConfirmDialog.Builder(context)
                                .setContent("确定已转账成功？")
                                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The wallet request is bound to DESTROY, so it is dropped
                                        // if the activity is destroyed while the request is in
                                        // flight.
                                        ApiClient.getInstance().bankService()
                                                .getWallet()
                                                .compose(bindUntil(ActivityEvent.DESTROY))
                                                .compose(RxSchedulers.ioToMain())
                                                .subscribe(new ApiCallback<BankWallet>(new ProgressProvider(context, "正在查收...")) {
                                                    @Override
                                                    public void onError(int code, String message) {
                                                        super.onError(code, message);
                                                        ToastUtil.show(BookRechargeAccountActivity.this.context, message);
                                                    }

                                                    @Override
                                                    public void onSuccess(BankWallet bankWallet) {
                                                        // The pay amount is reset to amount minus balance;
                                                        // for example, an amount of 500 and a balance of 200
                                                        // shows 300. This arithmetic unboxes rechargeAmount,
                                                        // so it needs that extra to have been supplied.
                                                        payAmountView.setText(MoneyFormatter.format(rechargeAmount - bankWallet.walletBalance));

                                                        //查看剩余金额是多少
                                                        new ConfirmDialog.Builder(BookRechargeAccountActivity.this.context)
                                                                .setContent("当前余额：" + MoneyFormatter.format(bankWallet.walletBalance) + "元")
                                                                .setPositiveButton("立即支付", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        //弹出2次确认
                                                                        if (bankWallet.walletBalance - rechargeAmount >= 0) {
                                                                            //支付金额
                                                                            new ConfirmDialog.Builder(BookRechargeAccountActivity.this.context)
                                                                                    .setContent(String.format("确定支付%s元？", MoneyFormatter.format(rechargeAmount)))
                                                                                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            // Success is reported only after this second
                                                                                            // confirmation; cancelling leaves the screen open.
                                                                                            finishWithSuccess();
                                                                                        }
                                                                                    })
                                                                                    .setNegativeButton(R.string.cancel, null)
                                                                                    .show();
                                                                        } else {
                                                                            //去充值
                                                                            double needMoney = rechargeAmount - bankWallet.walletBalance;
                                                                            new ConfirmDialog.Builder(BookRechargeAccountActivity.this.context)
                                                                                    .setContent(String.format("余额不足 (缺%s元)", MoneyFormatter.decimalFormat.format(needMoney)))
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


        loadBankAccount(false);
        findViewById(R.id.retry_button).setOnClickListener(this::onRetryClicked);
    }

    private void loadBankAccount(boolean blockUI) {
        // The first load passes false and relies on the LoadingLayout, while a retry passes true
        // to show a "获取账号中..." progress instead.
        ProgressProvider progressProvider = blockUI ? new ProgressProvider(this, "获取账号中...") : null;
        ApiClient.getInstance().bankService().getMyBankAccount()
                .compose(bindUntil(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiCallback<MyZuberBankAccount>(progressProvider) {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        loadingLayout.stopLoading();
                        ToastUtil.show(BookRechargeAccountActivity.this.context, message);
                        // On failure the content is hidden and the empty view shown, which holds
                        // the retry button wired to onRetryClicked.
                        contentView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(MyZuberBankAccount bankAccount) {

                        // A null account only shows a toast, leaving the loading layout and view
                        // visibility as they were.
                        if (null != bankAccount) {
                            contentView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);

                            companyNameView.setText(bankAccount.name);
                            bankNumberView.setText(bankAccount.bankNumber);
                            bankNameView.setText(bankAccount.bankTrunk);
                            bankSubView.setText(bankAccount.bankBranch);
                            bankCityView.setText(bankAccount.bankCity);
                            bankCodeView.setText(bankAccount.bankCenterCode);
                            // Loading is stopped only after every field is filled, so the copy
                            // buttons act on real account data once the content is visible.
                            loadingLayout.stopLoading();
                        } else {
                            ToastUtil.show(BookRechargeAccountActivity.this.context, "获取账号失败");
                        }
                    }
                });
    }

    /**
     * Used as a method reference for the retry button, and always reloads with blocking progress.
     */
    private void onRetryClicked(View view) {
        loadBankAccount(true);
    }

    /**
     * The argument order is balance, money, amount, which differs from the order the extras are
     * read in onCreate; each value is stored under its own key, so only the key matters.
     */
    public static Intent createRechargeIntent(Context context, Double rechargeBalance, Double rechargeMoney, Double rechargeAmount) {
        Intent intent = new Intent(context, BookRechargeAccountActivity.class);
        intent.setAction(ACTIVITY_FINISH_ACTION);
        intent.putExtra(EXTRA_MONEY_KEY, rechargeMoney);
        intent.putExtra(EXTRA_BALANCE_KEY, rechargeBalance);
        intent.putExtra(EXTRA_AMOUNT_KEY, rechargeAmount);

        return intent;
    }
}
