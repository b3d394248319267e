/*
 * The withdrawal screen collects an amount and a bank card, checks the amount against the server's
 * deposit info, and submits a deposit request. onCreate wires the views and fetches deposit info,
 * onResume fetches the default bank card, and a text watcher keeps the amount to a plain
 * non-negative number with at most two decimals. The fields depositInfo and bankCard are shared by
 * the network callbacks, the card-picker result, state restore and the enter-button handler. On
 * success the screen opens the deposit detail screen and finishes itself.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.util.TextHelper;
import app.util.ToastUtil;
import app.dialog.ConfirmDialog;
import im.zuber.android.api.params.wallet.DepositParamBuilder;
import im.zuber.android.beans.dto.bank.BankCard;
import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.android.beans.dto.bank.DepositInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.wallet.BankCardView;
import im.zuber.common.widget.titlebar.TitleBar;
import app.dialog.select.LoadingDialog;
import api.observer.DataDialogObserver;

import java.util.concurrent.TimeUnit;

import rx.RxSchedulers;
import com.jakewharton.rxbinding2.view.RxView;
import watcher.TextWatcherAdapter;

/**
 * The enter handler reads the fields below at click time, so whichever callback wrote them last
 * decides the submitted card and limits.
 */
public class DepositActivity extends ZuberActivity {
    public TitleBar titleBar;
    public View lineView;
    public EditText balanceInput;
    public TextView balanceHint;
    public TextView balanceFailHint;
    public TextView pendingCountView;
    public TextView balanceRemark;
    public BankCardView bankCardView;
    public TextView remarkView;
    public Button enterButton;
    public ImageView clearButton;
    /**
     * Null until the deposit-info request returns or state is restored; the full-balance button
     * and the enter button treat null as not ready.
     */
    public DepositInfo depositInfo;
    /**
     * Null means no usable card; it is set from the default-card request, the card screen's result
     * or restored state.
     */
    public BankCard bankCard;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the card screen opened with request code 4171 that carries
        // a "RESULT_DATA" extra replaces the selected card.
        if (requestCode == 4171 && resultCode == RESULT_OK && data != null && data.hasExtra("RESULT_DATA")) {
            bankCard = data.getParcelableExtra("RESULT_DATA");
            bankCardView.setBankCard(bankCard);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);

        titleBar = findViewById(R.id.title_bar);
        // The right-hand title text and the pending-count line both open the same withdrawal list
        // screen.
        titleBar.setRightText("提现记录", v -> startActivityOf(DepositListActivity.class))
                .setRightTextColor(ContextCompat.getColor(context, R.color.gray_333));

        lineView = findViewById(R.id.line_view);
        balanceInput = findViewById(R.id.deposit_balance);
        balanceInput.addTextChangedListener(balanceWatcher);

        balanceHint = findViewById(R.id.deposit_balance_hint);
        balanceFailHint = findViewById(R.id.deposit_balance_fail_hint);
        balanceRemark = findViewById(R.id.deposit_balance_remark);
        pendingCountView = findViewById(R.id.deposit_pending_count);
        pendingCountView.setOnClickListener(v -> startActivityOf(DepositListActivity.class));

        bankCardView = findViewById(R.id.deposit_bank_card);
        bankCardView.setOnClickListener(v -> {
            // With a card already chosen, the card screen opens on that card; otherwise it opens
            // empty to create one. Either way its result comes back through onActivityResult.
            Intent bankCardIntent = bankCard != null ? BankCardCreateActivity.createBankCardIntent(context, bankCard) : BankCardCreateActivity.createIntent(context);
            startActivityForResultSafely(bankCardIntent, 4171);
        });
        remarkView = findViewById(R.id.deposit_remark);
        enterButton = findViewById(R.id.btn_enter);
        clearButton = findViewById(R.id.deposit_balance_btn_clear);
        clearButton.setOnClickListener(v -> balanceInput.setText(""));

