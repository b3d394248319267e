/*
 * Shows a checkout agreement as HTML in a WebView built in code, and can optionally submit that
 * checkout. onCreate reads a parcelable ContractCheckoutCreateParamBuilder and a preview-only flag
 * from the intent. It sends the builder's map to previewCheckout and loads the returned HTML
 * string. The confirm button is hidden when the flag is true. Otherwise it sends the same builder
 * to createCheckout, then opens the checkout detail screen, posts event 4126, returns RESULT_OK
 * and finishes. The activity owns the WebView: pause and resume are forwarded to it, and onDestroy
 * detaches, destroys and nulls it so later callbacks skip it.
 */
package im.zuber.app.controller.activitys.contract.v2;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import app.util.ToastUtil;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

import app.event.message.EventBusManager;

import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatLocaltionActivity;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import navigation.IntentBuilder;

public class ContractCheckoutPreviewActivity extends WeChatLocaltionActivity {

    public static final String contractParamKey = "EXTRA_CONTRACT_PARAM";

    public WebView webView;
    public RelativeLayout webContainer;
    public LinearLayout bottomButtonLayout;
    public TitleBar titleBar;
    public BottomButton enterButton;

    public static final String titleNameKey = "EXTRA_TITLE_NAME";
    public static final String justPreviewKey = "EXTRA_JUST_PREVIEW";
    /**
     * Intent keys read in onCreate: titleNameKey is optional, justPreviewKey defaults to false
     * when absent, and paramBuilderKey must hold a ContractCheckoutCreateParamBuilder parcelable.
     */
    public static final String paramBuilderKey = "ContractLeaseCreateParamBuilder";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_terminal_view);
        titleBar = findViewById(R.id.title_bar);
        webContainer = findViewById(R.id.web_view);
        bottomButtonLayout = findViewById(R.id.bottom_button);
        enterButton = findViewById(R.id.btn_enter);
        // The bottom layout is hidden no matter what; the confirm button's own visibility is set
        // separately just below from the preview-only flag.
        bottomButtonLayout.setVisibility(View.GONE);

        boolean justPreview = getIntent().getBooleanExtra(justPreviewKey, false);
        // May be null when the extra is missing; the click lambda below captures this same
        // reference and sends it unchanged to createCheckout.
        ContractCheckoutCreateParamBuilder paramBuilder = getIntent().getParcelableExtra(paramBuilderKey);
        enterButton.setVisibility(justPreview ? View.GONE : View.VISIBLE);
        enterButton.setBottomButtonText(getString(R.string.querenqiandingbingfasongjiduif));
        enterButton.setOnClickListener(view -> {
            new ConfirmDialog.Builder(context)
                    .setContent(R.string.contract_lease_checkout_create_sign)
                    .setPositiveButton(getString(R.string.querenqianding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request runs only after the user confirms in the dialog.
                            // bindToLifecycle ties the subscription to the activity, and ioToMain
                            // delivers the result on the main thread so the UI calls in onData are
                            // allowed.
                            ApiClient.getInstance()
                                    .getAuthService()
                                    .createCheckout(paramBuilder)
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(new DataDialogObserver<Contract>(new LoadingDialog(context)) {
                                        @Override
                                        public void onApiError(int code, String msg) {
                                            super.onApiError(code, msg);
                                            // The base handler runs first, then the server's
                                            // message is shown as a toast and the screen stays
                                            // open.
                                            ToastUtil.showMessage(context, msg);
                                        }

                                        @Override
                                        public void onData(Contract contract) {
                                            // 跳转到退租详情界面
                                            IntentBuilder.from(context)
                                                    .setTargetClass(ContractCheckoutDetailActivity.class)
                                                    .putParcelableExtra("EXTRA_CONTRACT", contract)
                                                    .putBooleanExtra("EXTRA_CONTRACT_CHECKOUT_CREATE", true)
                                                    .start();
                                            // Posts event 4126 before finishing, so subscribers of
                                            // EventBusManager hear about the new checkout even
                                            // though this screen closes.
                                            EventBusManager.getInstance().post(4126);
                                            // RESULT_OK tells the caller, if it started this
                                            // screen for a result, that a checkout was created.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        });
        if (getIntent().hasExtra(titleNameKey)) {
            titleBar.setTitle(getIntent().getStringExtra(titleNameKey));
        }

        // Must run before any WebView is created in the process, which is why it comes before the
        // constructor on the next line.
        WebView.enableSlowWholeDocumentDraw();
        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inserted at index 0 so the WebView sits beneath any other children already in the
        // container.
        webContainer.addView(webView, 0);

        final WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width;
        // zoom stays enabled so the user can enlarge it.
        settings.setLoadWithOverviewMode(true);
        // 设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Image loading was already turned on above, so this only has an effect if
                // something switched it off before the page finished.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
        // getDimension returns pixels, which are scaled to CSS pixels for the page's default font
        // size.
        final int fontSize = (int) (getResources().getDimension(R.dimen.text_size_body) / getResources().getDisplayMetrics().density);
        settings.setDefaultFontSize(fontSize);
        // With no builder there is no request, only a toast, and the WebView stays blank.
        if (paramBuilder != null) {
            ApiClient.getInstance().getAuthService().previewCheckout(paramBuilder.buildMap())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new DataDialogObserver<String>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);
                            ToastUtil.show(getApplicationContext(), msg);
                        }

                        @Override
                        public void onData(String result) {
                            // A null or empty HTML body is reported with the same toast used for a
                            // missing builder.
                            if (!TextUtils.isEmpty(result)) {
                                // A null base URL and a null history URL mean the HTML is loaded
                                // as plain inline data, decoded as UTF-8.
                                webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                            } else {
                                ToastUtil.show(getApplicationContext(), getString(R.string.huoquhetongyulanneirongweikong));
                            }
                        }
                    });
        } else {
            ToastUtil.show(getApplicationContext(), getString(R.string.huoquhetongyulanneirongweikong));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: clear the cache, detach from the container, then destroy. Setting the
        // field to null makes the pause and resume guards below skip it afterwards.
        if (webView != null) {
            webView.clearCache(true);
            if (webContainer != null) {
                webContainer.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView's own processing while the activity is in the background;
            // onResume undoes this.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public AssetManager getAssets() {
        // Returns the asset manager from the activity's Resources rather than the default path.
        return getResources().getAssets();
    }
}
