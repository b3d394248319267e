/*
 * Shows the QR code for one payment order and guides the user to save it to the gallery and pay
 * from a wallet app. createIntent packs the data type, channel and order number, and onCreate
 * reads them back and fills the screen texts for the data type. onCreate then calls loadPayInfo,
 * which fetches the BookPay holding the QR image address, and separately fetches the bank setting
 * for the validity text. bookPay, set by loadPayInfo, is state that saveQrCode needs: it does
 * nothing while bookPay is still null. The check button asks the server whether the order is paid,
 * and on success ends the screen with RESULT_OK.
 */
package im.zuber.app.controller.activitys.payment;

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

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import app.util.AlertUtils;
import app.util.BitmapUtil;
import app.util.ToastUtil;

import api.ApiClient;
import api.observer.DataDialogObserver;

import account.ImageLoader;

import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;

import im.zuber.android.api.params.book.BookPayParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bank.BankSetting;
import im.zuber.android.beans.dto.book.BookPay;
import im.zuber.android.beans.dto.book.PayResultOrderInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import navigation.IntentBuilder;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

//调用支付扫码后的activity
public class QRScanPayActivity extends ZuberActivity {
    /**
     * View fields are bound in onCreate before any request starts, so the request callbacks that
     * write to them find them set.
     */
    public TitleBar titleBar;
    public TextView hintText;
    public TextView qrTitleText;
    public TextView qrHintText;
    public TextView refreshText;
    /**
     * saveQrCode saves this container's rendered drawing, so the saved image is the laid-out
     * container with the QR inside it.
     */
    public LinearLayout qrContainer;

    public ImageView qrImage;
    public TextView createTimeText;
    public TextView effectiveTimeText;
    public TextView amountText;
    public TextView openText;
    public TextView checkText;
    /**
     * Created on the first save and reused by later saves; the error handler in saveQrCode relies
     * on it being set before the stream starts.
     */
    public LoadingDialog loadingDialog;
    public LoadingLayout loadingLayout;

    /**
     * All three come from intent extras in onCreate. dataType picks the texts, which QR field of
     * bookPay to show and which wallet app to open.
     */
    public String channel;
    public String dataType;
    public String payOrderNo;
    /**
     * Stays null until the first successful loadPayInfo, and each later refresh replaces it.
     */
    public BookPay bookPay;

    /**
     * createIntent and onCreate must use the same key constants, or the values read back will be
     * null.
     */
    public static final String EXTRA_PAY_ORDER_NO = "EXTRA_PAYORDERNO";
    public static final String EXTRA_DATA_TYPE = "data_type";
    public static final String EXTRA_CHANNEL = "channel";

