/*
 * Shows the bank account that users transfer money to in order to top up their wallet. It also
 * offers two ways on: enter an amount and go to an online checkout, or confirm that an offline
 * transfer is done. onCreate binds the views, reads the optional preset amount, wires the copy
 * buttons, the amount watcher and the two throttled buttons, then calls loadBankAccount.
 * loadBankAccount fills the account fields from the API, or shows the empty view with its retry
 * button. The intent's action, set by the two factory methods, decides whether the last step
 * closes this screen or opens the contract list. A RESULT_OK from checkout is handed straight back
 * to the caller.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.ApiClient;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.dialog.ConfirmDialog;

import highlight.HighlightColorUtil;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bank.BankWallet;
import im.zuber.android.beans.dto.bank.MyZuberBankAccount;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import lifecycle.ActivityUtil;

import api.observer.DataDialogObserver;

import app.dialog.select.LoadingDialog;

import rx.RxSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

import watcher.TextWatcherAdapter;

import com.klinker.android.link_builder.LinkBuilder;

import app.util.KeyboardUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

public class RechargeAccountActivity extends ZuberActivity {
    /**
     * Used as the intent action. When it matches, checkout is told so through its boolean
     * argument, and "去支付" finishes this screen instead of opening the contract list.
     */
    public static final String MODE_ACTIVITY_FINISH_ACTION = "MODE_ACTIVITY_FINISH";
    /**
     * Only the presence of this extra matters to the layout: it shows the first way section and
     * picks the "去支付" dialog after a confirmed transfer.
     */
    public static final String EXTRA_RECHARGE_MONEY_KEY = "EXTRA_RECHARGE_MONEY";

    // recharge money
    public Double rechargeMoney;

    /**
     * Hidden once an account load ends with data or with an API error.
     */
    public LoadingLayout loadingLayout;


    public TextView companyNameText;    // 户名
    public TextView bankNumberText;     // 银行卡号
    public TextView bankNameText;       // 开户银行
    public TextView bankSubText;        // 开户支行
    public TextView bankCityText;       // 所在地
    public TextView bankCodeText;       // 联行号
    public View contentView;
    public View emptyView;

    /**
     * May be null on some systems, so every copy handler checks it first.
     */
    public ClipboardManager clipboardManager;
    public Button wxPayButton;
    public ImageView clearButton;
    public EditText balanceEdit;
    public TextView balanceHintText;
    // 限制金额输入：去掉多余的前导 0，最多两位小数
    public final TextWatcherAdapter balanceWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (!TextUtils.isEmpty(s)) {
                clearButton.setVisibility(View.VISIBLE);
                balanceHintText.setVisibility(View.GONE);
                String temp = s.toString();

                // A leading zero followed by anything but a dot, for example "05", resets the
                // whole text to "0". temp is reset too, so the checks below see "0". The setText
                // call runs this watcher again with "0", which passes every check, so the
                // recursion stops there.
                if("0".equals(String.valueOf(s.charAt(0))) && s.length()>1&& !".".equals(String.valueOf(s.charAt(1)))){
                    temp= "0";
                    balanceEdit.setText("0");
                    balanceEdit.setSelection(1);
                }

                // A lone "." becomes "0." with the cursor after the dot. The re-entrant call with
                // "0." changes nothing further.
                if(".".equals(temp)){
                    temp="0.";
                    balanceEdit.setText("0.");
                    balanceEdit.setSelection(2);
                }

                // Keeps at most two digits after the dot. For "12.345", indexOf gives 2 and ".345"
                // has length 4 > 3, so the text becomes substring(0, 5) = "12.34" and the cursor
                // moves to the end.
                if(temp.indexOf(".")>0&&temp.substring(temp.indexOf(".")).length()>3){
                    balanceEdit.setText(temp.substring(0,temp.indexOf(".")+3));
                    balanceEdit.setSelection(balanceEdit.length());
                }

            } else {
                // Empty text shows the hint and hides the clear button, the reverse of the branch
                // above.
                balanceHintText.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 创建充值，并带入充值金额
     */
    public static Intent createRechargeIntent(Context context, Double rechargeMoney) {
        // Always sets the finish-mode action and the amount extra. The extra is present even when
        // rechargeMoney is null; onCreate then reads 0.0, shows the first way section and prefills
        // nothing.
        Intent intent = new Intent(context, RechargeAccountActivity.class);
        intent.setAction(MODE_ACTIVITY_FINISH_ACTION);
        intent.putExtra(EXTRA_RECHARGE_MONEY_KEY, rechargeMoney);
        return intent;
    }

    /**
     * 创建充值
     *
     * @param needBack true: 以 MODE_ACTIVITY_FINISH 模式打开
     */
    public static Intent createIntentWithMode(Context context, boolean needBack) {
        Intent intent = new Intent(context, RechargeAccountActivity.class);
        // With needBack false the action is the empty string, so every later
        // MODE_ACTIVITY_FINISH_ACTION.equals check fails. With no amount extra, the first way
        // section is hidden and the second title is renamed.
        intent.setAction(needBack ? MODE_ACTIVITY_FINISH_ACTION : "");
        return intent;
    }

    // 加载充值帐号
    public final void loadBankAccount(boolean indicator) {
        // show indicator
        if (indicator) {
            LoadingDialog dialog = new LoadingDialog(this, "获取账号中...");
        }
        // bindUntilEvent disposes the subscription at DESTROY, so neither callback touches views
        // of a destroyed activity.
        ApiClient.getInstance().getLoginUser().getRechargeAccount()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMain())
                .subscribe(new DataDialogObserver<MyZuberBankAccount>() {
                    @Override
                    public void onApiError(int code, String message) {
                        // On an API error the account card is swapped for the empty view. Its
                        // retry button, wired in onCreate, calls loadBankAccount again.
                        super.onApiError(code, message);
                        loadingLayout.hideLoading();
                        ToastUtil.show(context, message);
                        contentView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onData(MyZuberBankAccount myZuberBankAccount) {
                        // A null body only shows a toast; the view visibility and the loading
                        // layout are left as they were.
                        if (myZuberBankAccount == null) {
                            ToastUtil.show(context, "获取账号失败");
                        } else {
                            // The server fields map one to one onto the six labels; the copy
                            // buttons later read these labels back.
                            companyNameText.setText(myZuberBankAccount.name);
                            bankNumberText.setText(myZuberBankAccount.bankNumber);
                            bankNameText.setText(myZuberBankAccount.bankTrunk);
                            bankSubText.setText(myZuberBankAccount.bankBranch);
                            bankCityText.setText(myZuberBankAccount.bankCity);
                            bankCodeText.setText(myZuberBankAccount.bankCenterCode);
                            contentView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            loadingLayout.hideLoading();
                        }
                    }
                });
    }

    private void onRetryClicked(View view) {
        // Retry passes true, unlike the first load from onCreate, which passes false.
        loadBankAccount(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_account);

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        View ourFinishView = findViewById(R.id.activity_recharge_account_way1);
        TextView waySecondTitleTextView = findViewById(R.id.recharge_account_title_2);

        // 没有充值金额时隐藏第一种方式
        if (getIntent().hasExtra(EXTRA_RECHARGE_MONEY_KEY)) {
            // If the stored value is null or not a double, the default 0.0 is used, and the
            // prefill check below then skips it.
            rechargeMoney = getIntent().getDoubleExtra(EXTRA_RECHARGE_MONEY_KEY, 0.0);
            ourFinishView.setVisibility(View.VISIBLE);
        }
        else {
            ourFinishView.setVisibility(View.GONE);
            waySecondTitleTextView.setText("手机银行转账");
        }

        loadingLayout = findViewById(R.id.loading_layout);



        wxPayButton = findViewById(R.id.recharge_account_btn_wx_pay);
        clearButton = findViewById(R.id.recharge_account_balance_btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceEdit.setText("");
            }
        });
        balanceEdit = findViewById(R.id.recharge_account_balance);
        balanceHintText = findViewById(R.id.recharge_account_balance_hint);
        // The watcher is attached before the prefill, so the prefilled text also hides the hint
        // and shows the clear button.
        balanceEdit.addTextChangedListener(balanceWatcher);

        // Only a positive amount is prefilled, formatted to two decimals, with the cursor placed
        // at the end.
        if (rechargeMoney != null && rechargeMoney > 0) {
            balanceEdit.setText(TextHelper.formatTwoDecimals(rechargeMoney));
            balanceEdit.setSelection(balanceEdit.length());
        }

        TextView remarkTextView = findViewById(R.id.recharge_account_remark);
        // Turns matching parts of the remark text into links in the phone-link colour, without
        // underline.
        LinkBuilder.on(remarkTextView).addLink(HighlightColorUtil.createLink(context, R.color.colorPhoneLink).setUnderlined(false)).build();

        companyNameText = findViewById(R.id.recharge_account_company_name);
        bankNumberText = findViewById(R.id.recharge_account_bank_number);
        bankNameText = findViewById(R.id.recharge_account_bank_name);
        bankSubText = findViewById(R.id.recharge_account_bank_sub);
        bankCityText = findViewById(R.id.recharge_account_bank_city);
        bankCodeText = findViewById(R.id.recharge_account_bank_code);

        contentView = findViewById(R.id.activity_book_recharge_account_view);
        emptyView = findViewById(R.id.activity_book_recharge_account_emptyview);

        findViewById(R.id.recharge_account_copy_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                } else {
                    String companyName = companyNameText.getText().toString();
                    // Label and clip text are the same string, the account name currently shown.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(companyName, companyName));
                    ToastUtil.show(context, "已复制户名");
                }
            }
        });

        findViewById(R.id.recharge_account_copy_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                } else {
                    String companyName = bankNumberText.getText().toString();
                    // Copies the displayed card number, not a value from the server response, so
                    // it is empty until a load has succeeded.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(companyName, companyName));
                    ToastUtil.show(context, "已复制卡号");
                }
            }
        });

        findViewById(R.id.recharge_account_bank_code_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipboardManager == null) {
                    ToastUtil.show(context, "手机系统不支持复制");
                } else {
                    String companyName = bankCodeText.getText().toString();
                    // Copies the displayed bank code the same way as the two buttons above.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(companyName, companyName));
                    ToastUtil.show(context, "已复制联行号");
                }
            }
        });

        // 微信支付
        RxView.clicks(wxPayButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {

                // throttleFirst passes only the first tap in each 1.5-second window, so double
                // taps cannot open checkout twice.
                if(TextUtils.isEmpty(balanceEdit.getText())){
                    ToastUtil.showHint(context, "请输入充值金额");
                    return;
                }

                // Text that fails to parse counts as 0, so it ends in the "至少充值10元" hint rather
                // than an exception.
                Double money = 0.0;
                try {
                    money = Double.valueOf(balanceEdit.getText().toString());
                }catch (java.lang.NumberFormatException e){
                    money = 0.0;
                }

                // Accepted range is 10 to 1000000 inclusive: 9.99 is rejected, while 10 and
                // 1000000 go on to checkout.
                if (money < 10) {
                    ToastUtil.showHint(context, "至少充值10元");
                } else if (money > 1000000) {
                    ToastUtil.showHint(context, "单次充值最高1000000元");
                } else {
                    // Request code 4176 is matched in onActivityResult. The boolean is true only
                    // when this screen was opened in finish mode.
                    startActivityForResultSafely(RechargeCheckoutActivity.newIntent(context, money, MODE_ACTIVITY_FINISH_ACTION.equals(getIntent().getAction())), 4176);
                }

            }
        });

        // 转账完成
        RxView.clicks(findViewById(R.id.btn_enter)).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // Nothing is fetched unless the user taps the positive button; cancel just closes
                // the dialog.
                new ConfirmDialog.Builder(context)
                        .setContent("确定已转账成功？")
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the wallet again so the user can see whether the transfer
                                // has arrived. The loading dialog passed to the observer is shown
                                // while the request runs.
                                ApiClient.getInstance().getLoginUser().getWallet()
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxSchedulers.ioMain())
                                        .subscribe(new DataDialogObserver<BankWallet>(new LoadingDialog(context, "正在查收...")) {
                                            @Override
                                            public void onApiError(int code, String message) {
                                                super.onApiError(code, message);
                                                ToastUtil.show(context, message);
                                            }

                                            @Override
                                            public void onData(BankWallet bankWallet) {
                                                // Branches on whether an amount extra was supplied,
                                                // not on its value or on the action.
                                                if (getIntent().hasExtra(EXTRA_RECHARGE_MONEY_KEY)) {
                                                    new ConfirmDialog.Builder(context)
                                                            .setContent("当前余额：" + TextHelper.formatTwoDecimals(bankWallet.walletBalance) + "元")
                                                            .setPositiveButton("去支付", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // In finish mode, closing returns the user to the
                                                                    // screen that asked for the top-up. Otherwise the
                                                                    // contract list opens on top and this screen stays
                                                                    // in the back stack.
                                                                    if (MODE_ACTIVITY_FINISH_ACTION.equals(getIntent().getAction())) {
                                                                        finish();
                                                                    } else {
                                                                        startActivity(ContractListActivity.createIntent(context));
                                                                    }
                                                                }
                                                            })
                                                            .setNegativeButton("留在当前页", null)
                                                            .show();
                                                } else {
                                                    new ConfirmDialog.Builder(context)
                                                            .setContent("当前余额：" + TextHelper.formatTwoDecimals(bankWallet.walletBalance) + "元")
                                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    // Without a preset amount there is no payment to
                                                                    // continue, so confirming the balance simply closes
                                                                    // the screen.
                                                                    finish();
                                                                }
                                                            })
                                                            .show();
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
            }
        });
        // The first load passes false; only the retry path passes true.
        loadBankAccount(false);


        // The retry button lives in the empty view, which is shown only after a failed load.
        findViewById(R.id.retry_button).setOnClickListener((View v) -> {
            this.onRetryClicked(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the watcher so it no longer runs after destroy.
        if (balanceEdit != null) {
            balanceEdit.removeTextChangedListener(balanceWatcher);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 300 ms, then clears focus from the amount field and hides the keyboard. The
        // isAlive check skips this if the activity has gone away in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtil.isAlive(RechargeAccountActivity.this)) {
                    if (balanceEdit != null) {
                        balanceEdit.clearFocus();
                    }
                    KeyboardUtil.hide(RechargeAccountActivity.this);
                }

            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful checkout ends this screen, passing the returned data on through
        // finishOkWithResult; any other result leaves it open.
        if (4176 == requestCode && resultCode == RESULT_OK) {
            finishOkWithResult(data);
        }
    }
}
