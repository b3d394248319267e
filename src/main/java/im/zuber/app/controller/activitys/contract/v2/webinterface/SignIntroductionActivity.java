/*
 * Opens a signing introduction page in a web view, choosing the test or production address from
 * the API client. The title bar starts with a fixed string and switches to the page's title once
 * it is received. Each load is given the cached login's token, uid and secret when a user is
 * logged in. A WebInterfaceService is exposed to the page's JavaScript so the page can drive a
 * loading dialog and screen actions. Back first hides that dialog, then steps back through web
 * history before leaving the screen.
 */
package im.zuber.app.controller.activitys.contract.v2.webinterface;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import im.zuber.android.beans.dto.UserLogin;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.ZuberWebview;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.HashMap;

import account.UserCache;

import api.ApiClient;

public class SignIntroductionActivity extends ZuberActivity {

    public TitleBar titleBar;
    public WebInterfaceService webInterfaceService;
    public ZuberWebview webView;

    @Override
    public void onBackPressed() {
        // Hidden on every back press, so a loading dialog left open by the page does not stay over
        // a page it no longer belongs to.
        if (webInterfaceService != null) {
            webInterfaceService.hideLoading();
        }
        if (webView != null) {
            // Back walks the web view's history first; the activity itself only goes back when
            // there is no earlier page.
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
        setContentView(R.layout.activity_web_view_for_contract);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.zuber_webview);
        // The title bar's back button runs the same path as the system back key.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shown until the page reports its own title through onTitleReceived.
        titleBar.setTitleRes(R.string.qianyuejieshao);

        ZuberWebview.PageLoadListener listener = new ZuberWebview.PageLoadListener() {
            @Override
            public void onTitleReceived(String title) {
                titleBar.setTitle(title);
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // With no cached login the map is returned empty, so the page loads without these
                // entries.
                UserLogin userLogin = UserCache.getInstance().getUserLogin();

                if (userLogin != null) {
                    params.put("zuber-token", userLogin.token);
                    params.put("zuber-uid", userLogin.uid);
                    params.put("zuber-secret", userLogin.secret);
                }
                return params;
            }
        };
        String url;
        // The address follows whichever server the API client is pointed at, so the page matches
        // the backend the app talks to.
        if (ApiClient.getInstance().isTestServer()) {
            url = "https://recordation.test-server.example/agreement";
        } else {
            url = "https://recordation.app-server.example/agreement";
        }
        webView.loadUrlWithListener(url, listener);

        // The null check keeps one service per activity. It is registered under INTERFACE_NAME,
        // the name the page script uses to reach it.
        if (webInterfaceService == null) {
            webInterfaceService = new WebInterfaceService(this);
            webView.getWebView().addJavascriptInterface(webInterfaceService, WebInterfaceService.INTERFACE_NAME);
        }
    }

    @Override
    public AssetManager getAssets() {
        // Answers asset lookups from the activity's current Resources object.
        return getResources().getAssets();
    }
}
