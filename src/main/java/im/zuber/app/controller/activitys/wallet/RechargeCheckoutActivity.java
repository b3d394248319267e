/*
 * Lets the user pay a wallet top-up of the amount passed in the intent. It loads the payment
 * options the server estimates for that amount and shows them in a selectable list. On
 * confirmation it either hands off to QRScanPayActivity or starts a WeChat or Alipay payment. The
 * WeChat path stores the created order and waits for a bus event with code 4100 or 4101; the
 * Alipay path runs the SDK on a worker thread and posts the result to payHandler. Both paths then
 * query the order's recharge result and open RechargeResultActivity when its paymentStatus is 1,
 * passing that screen's result, or a RESULT_OK from the QR screen, on to this activity's caller.
 */
package im.zuber.app.controller.activitys.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.contract.WeChatPay;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.util.ArrayUtils;
import app.util.TextHelper;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.wallet.AliPayRechargeParamBuilder;
import im.zuber.android.api.params.wallet.WechatPayRechargeParamBuilder;
import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import im.zuber.android.beans.bo.AlipayResult;
import im.zuber.android.beans.dto.bank.AliPayRecharge;
import im.zuber.android.beans.dto.bank.PayRechargeResult;
import im.zuber.android.beans.dto.bank.Rechargeestimate;
import im.zuber.android.beans.dto.bank.WeChatPayRecharge;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.wallet.RechargeCheckoutAdapter;
import im.zuber.common.views.BottomButton;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding2.view.RxView;

public class RechargeCheckoutActivity extends ZuberActivity {

    /**
     * Intent key for the top-up amount, stored as a double; a missing value reads as 0 in onCreate
     * and is rejected.
     */
    public static final String rechargeCheckoutAmountExtra = "EXTRA_RECHARGE_CHECKOUT_AMOUNT";

    /**
     * Message.what value that the Alipay worker thread sends and payHandler matches on; messages
     * with other values are ignored.
     */
    public static final int alipayResultWhat = 1;

    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public RechargeCheckoutAdapter adapter;
    public BottomButton bottomButton;
    public TextView amountText;
    /**
     * Created in onCreate after the amount check, so it stays null if the screen finishes early.
     */
    public WeChatPay weChatPayHelper;

    /**
     * Top-up amount from the intent; only values in (0, 1,000,000] get past onCreate, and the same
     * value goes into every payment request and to the QR screen.
     */
    public double amount;

    /**
     * Set only after the server returns WeChat payment data; onPayMessageEvent ignores result
     * events while it is null and uses its order id to look up the outcome.
     */
    public WeChatPayRecharge weChatPayRecharge;
    /**
     * Set before the Alipay worker thread starts, so both that thread and payHandler read the
     * order from the latest request.
     */
    public AliPayRecharge aliPayRecharge;

    /**
     * Builds the launch intent and carries finishMode as the action string "MODE_ACTIVITY_FINISH"
     * (empty otherwise), which this screen passes on to the QR and result screens.
     */
    public static Intent newIntent(Context context, double amount, boolean finishMode) {
        Intent intent = new Intent(context, RechargeCheckoutActivity.class);
        intent.setAction(finishMode ? "MODE_ACTIVITY_FINISH" : "");
        intent.putExtra(rechargeCheckoutAmountExtra, amount);
        return intent;
    }