        View fullBalanceButton = findViewById(R.id.deposit_price_btn_full);
        fullBalanceButton.setOnClickListener(v -> {
            // Uses the same minimum of 10 as the enter-button check, so the full balance is never
            // filled in when it could not pass that check.
            if (depositInfo == null || depositInfo.getRealityBalance() < 10) {
                ToastUtil.showText(context, "余额不足以提现");
            } else {
                // Two-decimal formatting keeps the filled value within the watcher's two-decimal
                // rule; moving the cursor to the end lets the user keep editing from there.
                balanceInput.setText(TextHelper.twoPlacesFormat.format(depositInfo.getRealityBalance()));
                balanceInput.setSelection(balanceInput.getText().length());
            }
        });

        // The loading dialog covers the request, and bindUntilEvent drops the result if the screen
        // is destroyed first.
        ApiClient.getInstance().getLoginUser().getDepositInfo().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<DepositInfo>(new LoadingDialog(context)) {

            @Override
            public void onApiError(int errcode, String errmsg) {
                super.onApiError(errcode, errmsg);
                ToastUtil.showText(context, errmsg);
            }

            // Stores the info before touching the UI, so the watcher and the enter button can
            // check limits from here on. pendingCount is a nullable number, so null counts as
            // none.
            @Override
            public void onData(DepositInfo data) {
                // DataSource
                depositInfo = data;

                // UI
                if (data.pendingCount != null && data.pendingCount > 0) {
                    // The pending line replaces the divider line: when one is shown, the other is
                    // hidden.
                    pendingCountView.setVisibility(View.VISIBLE);
                    pendingCountView.setText("有" + data.pendingCount + "笔提现正在处理中 >");
                    lineView.setVisibility(View.GONE);
                } else {
                    pendingCountView.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(data.doc)) {
                    remarkView.setText(data.doc);
                }

                // The hint shows the reality balance, while the enter check and the watcher
                // compare against walletBalance and maximumLimit.
                if (data.getRealityBalance() < 10) {
                    balanceHint.setText("余额不足以提现");
                } else {
                    balanceHint.setText("本次可提现" + TextHelper.flexibleFormat.format(data.getRealityBalance()));
                }

                balanceRemark.setText(data.getBalanceExplain());
            }
        });

        // 绑定页面操作事件
        RxView.clicks(enterButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(it -> {
            // throttleFirst lets through only the first tap in each 1.5-second window, so a double
            // tap cannot send two requests. Each guard below returns early, and only some of them
            // tell the user why.
            if (depositInfo == null) {
                return;
            }

            if (bankCard == null) {
                ToastUtil.showNotice(context, "请选择银行卡");
                return;
            }

            if (TextUtils.isEmpty(balanceInput.getText())) {
                return;
            }

            // The watcher keeps the text parseable; for example "12.34" parses to 12.34, which
            // passes the minimum of 10.
            double price = Double.valueOf(balanceInput.getText().toString());
            if (price == 0) {
                return;
            }

            if (price < 10) {
                ToastUtil.showText(context, "金额需大于等于10.00元");
                return;
            }

            // For example, with walletBalance 50 and maximumLimit 30, an input of 40 is rejected
            // here because it exceeds the limit.
            if (price > depositInfo.walletBalance || price > depositInfo.maximumLimit) {
                new ConfirmDialog.Builder(context).setContent("超过本次可提现金额").setPositiveButton(R.string.i_know, null).show();
                return;
            }

            // The dialog shows the amount formatted to two decimals; the request body is built
            // only when the user confirms.
            new ConfirmDialog.Builder(context).setContent(String.format("确认要提现%s元？", TextHelper.formatTwoDecimals(price))).setPositiveButton(R.string.enter, v -> {
                DepositParamBuilder depositParam = new DepositParamBuilder();
                // The amount is parsed again from the input at confirm time rather than reusing
                // price.
                depositParam.amount = Double.valueOf(balanceInput.getText().toString());
                depositParam.bankCardId = bankCard.id;

                ApiClient.getInstance().getLoginUser().deposit(depositParam).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<DepositDetail>() {

                    @Override
                    public void onApiError(int errcode, String errmsg) {
                        super.onApiError(errcode, errmsg);
                        ToastUtil.showNotice(context, errmsg);
                    }

                    @Override
                    public void onData(DepositDetail data) {
                        // The detail screen takes over, and finishing keeps the user from coming
                        // back to this form and submitting again.
                        startActivity(DepositDetailActivity.buildDetailIntent(context, data));
                        finish();
                    }
                });
            }).setNegativeButton(R.string.cancel, null).show();
        });
    }


    @Override
    public void onResume() {
        // Runs on every return to the screen, including right after the card screen closes, and
        // sets bankCard from the server's default card.
        super.onResume();
        // 加载默认银行卡信息
        ApiClient.getInstance().getLoginUser().getDefaultBankCard().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<BankCard>(new LoadingDialog(context)) {

            @Override
            public void onData(BankCard data) {
                // A card without a number counts as no card, so the enter button asks the user to
                // pick one.
                if (data != null && !TextUtils.isEmpty(data.cardNumber)) {
                    bankCard = data;
                } else {
                    bankCard = null;
                }

                bankCardView.setBankCard(bankCard);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate did not get as far as assigning the input.
        if (balanceInput != null) {
            balanceInput.removeTextChangedListener(balanceWatcher);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are Parcelables written under keys that onRestoreInstanceState reads back; a
        // null field is simply not written.
        if (bankCard != null) {
            outState.putParcelable("selectedBankCard", bankCard);
        }

        if (depositInfo != null) {
            outState.putParcelable("depositInfo", depositInfo);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A key that is missing restores the field as null.
        if (savedInstanceState != null) {
            bankCard = savedInstanceState.getParcelable("selectedBankCard");
            depositInfo = savedInstanceState.getParcelable("depositInfo");
        }
    }

    // 输入框监听事件
    public final TextWatcherAdapter balanceWatcher = new TextWatcherAdapter() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every setText below fires this method again for the new text, so each rule must
            // leave text that passes the rules on that next call.
            super.onTextChanged(s, start, before, count);

            if (!TextUtils.isEmpty(s)) {
                clearButton.setVisibility(View.VISIBLE);
                balanceHint.setVisibility(View.GONE);

                String value = s.toString();
                // Only a bare "0" disables the button; "0.", "0.0" and "0.00" leave it enabled,
                // and the click handler then ignores a zero amount.
                enterButton.setEnabled(!"0".equals(value));
                // 如果“.”在起始位置,则起始位置自动补0
                if (".".equals(value)) {
                    // A lone "." becomes "0." so the later parse sees a number.
                    value = "0.";
                    balanceInput.setText(value);
                    balanceInput.setSelection(value.length());
                }
                // 如果第一个数字为0，且第二个不为点，就不允许输入了
                if ("0".equals(String.valueOf(s.charAt(0))) && s.length() > 1 && !".".equals(String.valueOf(s.charAt(1)))) {
                    // A leading zero followed by a digit is cut back to "0"; for example "05"
                    // becomes "0", while "0.5" is kept.
                    value = "0";
                    balanceInput.setText(value);
                    balanceInput.setSelection(value.length());
                }
                // 小数点后两位
                if (value.indexOf(".") > 0) {
                    // indexOf > 0 skips a dot in first place, which only the lone "." case above
                    // can produce. For example "12.345" has the decimal part ".345" of length 4,
                    // so it is cut to "12.34".
                    String decimalStr = value.substring(value.indexOf("."));
                    if (decimalStr.length() > 3) {
                        value = value.substring(0, value.indexOf(".") + 3);
                        balanceInput.setText(value);
                        balanceInput.setSelection(balanceInput.length());
                    }
                }
                // Java parses a trailing dot, so "12." becomes 12.0. The over-limit hint uses the
                // same two limits as the enter-button check.
                double price = Double.valueOf(value);
                if (depositInfo != null) {
                    balanceFailHint.setVisibility(price > depositInfo.walletBalance || price > depositInfo.maximumLimit ? View.VISIBLE : View.GONE);
                }
            } else {
                // Empty input returns the screen to its start state: button disabled, balance hint
                // shown, error hint and clear button hidden.
                enterButton.setEnabled(false);
                balanceHint.setVisibility(View.VISIBLE);
                balanceFailHint.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
            }
        }
    };
}
