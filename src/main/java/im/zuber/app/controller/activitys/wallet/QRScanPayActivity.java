/*
 * Shows a QR code for topping up the wallet through one of two scan-to-pay data types, and lets
 * the user save it and then check whether payment arrived. onCreate reads the amount, channel and
 * data type from the intent that createIntent builds. It sets texts for the data type, then asks
 * the server for a recharge order through loadRechargeQr and fetches the QR timeout in a separate
 * request. The returned order is kept in rechargeResult, which both the check button and
 * saveQrAndOpenPayApp read, so both do nothing until a load has succeeded. The expected flow is:
 * save the image, pay in the external app, return, and tap check to query the order's payment
 * status.
 */
package im.zuber.app.controller.activitys.wallet;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import app.dialog.ConfirmDialog;
import account.ImageLoader;
import im.zuber.android.api.params.wallet.BankYizhifuParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bank.BankSetting;
import im.zuber.android.beans.dto.bank.PayRechargeResult;
import im.zuber.android.beans.dto.bank.QRScanPayRechargeResult;
import im.zuber.android.beans.dto.bank.RechargeOrder;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import im.zuber.common.widget.titlebar.TitleBar;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.dialog.select.LoadingDialog;
import navigation.IntentBuilder;
import api.observer.DataDialogObserver;
import rx.RxSchedulers;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.Link;
import app.util.AlertUtils;
import app.util.BitmapUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

public class QRScanPayActivity extends ZuberActivity {


    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_DATA_TYPE = "data_type";
    public static final String EXTRA_CHANNEL = "channel";
    /**
     * Set as the intent action when the caller wants this screen simply to close after a
     * successful top-up; otherwise the action is an empty string and success leads to the contract
     * list instead.
     */
    public static final String FINISH_ACTION = "MODE_ACTIVITY_FINISH";
    public LoadingLayout loadingLayout;
    public LinearLayout qrContainer;
    public TextView createTimeText;
    public TextView timeoutText;
    public TextView amountText;
    public ImageView qrImage;

    public TextView checkButton;
    public TextView openButton;
    public TitleBar titleBar;
    public TextView hintText;
    public TextView qrTitleText;
    public TextView qrHintText;
    /**
     * Null until loadRechargeQr delivers data, and replaced on each refresh, so check and save act
     * on the most recently loaded order.
     */
    public QRScanPayRechargeResult rechargeResult;
    public String channel;
    public String amount;
    public String dataType;
    /**
     * Created on the first save and reused for every later save, so repeated taps share one
     * dialog.
     */
    public LoadingDialog loadingDialog;
    public TextView refreshButton;

