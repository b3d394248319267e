/*
 * Shows a contract preview as HTML in a WebView and, when signing parameters are passed, offers a
 * button that creates the lease. onCreate reads the intent extras, builds the WebView in code,
 * then asks the auth service for the preview HTML and loads the returned string. The sign button
 * hands the lease parameters to SignConfirmListener, whose dialog leads to SignClickListener and
 * then SignResultCallback. Those classes reach this activity's context only through the static
 * accessors below. onPause, onResume and onDestroy forward to the WebView while the field is
 * non-null, and onDestroy sets it to null.
 */
package im.zuber.app.controller.activitys.contract;

import android.content.Context;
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

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.select.LoadingDialog;
import app.util.ToastUtil;

import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatLocaltionActivity;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import rx.RxSchedulers;

/**
 * 合同预览窗口
 */
public class ContractPreViewActivity extends WeChatLocaltionActivity {

    public static final String EXTRA_CONTRACT_PARAM_KEY = "EXTRA_CONTRACT_PARAM";
    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE_NAME";
    public static final String EXTRA_V2_KEY = "EXTRA_V2";
    /**
     * Extra holding the ContractLeaseCreateParamBuilder; whether it is present alone decides
     * whether the sign button is shown.
     */
    public static final String LEASE_PARAM_KEY = "ContractLeaseCreateParamBuilder";
    public WebView webView;

    public TitleBar titleBar;
    public RelativeLayout webContainer;

    public LinearLayout bottomLayout;
    public BottomButton bottomButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        webContainer = findViewById(R.id.web_view);
        bottomLayout = findViewById(R.id.bottom_button);
        bottomButton = findViewById(R.id.btn_enter);
        bottomLayout.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);

        // May be null; the preview request below is made only when it is present, otherwise the
        // empty-content toast is shown.
        final ContractPreviewParamBuilder contractParam = getIntent().getParcelableExtra(EXTRA_CONTRACT_PARAM_KEY);

        // True selects previewContractV2 instead of previewContract; an absent extra means false.
        final boolean isV2 = getIntent().getBooleanExtra(EXTRA_V2_KEY, false);
        // 有签约参数时, 展示合同签字按钮
        final ContractLeaseCreateParamBuilder leasePara = getIntent().getParcelableExtra(LEASE_PARAM_KEY);
        if (leasePara != null) {
            bottomButton.setVisibility(View.VISIBLE);
            // An empty objectUid selects the first button text, and SignResultCallback applies the
            // same test to decide whether to share the created contract.
            if (TextUtils.isEmpty(leasePara.objectUid)) {
                bottomButton.setBottomButtonText(getString(R.string.querenqiandingbingweixinfasong));
            } else {
                bottomButton.setBottomButtonText(getString(R.string.querenqiandingbingfasongjiduif));
            }
            // 底部签字确认按钮
            bottomButton.setOnClickListener(new SignConfirmListener(this, leasePara));
        }

        if (getIntent().hasExtra(EXTRA_TITLE_KEY)) {
            titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE_KEY));
        }

        // 允许绘制整个页面内容
        WebView.enableSlowWholeDocumentDraw();
        // enableSlowWholeDocumentDraw only takes effect when called before any WebView is created
        // in the process, so it must stay ahead of this constructor.
        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Index 0 places the WebView beneath any other children the container already holds.
        webContainer.addView(webView, 0);
        WebSettings webSettings = webView.getSettings();
        // 将图片调整到适合webView的大小
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");


        // 设置等待载入完后再加载图片
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
        // getDimension returns pixels, which are scaled to CSS pixels; the cast drops the fraction.
        webSettings.setDefaultFontSize((int) (getResources().getDimension(R.dimen.text_size_body) / getResources().getDisplayMetrics().density));

        // The request is bound until DESTROY, so a response that arrives after the activity is
        // destroyed never reaches onData, where webView would already be null.
        if (contractParam != null) {
            (isV2
                    ? ApiClient.getInstance().getAuthService().previewContractV2(contractParam.buildMap())
                    : ApiClient.getInstance().getAuthService().previewContract(contractParam.buildMap()))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<String>(new LoadingDialog(context)) {

                        @Override
                        public void onApiError(int code, String message) {
                            super.onApiError(code, message);
                            ToastUtil.show(getApplicationContext(), message);
                        }

                        @Override
                        public void onData(String data) {
                            // An empty or null body shows the same toast as a missing parameter;
                            // with a null base URL, relative links in the HTML resolve against
                            // about:blank.
                            if (!TextUtils.isEmpty(data)) {
                                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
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
        // The view is detached from its container before destroy(), and the field is then nulled
        // so the onPause and onResume guards skip it.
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

    /**
     * These four accessors all return the inherited context field; the sign listener classes use
     * them for navigation, toasts, the confirm dialog and the loading dialog.
     */
    public static Context getNavigationContext(ContractPreViewActivity activity) {
        return activity.context;
    }

    public static Context getToastContext(ContractPreViewActivity activity) {
        return activity.context;
    }

    public static Context getDialogContext(ContractPreViewActivity activity) {
        return activity.context;
    }

    public static Context getRequestContext(ContractPreViewActivity activity) {
        return activity.context;
    }

    // 使用 Resources 中的 AssetManager
    @Override
    public AssetManager getAssets() {
        // Returns the AssetManager of getResources(), so assets always follow the Resources this
        // activity reports.
        return getResources().getAssets();
    }
}