    /**
     * Request code 4178 is the QR payment screen, and only a RESULT_OK from it ends this screen;
     * 4177 is the result screen, and any result from it is forwarded before closing, so the caller
     * receives the same code and data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (4178 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        } else if (4177 == requestCode) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recharge_checkout);
        amount = getIntent().getDoubleExtra(rechargeCheckoutAmountExtra, 0);
        // Range check on the amount: 0 (also the default when the extra is missing) and
        // 1,000,000.01 are refused, while 1,000,000 is accepted; on refusal nothing else is set
        // up.
        if (amount <= 0 || amount > 1_000_000) {
            ToastUtil.show(context, "充值金额错误");
            cancelAndFinish();
            return;
        }

        weChatPayHelper = new WeChatPay(context);

        loadingLayout = findViewById(R.id.loading_layout);
        bottomButton = findViewById(R.id.bottom_button);
        // Stays disabled until estimates arrive, so the confirm handler can rely on a selected
        // item existing.
        bottomButton.setEnabled(false);
        amountText = findViewById(R.id.recharge_checkout_amount);
        amountText.setText("充值金额：" + TextHelper.formatTwoDecimals(amount) + "元");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.gray_eb)
                        .build()
        );
        recyclerView.setAdapter(adapter = new RechargeCheckoutAdapter(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is refreshed, not only the tapped one, so the previously selected row
                // redraws unselected; the button text then shows the chosen option's totalAmount
                // rather than the raw amount.
                Rechargeestimate rechargeestimate = adapter.getItem(position);
                adapter.setSelectedPosition(position);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                bottomButton.setBottomButtonText("确认支付" + TextHelper.formatTwoDecimals(rechargeestimate.totalAmount) + "元");
            }
        });

        // Asks the server for the payment options for this amount; the subscription is dropped on
        // destroy and its callbacks run on the main thread.
        ApiClient.getInstance()
                .getLoginUser()
                .estimateRecharge(amount)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<List<Rechargeestimate>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.show(context, msg);
                        // On an API error the list area shows the empty state and the button stays
                        // disabled.
                        loadingLayout.showEmpty();
                    }

                    @Override
                    public void onData(List<Rechargeestimate> rechargeestimates) {
                        if (ArrayUtils.isEmpty(rechargeestimates)) {
                            loadingLayout.showEmpty();
                        } else {
                            // The first option is preselected before the items are set, so its row
                            // renders selected and matches the button text set next.
                            adapter.setSelectedPosition(0);
                            adapter.setItems(rechargeestimates);
                            bottomButton.setBottomButtonText("确认支付" + TextHelper.formatTwoDecimals(rechargeestimates.get(0).totalAmount) + "元");
                            bottomButton.setEnabled(true);
                            loadingLayout.showContent();
                        }
                    }
                });

        // Confirm clicks are throttled: after one click, further clicks in the next 1500 ms are
        // dropped, so a double tap does not create two orders.
        RxView.clicks(bottomButton.getEnterButton())
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Because the button is enabled only after a non-empty list loads, the
                        // selected position points at a real item.
                        Rechargeestimate selE = adapter.getItem(adapter.getSelectedPosition());
                        // QR options leave the payment to QRScanPayActivity; amount + "" gives
                        // Java's double text, so 100.0 becomes "100.0", and the finish-mode flag
                        // is passed on.
                        if (selE.isPayByQR()) {
                            startActivityForResult(QRScanPayActivity.createIntent(
                                    RechargeCheckoutActivity.this,
                                    selE.type,
                                    selE.channel,
                                    amount + "",
                                    "MODE_ACTIVITY_FINISH".equals(getIntent().getAction())),
                                    4178
                            );
                        } else {
                            // Only the types weixin_debit and weixin_credit go through WeChat;
                            // every other non-QR type falls to the Alipay branch.
                            if ("weixin_debit".equals(selE.type) || "weixin_credit".equals(selE.type)) {
                                // WeChat must be installed and must support payment; each failed
                                // check shows a dialog and stops before any order is created.
                                if (!weChatPayHelper.isWXAppInstalled()) {
                                    new ConfirmDialog.Builder(context)
                                            .setContent(getString(R.string.qinganzhuangweixinhouchongzhi))
                                            .setPositiveButton(R.string.i_know, null)
                                            .show();
                                    return;
                                }
                                if (!weChatPayHelper.isPaySupported()) {
                                    new ConfirmDialog.Builder(context)
                                            .setContent(getString(R.string.nindangqiandeweixinbanbenbuzhi))
                                            .setPositiveButton(R.string.i_know, null)
                                            .show();
                                    return;
                                }

                                // Creates the WeChat order on the server with the amount and the
                                // option's channel, showing a loading dialog while it runs.
                                WechatPayRechargeParamBuilder builder = new WechatPayRechargeParamBuilder();
                                builder.amount = amount;
                                builder.channel = selE.channel;
                                ApiClient.getInstance()
                                        .getLoginUser()
                                        .wechatPayRecharge(builder)
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxSchedulers.ioToMain())
                                        .subscribe(new DataDialogObserver<WeChatPayRecharge>(new LoadingDialog(context)) {

                                            @Override
                                            public void onApiError(int code, String msg) {
                                                super.onApiError(code, msg);
                                                ToastUtil.show(context, msg);
                                            }

                                            @Override
                                            public void onData(WeChatPayRecharge weChatPayRecharge) {
                                                // A null response, or one without payment data,
                                                // stops here with a retry toast and leaves the
                                                // stored order unchanged.
                                                if (weChatPayRecharge == null || weChatPayRecharge.data == null) {
                                                    ToastUtil.show(context, "支付失败，请重试");
                                                } else {
                                                    // Kept on the activity because the payment outcome
                                                    // arrives later through onPayMessageEvent, which
                                                    // needs this order's id.
                                                    RechargeCheckoutActivity.this.weChatPayRecharge = weChatPayRecharge;
                                                    weChatPayHelper.pay(weChatPayRecharge.data);
                                                }
                                            }
                                        });
                            } else {
                                // Creates the Alipay order for the same amount and channel; the
                                // returned order string is what the SDK call below receives.
                                AliPayRechargeParamBuilder builder = new AliPayRechargeParamBuilder();
                                builder.amount = amount;
                                builder.channel = selE.channel;
                                ApiClient.getInstance()
                                        .getLoginUser()
                                        .aliPayRecharge(builder)
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxSchedulers.ioToMain())
                                        .subscribe(new DataDialogObserver<AliPayRecharge>(new LoadingDialog(context)) {

                                            @Override
                                            public void onApiError(int code, String msg) {
                                                super.onApiError(code, msg);
                                                ToastUtil.show(context, msg);
                                            }

                                            @Override
                                            public void onData(AliPayRecharge data) {
                                                if (data != null && data.data != null) {
                                                    aliPayRecharge = data;
                                                    // The Alipay SDK blocks, so it runs off the main thread and reports back through the handler
                                                    final Runnable payRunnable = new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            PayTask alipay = new PayTask(RechargeCheckoutActivity.this);
                                                            Map<String, String> result = alipay.payV2(aliPayRecharge.data, true);
                                                            // The result map is logged, then wrapped in
                                                            // AlipayResult and posted as an alipayResultWhat
                                                            // message, so payHandler handles it and the worker
                                                            // thread ends.
                                                            Log.d("msp", result.toString());

                                                            Message msg = new Message();
                                                            msg.what = alipayResultWhat;
                                                            msg.obj = new AlipayResult(result);
                                                            payHandler.sendMessage(msg);
                                                        }
                                                    };
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                } else {
                                                    // Missing order or payment data shows a retry toast,
                                                    // and no SDK call is made.
                                                    ToastUtil.show(context, "支付失败，请重试");
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread; being sticky, it can also be handed the last sticky event of this
     * type when registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPayMessageEvent(MessageEvent<?> event) {
        // Only event codes 4100 and 4101 are handled, and both lead to the same server lookup
        // rather than relying on the event's own content.
        if (event.code == 4100 || event.code == 4101) {
            // Without a stored WeChat order there is nothing to query, so the event only goes to
            // EventBusManager.hasEvent and the method returns.
            if (weChatPayRecharge == null) {
                EventBusManager.getInstance().hasEvent(event);
                return;
            }
            // Queries the order's recharge result: paymentStatus 1 opens the result screen with
            // request code 4177, any other status shows a failure toast, and a null result asks
            // the user to retry.
            ApiClient.getInstance()
                    .getLoginUser()
                    .getRechargeResult(weChatPayRecharge.order.id)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new DataDialogObserver<PayRechargeResult>(new LoadingDialog(context)) {

                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);
                            ToastUtil.show(context, msg);
                        }

                        @Override
                        public void onData(PayRechargeResult payRechargeResult) {
                            if (payRechargeResult == null) {
                                ToastUtil.show(context, "充值结果查询失败，请重试");
                            } else if (payRechargeResult.order.paymentStatus == 1) {
                                startActivityForResultSafely(RechargeResultActivity.newIntent(context, payRechargeResult, "MODE_ACTIVITY_FINISH".equals(getIntent().getAction())), 4177);
                            } else {
                                ToastUtil.show(context, "充值失败");
                            }
                        }
                    });

            // hasEvent runs right after the query is started, not after it completes.
            EventBusManager.getInstance().hasEvent(event);
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it
     * binds to the main thread's looper and handleMessage runs there.
     */
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case alipayResultWhat:
                    AlipayResult alipayResult = (AlipayResult) msg.obj;
                    // Only resultStatus "9000" triggers the server lookup for the Alipay order,
                    // which then follows the same status-1 rule as the WeChat path.
                    if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                        ApiClient.getInstance()
                                .getLoginUser()
                                .getRechargeResult(aliPayRecharge.order.id)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new DataDialogObserver<PayRechargeResult>(new LoadingDialog(context)) {

                                    @Override
                                    public void onApiError(int code, String msg) {
                                        super.onApiError(code, msg);
                                        ToastUtil.show(context, msg);
                                    }

                                    @Override
                                    public void onData(PayRechargeResult payRechargeResult) {
                                        if (payRechargeResult == null) {
                                            ToastUtil.show(context, "充值结果查询失败，请重试");
                                        } else if (payRechargeResult.order.paymentStatus == 1) {
                                            // As on the WeChat path, request code 4177 makes this
                                            // activity close with whatever the result screen
                                            // returns.
                                            startActivityForResultSafely(RechargeResultActivity.newIntent(context, payRechargeResult, "MODE_ACTIVITY_FINISH".equals(getIntent().getAction())), 4177);
                                        } else {
                                            ToastUtil.show(context, "充值失败");
                                        }
                                    }
                                });
                    } else {
                        // For any other status the SDK memo is shown when present, otherwise a
                        // generic failure toast.
                        if (!TextUtils.isEmpty(alipayResult.getMemo())) {
                            ToastUtil.show(context, alipayResult.getMemo());
                        } else {
                            ToastUtil.show(context, "支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