    /**
     * Any argument may be null. onCreate then reads null, and a null or unknown dataType makes the
     * activity finish.
     */
    public static Intent createIntent(Context from, String dataType, String channel, String payOrderNo) {
        Intent intent = new Intent(from, QRScanPayActivity.class);
        intent.putExtra(EXTRA_DATA_TYPE, dataType);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_PAY_ORDER_NO, payOrderNo);
        return intent;
    }

    /**
     * isShowHint tells a user refresh from the first load. On refresh, a dialog reading
     * "refreshing" is handed to the observer and both error and success raise a toast. On the
     * first load the dialog is null and failures raise no toast here.
     */
    public final void loadPayInfo(boolean isShowHint) {
        final LoadingDialog dialog = isShowHint ? new LoadingDialog(this, "刷新中...") : null;
        BookPayParamBuilder builder = new BookPayParamBuilder(payOrderNo, channel);
        // The request is built from payOrderNo and channel. bindUntilEvent(DESTROY) ends the
        // subscription when the activity is destroyed, so onData will not write to views after
        // that.
        ApiClient.getInstance()
                .getVersionService()
                .getPayInfo(builder)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<BookPay>(dialog) {
                    @Override
                    public void onApiError(int code, String msg) {
                        // The message is shown only for a user refresh; on the first load the base
                        // observer alone handles the error.
                        super.onApiError(code, msg);
                        if (isShowHint) {
                            ToastUtil.show(QRScanPayActivity.this, msg);
                        }
                    }

                    @Override
                    public void onData(BookPay pay) {
                        // Stored before the views are filled, so saveQrCode can proceed from this
                        // point on.
                        bookPay = pay;
                        PayResultOrderInfo order = bookPay.order;
                        // The "" + concatenation turns the amount into text whatever its type; an
                        // actualAmount of 12.5 gives "支付 12.5元".
                        amountText.setText(String.format("支付 %s元", "" + bookPay.order.actualAmount));
                        createTimeText.setText(order.createTime);
                        // Ends the loading state that onCreate started just before calling
                        // loadPayInfo(false).
                        loadingLayout.showContent();
                        // The two ht_unionpay types take the QR address from bookPay.unionpay, and
                        // every other type takes it from bookPay.yzfData. If the image fails to
                        // load, the default drawable is shown instead.
                        if ("ht_unionpay_qrcode_alipay".equals(dataType) || "ht_unionpay_qrcode_weixin".equals(dataType)) {
                            ImageLoader.getInstance().loadImageWithError(QRScanPayActivity.this, bookPay.unionpay.qr, qrImage, R.drawable.bg_image_default);
                        } else {
                            ImageLoader.getInstance().loadImageWithError(QRScanPayActivity.this, bookPay.yzfData.qr, qrImage, R.drawable.bg_image_default);
                        }
                        if (isShowHint) {
                            ToastUtil.show(QRScanPayActivity.this, "已刷新");
                        }
                    }
                });
    }

    /**
     * Returns silently before pay info has loaded, so tapping the open button early does nothing.
     */
    public final void saveQrCode() {
        if (bookPay == null) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, getString(R.string.zhengzaibaocun));
        }
        loadingDialog.show();
        // The cache is built and captured here, before the stream starts. The bitmap is therefore
        // the container as currently drawn, including the loaded QR image.
        qrContainer.setDrawingCacheEnabled(true);
        qrContainer.buildDrawingCache();
        final Bitmap drawingCache = qrContainer.getDrawingCache();
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // The same data-type split as in loadPayInfo picks the QR address for the Glide
                // request. The value emitted below is the drawing cache captured earlier, not a
                // Glide result.
                if ("ht_unionpay_qrcode_alipay".equals(dataType) || "ht_unionpay_qrcode_weixin".equals(dataType)) {
                    Glide.with(context).asBitmap().load(bookPay.unionpay.qr).
                            submit();
                } else {
                    Glide.with(context).asBitmap().load(bookPay.yzfData.qr).
                            submit();
                }
                emitter.onNext(drawingCache);
                emitter.onComplete();
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(final Bitmap b) throws Exception {
                        /**** 保存图片到系统相册 ***/
                        BitmapUtil.saveToGallery(QRScanPayActivity.this, b);
                        return b;
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void accept(Bitmap bitmap) throws Exception {
                        // Destroying and disabling the cache makes the next save rebuild it from
                        // the layout at that time. The bitmap is recycled because it is no longer
                        // drawn after saving.
                        if (bitmap != null) {
                            qrContainer.destroyDrawingCache();
                            qrContainer.setDrawingCacheEnabled(false);
                            bitmap.recycle();
                        }
                        // The dialog shown at the start of saveQrCode is dismissed once the save
                        // succeeds, before any app is opened.
                        ToastUtil.show(QRScanPayActivity.this, "已保存");
                        loadingDialog.dismiss();
                        // Both weixin types go to WeChat, and every other type goes to the Alipay
                        // branch.
                        if ("yzf_weixin".equals(dataType) || "ht_unionpay_qrcode_weixin".equals(dataType)) {
                            // If WeChat is installed, its launcher component is started directly.
                            // If starting it throws, the app's market page opens instead. If
                            // WeChat is missing, a dialog asks the user to install it.
                            if (AlertUtils.isWeixinInstalled(QRScanPayActivity.this)) {
                                try {
                                    Intent intent = new Intent();
                                    //直接打开微信扫一扫界面
                                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                                    // NEW_TASK together with CLEAR_TOP starts the component in its
                                    // own task and clears any activities above it there.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.setAction("android.intent.action.VIEW");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    AlertUtils.openMarket(QRScanPayActivity.this, "com.tencent.mm");
                                }
                            } else {
                                new ConfirmDialog.Builder(context).setContent(getString(R.string.qinganzhuangweixinhouchongzhi))
                                        .setPositiveButton(R.string.i_know, null).show();
                            }
                        } else {
                            // Works the same way for Alipay: if installed, the alipayqr URI is
                            // opened with ACTION_VIEW, a failure falls back to the market page,
                            // and a missing app brings up an install dialog.
                            if (AlertUtils.isAlipayInstalled(QRScanPayActivity.this)) {
                                try {
                                    Uri alipayqr = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, alipayqr);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    AlertUtils.openMarket(QRScanPayActivity.this, "com.eg.android.AlipayGphone");
                                }
                            } else {
                                new ConfirmDialog.Builder(context).setContent(getString(R.string.qinganzhuangzhifubaohouchongzhi))
                                        .setPositiveButton(R.string.i_know, null).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any error thrown while creating, saving or delivering the bitmap lands here.
                    // The dialog is dismissed and a save-failed dialog is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                        new ConfirmDialog.Builder(context).setContent(getString(R.string.baocunshibai))
                                .setPositiveButton(getString(R.string.zhidaole), null).show();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Extras are read before the texts are set because every text depends on dataType. Views are
     * bound before any request that fills them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanpay);

        channel = getIntent().getStringExtra(EXTRA_CHANNEL);
        dataType = getIntent().getStringExtra(EXTRA_DATA_TYPE);
        payOrderNo = getIntent().getStringExtra(EXTRA_PAY_ORDER_NO);

        titleBar = findViewById(R.id.title_bar);
        loadingLayout = findViewById(R.id.loading_layout);
        hintText = findViewById(R.id.activity_qrscanpay_hint);
        qrTitleText = findViewById(R.id.activity_qrscanpay_qr_title);
        qrHintText = findViewById(R.id.activity_qr_hint);
        refreshText = findViewById(R.id.refrsh_qr_tx);
        // A manual refresh calls loadPayInfo(true), which toasts the result.
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayInfo(true);
            }
        });
        qrContainer = findViewById(R.id.activity_qrscanpay_ll);
        qrImage = findViewById(R.id.activity_qrscanpay_qr);
        createTimeText = findViewById(R.id.activity_qrscanpay_time);
        effectiveTimeText = findViewById(R.id.activity_qr_effective_time);
        amountText = findViewById(R.id.activity_qrscanpay_amount);
        openText = findViewById(R.id.activity_qrscanpay_open);
        checkText = findViewById(R.id.activity_qrscanpay_check);


        // The two weixin types share the same texts, as do the two alipay types. Within each pair
        // they differ only in qrHintText, which the yzf types show and the ht_unionpay types hide.
        if ("yzf_weixin".equals(dataType)) {
            titleBar.setTitle("微信扫码支付");
            qrTitleText.setText("星河公寓微信扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n" +
                    "2.打开微信扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n" +
                    "3.支付完成后回来，点击“已完成支付”即可。");
            openText.setText("保存到相册，并打开微信扫一扫");
            qrHintText.setVisibility(View.VISIBLE);
        } else if ("ht_unionpay_qrcode_weixin".equals(dataType)) {
            titleBar.setTitle("微信扫码支付");
            qrTitleText.setText("星河公寓微信扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n" +
                    "2.打开微信扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n" +
                    "3.支付完成后回来，点击“已完成支付”即可。");
            openText.setText("保存到相册，并打开微信扫一扫");
            qrHintText.setVisibility(View.GONE);
        } else if ("yzf_alipay".equals(dataType)) {
            titleBar.setTitle("支付宝扫码支付");
            qrTitleText.setText("星河公寓支付宝扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n" +
                    "2.打开支付宝扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n" +
                    "3.支付完成后回来，点击“已完成支付”即可。");
            openText.setText("保存到相册，并打开支付宝扫一扫");
            qrHintText.setVisibility(View.VISIBLE);
        } else if ("ht_unionpay_qrcode_alipay".equals(dataType)) {
            titleBar.setTitle("支付宝扫码支付");
            qrTitleText.setText("星河公寓支付宝扫码充值");
            hintText.setText("1.保存以下二维码到相册；\n" +
                    "2.打开支付宝扫一扫，从相册选取该二维码 (如何选取?)，进入支付；\n" +
                    "3.支付完成后回来，点击“已完成支付”即可。");
            openText.setText("保存到相册，并打开支付宝扫一扫");
            qrHintText.setVisibility(View.GONE);
        } else {
            ToastUtil.show(this, "不支持");
            qrHintText.setVisibility(View.GONE);
            finish();
        }

        // The link text must match the "如何选取?" inside hintText exactly for LinkBuilder to find it.
        // Tapping it opens WebViewActivity with a title extra and a page extra.
        Link actionItem = new Link("如何选取?")
                .setUnderlined(false)
                .setTextColor(Color.parseColor("#4A90E2"))
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String key) {
                        IntentBuilder.from(context)
                                .setTargetClass(WebViewActivity.class)
                                .putStringExtra("EXTRA_TITLE_NAME", "如何从相册选取二维码")
                                .putStringExtra("EXTRA", "http://recordation.example/scan")
                                .startActivity();
                    }
                });
        // The link is built after hintText is set, since LinkBuilder works on the text the view
        // holds at this point.
        LinkBuilder.on(hintText).addLink(actionItem).build();

        // The loading state shown here lasts until loadPayInfo's onData calls showContent.
        loadingLayout.showLoading();
        loadPayInfo(false);
        // Fills the validity text from the bank setting; a yzfPayTimeout of 15 gives "15分钟内有效". On
        // an error, only the base observer's handling runs.
        ApiClient.getInstance().getLoginUser().getBankSetting()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<BankSetting>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                    }

                    @Override
                    public void onData(BankSetting setting) {
                        effectiveTimeText.setText(String.format("%s分钟内有效", setting.yzfPayTimeout));
                    }
                });
        // Asks the server about payOrderNo with a fresh loading dialog for each tap, and errors
        // are toasted.
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance()
                        .getVersionService()
                        .checkPay(payOrderNo)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new DataDialogObserver<BookPay>(new LoadingDialog(context)) {
                            @Override
                            public void onApiError(int code, String msg) {
                                super.onApiError(code, msg);
                                ToastUtil.showMessage(context, msg);
                            }

                            @Override
                            public void onData(BookPay pay) {
                                // pay.payment decides the dialog: if true, a success dialog whose
                                // confirm button calls onPayConfirmed; if false, a reminder that
                                // no payment was found.
                                if (pay.payment) {
                                    new ConfirmDialog.Builder(context).setContent("支付成功")
                                            .setPositiveButton(R.string.enter, v -> {
                                                onPayConfirmed(v);
                                            }).show();
                                } else {
                                    new ConfirmDialog.Builder(context).setContent("你尚未付款，请检查")
                                            .setPositiveButton(R.string.i_know, null).show();
                                }
                            }

                            // Posts event 4161 through EventBusManager, then sets RESULT_OK so a
                            // caller that started this screen for a result sees success, then
                            // closes the screen.
                            private void onPayConfirmed(View v) {
                                final EventBusManager manager = EventBusManager.getInstance();
                                manager.post(4161);
                                setResult(RESULT_OK);
                                finish();
                            }

                        });
            }
        });

        // The open button runs saveQrCode, which both saves the image and then opens the wallet
        // app for the data type.
        openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                saveQrCode();
            }
        });
    }
}