    /**
     * The channel and amount are passed unchanged to the recharge request, and dataType selects
     * the texts and pay app; a value other than yzf_weixin or yzf_alipay makes onCreate toast and
     * finish.
     */
    public static Intent createIntent(Context context, String dataType, String channelWX, String amount, boolean isFinish) {
        Intent intent = new Intent(context, QRScanPayActivity.class);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_DATA_TYPE, dataType);
        intent.setAction(isFinish ? FINISH_ACTION : "");
        intent.putExtra(EXTRA_CHANNEL, channelWX);
        return intent;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanpay);
        amount = getIntent().getStringExtra(EXTRA_AMOUNT);
        channel = getIntent().getStringExtra(EXTRA_CHANNEL);
        dataType = getIntent().getStringExtra(EXTRA_DATA_TYPE);
        qrHintText = findViewById(R.id.activity_qr_hint);
        qrHintText.setVisibility(View.VISIBLE);
        titleBar = findViewById(R.id.title_bar);
        loadingLayout = findViewById(R.id.loading_layout);
        // The loading state is cleared only by showContent in loadRechargeQr's onData, so the
        // layout stays in loading until an order arrives.
        loadingLayout.showLoading();
        refreshButton = findViewById(R.id.refrsh_qr_tx);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true shows a progress dialog and an "已刷新" toast on success; each refresh
                // requests a brand-new order rather than reloading the old one.
                loadRechargeQr(true);
            }
        });
        hintText = findViewById(R.id.activity_qrscanpay_hint);
        qrTitleText = findViewById(R.id.activity_qrscanpay_qr_title);
        qrContainer = findViewById(R.id.activity_qrscanpay_ll);
        qrImage = findViewById(R.id.activity_qrscanpay_qr);
        createTimeText = findViewById(R.id.activity_qrscanpay_time);
        timeoutText = findViewById(R.id.activity_qr_effective_time);
        amountText = findViewById(R.id.activity_qrscanpay_amount);
        openButton = findViewById(R.id.activity_qrscanpay_open);
        checkButton = findViewById(R.id.activity_qrscanpay_check);

        // The data type picks the title, hint and button texts here, and the same string later
        // decides which pay app saveQrAndOpenPayApp launches.
        if ("yzf_weixin".equals(dataType)) {
            titleBar.setTitle("微信扫码支付");
            qrTitleText.setText("示例App微信扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n2.打开微信扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n3.支付完成后回来，点击“已完成支付”即可。");
            openButton.setText("保存到相册，并打开微信扫一扫");
        } else if ("yzf_alipay".equals(dataType)) {
            titleBar.setTitle("支付宝扫码支付");
            qrTitleText.setText("示例App支付宝扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n2.打开支付宝扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n3.支付完成后回来，点击“已完成支付”即可。");
            openButton.setText("保存到相册，并打开支付宝扫一扫");
        } else {
            ToastUtil.show(this, "不支持");
            finish();
        }
        // Turns the "如何选取?" phrase inside the hint into an unadorned blue link that opens a web
        // page about picking a QR image from the album; both hint texts contain the phrase, so the
        // link is found for either type.
        LinkBuilder.on(hintText).addLink(
                new Link("如何选取?")
                        .setUnderlined(false)
                        .setTextColor(Color.parseColor("#4A90E2"))
                        .setOnClickListener(new Link.OnClickListener() {

                            @Override
                            public void onClick(String text) {
                                IntentBuilder.from(context)
                                        .setTargetClass(WebViewActivity.class)
                                        .putStringExtra("EXTRA_TITLE_NAME", "如何从相册选取二维码")
                                        .putStringExtra("EXTRA", "http://recordation.example/scan").startActivity();
                            }
                        })


        ).build();

        loadRechargeQr(false);
        // Runs independently of the order request, so the two may complete in either order; only
        // the timeout label depends on it, filled as the minute count followed by "分钟内有效".
        ApiClient.getInstance().getLoginUser().getBankSetting().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(new DataDialogObserver<BankSetting>() {
            @Override
            public void onApiError(int code, String msg) {
                super.onApiError(code, msg);
            }

            @Override
            public void onData(BankSetting data) {
                timeoutText.setText(String.format("%s分钟内有效", data.yzfPayTimeout));
            }
        });
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded order there is no id to query, so taps before the first
                // successful load are ignored.
                if (rechargeResult == null) {
                    return;
                }
                // Asks the server for the current state of this order, with a loading dialog shown
                // while the request runs.
                ApiClient.getInstance().getLoginUser()
                        .checkRecharge(rechargeResult.order.id).compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.ioToMain()).subscribe(new DataDialogObserver<PayRechargeResult>(new LoadingDialog(context)) {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.showMessage(context, msg);
                    }

                    @Override
                    public void onData(PayRechargeResult data) {
                        // Null data and an unpaid order both get the same message, which warns
                        // that crediting may lag behind payment.
                        if (data == null) {
                            new ConfirmDialog.Builder(context)
                                    .setContent("余额未充值，请支付完成后重试。\n余额充值可能有延时，若已确认支付完成，请稍后再试")
                                    .setPositiveButton(R.string.i_know, null)
                                    .show();
                        } else {
                            // A paymentStatus of exactly 1 is treated as paid and shows the new
                            // balance formatted to two decimals; any other value falls to the
                            // not-yet-credited message.
                            if (data.order.paymentStatus == 1) {
                                new ConfirmDialog.Builder(context)
                                        .setContent("余额充值成功，当前余额：" + TextHelper.formatTwoDecimals(data.wallet.walletBalance) + "元")
                                        .setPositiveButton("去支付", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // With FINISH_ACTION the screen just closes back to
                                                // its caller; otherwise it opens the contract list
                                                // first and then closes.
                                                if (FINISH_ACTION.equals(getIntent().getAction())) {
                                                    finish();
                                                } else {
                                                    startActivity(ContractListActivity.createIntent(context));
                                                    finish();
                                                }

                                            }
                                        }).setNegativeButton("留在当前页", null)
                                        .show();
                            } else {
                                new ConfirmDialog.Builder(context)
                                        .setContent("余额未充值，请支付完成后重试。\n余额充值可能有延时，若已确认支付完成，请稍后再试")
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                        }
                    }
                });
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrAndOpenPayApp();
            }
        });
    }

    /**
     * Requests a new recharge order for the stored amount and channel and displays its QR. With
     * showProgress false, a null dialog is passed to the observer; this is the silent first load
     * from onCreate.
     */
    public final void loadRechargeQr(boolean showProgress) {
        LoadingDialog dialog = showProgress ? new LoadingDialog(context, "刷新中...") : null;
        BankYizhifuParamBuilder paramBuilder = new BankYizhifuParamBuilder();
        paramBuilder.amount = amount;
        paramBuilder.channel = channel;

        ApiClient.getInstance().getLoginUser().rechargeByYizhifu(paramBuilder)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DataDialogObserver<QRScanPayRechargeResult>(dialog) {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.show(QRScanPayActivity.this, msg);
                    }

                    @Override
                    public void onData(QRScanPayRechargeResult data) {
                        // Stored before any view update so that the check and save handlers can
                        // use this order as soon as it is shown.
                        rechargeResult = data;
                        RechargeOrder order = data.order;
                        // The amount is turned into text by plain string concatenation without
                        // rounding, so a value that prints as 100.0 appears as "支付 100.0元".
                        amountText.setText(String.format("支付 %s元", "" + data.order.totalAmount));
                        createTimeText.setText(order.createTime);
                        loadingLayout.showContent();
                        // Loads the QR image from the URL in the response, falling back to the
                        // default drawable if loading fails.
                        ImageLoader.getInstance().loadImageWithError(QRScanPayActivity.this, data.data.qr, qrImage, R.drawable.bg_image_default);

                        if (showProgress) {
                            ToastUtil.show(QRScanPayActivity.this, "已刷新");
                        }

                    }
                });
    }

    /**
     * Captures the QR container view as a bitmap, writes it to the album on a background thread,
     * and then opens the pay app that matches dataType. Returns early if no order has been loaded
     * yet.
     */
    public final void saveQrAndOpenPayApp() {

        if (rechargeResult == null) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, getString(R.string.zhengzaibaocun));
        }
        loadingDialog.show();
        // The capture reads the view's drawing cache, so it must run on the main thread; the first
        // subscribeOn, being nearest the source, puts it there. observeOn(io) then moves the album
        // write in map onto a background thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

                Glide.with(context).asBitmap().load(rechargeResult.data.qr).submit(); // 提前获取二维码图片
                qrContainer.setDrawingCacheEnabled(true);
                qrContainer.buildDrawingCache();
                // The emitted bitmap is the container's own drawing cache, not a separate copy
                // made here, which is why the success handler tears the cache down afterwards.
                emitter.onNext(qrContainer.getDrawingCache());
                emitter.onComplete();
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Function<Bitmap, Bitmap>() {
            @Override
            public Bitmap apply(Bitmap bitmap) throws Exception {
                // An exception thrown while saving skips the success consumer and goes to the
                // error consumer below, so the pay app is only opened after a successful save.
                BitmapUtil.saveToAlbum(QRScanPayActivity.this, bitmap);
                return bitmap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            @SuppressLint("WrongConstant")
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null) {
                    //收回drawingCache
                    qrContainer.destroyDrawingCache();
                    qrContainer.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                }
                ToastUtil.showRes(QRScanPayActivity.this, R.string.yijingbaocunzhixiangce);
                loadingDialog.dismiss();
                // The yzf_weixin type launches that app's launcher activity directly by component,
                // with a scanner-shortcut extra; any other type opens the other app through its
                // URI scheme.
                if ("yzf_weixin".equals(dataType)) {
                    if (AlertUtils.isWeixinInstalled(QRScanPayActivity.this)) {
                        // If the launch throws, for example because the component cannot be
                        // started, the app-market page for the package is opened instead.
                        try {
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setComponent(cmp);
                            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setAction("android.intent.action.VIEW");
                            startActivity(intent);
                        } catch (Exception e) {
                            AlertUtils.openAppMarket(QRScanPayActivity.this, "com.tencent.mm");
                        }
                    } else {
                        // When the app is not installed, a dialog asks the user to install it and
                        // nothing is launched.
                        new ConfirmDialog.Builder(context)
                                .setContent(getString(R.string.qinganzhuangweixinhouchongzhi))
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    }


                } else {
                    // Same pattern as the branch above: launch through the URI, fall back to the
                    // market page if that throws, or show an install prompt if the app is missing.
                    if (AlertUtils.isAlipayInstalled(QRScanPayActivity.this)) {
                        try {
                            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            AlertUtils.openAppMarket(QRScanPayActivity.this, "com.eg.android.AlipayGphone");
                        }
                    } else {
                        new ConfirmDialog.Builder(context)
                                .setContent(getString(R.string.qinganzhuangzhifubaohouchongzhi))
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure in either the capture or the album write dismisses the saving dialog
                // and shows a save-failed message; no pay app is opened in this case.
                throwable.printStackTrace();
                loadingDialog.dismiss();
                new ConfirmDialog.Builder(context).setContent(getString(R.string.baocunshibai)).setPositiveButton(getString(R.string.zhidaole), null).show();
                throwable.printStackTrace();
            }
        });
    }
}
