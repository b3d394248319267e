/*
 * Shows a remote web page, or routes an in-app link, based only on the launching Intent.
 * createIntent and createIntentWithCache store the title, URL and optional cache flag under the
 * extra keys that onCreate reads back. Without the URL extra the activity finishes at once.
 * onCreate either hands a link on the app's own scheme to FilterUriClient, or loads the URL in the
 * embedded web view with login values supplied per load. It also sends downloads to an external
 * browser after a confirm dialog, and registers a JavaScript bridge only for pages on the API
 * client's host.
 */
package im.zuber.app.controller.activitys.commons;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;

import androidx.annotation.Nullable;

import account.UserCache;

import api.ApiClient;

import app.config5.AppPrefs;

import app.dialog.ConfirmDialog;

import app.filter.FilterUriClient;

import lifecycle.ActivityUtil;

import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.contract.netsign.NetSignWebInterfaceService;
import im.zuber.common.widget.ZuberWebview;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.HashMap;

/**
 * 加载远程网页的Activity
 */
public class WebViewActivity extends ZuberActivity {

    /**
     * Key of the URL extra; it is the only extra onCreate requires, and an intent without it makes
     * the activity finish immediately.
     */
    public static final String EXTRA_DATA_KEY = "EXTRA";
    /**
     * Key of the cache flag; it is read with default false, so intents built by createIntent load
     * without cache.
     */
    public static final String EXTRA_CACHE_ENABLED_KEY = "EXTRA_ENABLE_CACHE";

    public ZuberWebview webView;
    public TitleBar titleBar;
    /**
     * URL taken from the launching intent; it can still be null if the extra was present but held
     * null, hence the null checks in onCreate.
     */
    public String url;
    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE_NAME";


    /**
     * Created only when the page host equals the API client's host; the null check before creating
     * keeps a single instance per activity.
     */
    public NetSignWebInterfaceService netSignService;

    /**
     * @param context Context
     * @param title   String
     * @param url     String
     * @return Intent
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_DATA_KEY, url);
        return intent;
    }

    /**
     * Same as createIntent plus the cache flag, which onCreate passes to ZuberWebview.loadUrl.
     */
    public static Intent createIntentWithCache(Context context, String title, String url, boolean enabledCache) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_DATA_KEY, url);
        intent.putExtra(EXTRA_CACHE_ENABLED_KEY, enabledCache);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back presses first walk the page history; the activity closes only when the web view is
        // absent or has nothing to go back to.
        if (webView != null) {
            if (webView.getWebView().canGoBack()) {
                webView.getWebView().goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        webView = (ZuberWebview) findViewById(R.id.zuber_webview);
        // Checked before any listener or load is set up; returning right after finish() keeps the
        // rest of onCreate from running without a URL.
        if (!getIntent().hasExtra(EXTRA_DATA_KEY)) {
            finish();
            return;
        }

        // The title bar's back button reuses onBackPressed, so it also steps back through web
        // history first.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        url = getIntent().getStringExtra(EXTRA_DATA_KEY);
        // The title extra is optional; when absent, onTitleReceived later fills the title from the
        // page.
        if (getIntent().hasExtra(EXTRA_TITLE_KEY)) {
            titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE_KEY));
        }
        // Captured for the anonymous listeners below, which need the Activity rather than their
        // own instance.
        Activity activity = this;

        // Downloads are not handled inside the web view; after the user confirms, the link is
        // handed to an outside app.
        webView.getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2,
                                        String s3, long l) {
                // 确认下载
                if (ActivityUtil.isAlive(activity)) {
                    // The dialog is built only while ActivityUtil reports the activity alive.
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                    String content = getString(R.string.jiancedaowenjianxiazailianjien) + url;
                    builder.setContent(content)
                            .setPositiveButton(getString(R.string.xiazai), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The download URL is copied to the clipboard before it is
                                    // opened; the copy is skipped when no clipboard service is
                                    // returned.
                                    String shareContent = url;
                                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("shareContent", shareContent);
                                    if (null != cm) {
                                        cm.setPrimaryClip(clipData);
                                    }
                                    // ACTION_VIEW with the BROWSABLE category lets a
                                    // browser-capable app open the download URL.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    Uri content_url = Uri.parse(url);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(getString(R.string.quxiao), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling closes the whole activity, not just the dialog.
                                    activity.finish();
                                }
                            });
                    builder.show();
                }
            }
        });

        // Links on the app's own scheme are dispatched by FilterUriClient and never loaded in the
        // web view; a null url falls through to the else branch.
        if (url != null && url.startsWith("zuber://")) {
            // 内部跳转直接启动
            FilterUriClient filterUriClient = FilterUriClient.init(this);
            filterUriClient.sendRequest(url);
        } else {
            boolean enableCache = getIntent().getBooleanExtra(EXTRA_CACHE_ENABLED_KEY, false);
            // getParams builds a fresh map for the load. When logged out it is empty; when logged
            // in it holds the token, uid and secret, plus the city only if one is stored.
            webView.loadUrl(enableCache, url, new ZuberWebview.PageLoadListener() {
                @Override
                public HashMap<String, String> getParams() {
                    // 添加参数
                    HashMap<String, String> params = new HashMap<>();
                    UserLogin userLogin = UserCache.getInstance().getUserLogin();
                    if (userLogin != null) {
                        String token = userLogin.token;
                        Area city = AppPrefs.getUserCity();
                        if (city != null) {
                            params.put("zuber-city", city.getName()); // 传入城市信息
                        }
                        params.put("zuber-token", token);
                        params.put("zuber-uid", userLogin.uid);
                        params.put("zuber-secret", userLogin.secret);
                    }
                    return params;
                }

                @Override
                public void onTitleReceived(String title) {
                    titleBar.setTitle(title);
                }
            });
        }
        // 注册网签 JS 接口, only for pages on the app's own server (the host of its client URL)
        if (netSignService == null && url != null && ApiClient.getInstance().getHost() != null
                && ApiClient.getInstance().getHost().equals(Uri.parse(url).getHost())) {
            // The bridge is exposed to page scripts as androidNativeObj. The host test fails when
            // either host is null, for example for a URL that has no host part.
            netSignService = new NetSignWebInterfaceService(this, -1);
            webView.getWebView().addJavascriptInterface(netSignService, "androidNativeObj");
        }

    }

    /**
     * Returns the asset manager of this activity's current Resources object.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
