/*
 * Shows the refresh-package web page for one room and bridges it to native checkout. onCreate
 * loads the URL from the extras with login headers and registers a WebInterfaceService, which
 * starts checkout with request code 4177 when the page posts a package choice. A successful
 * checkout comes back through onActivityResult, which broadcasts event 4147 and closes this screen
 * with the checkout's data. Back navigation walks the web history before leaving.
 */
package im.zuber.app.controller.activitys.room.refresh.webinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.UserLogin;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.room.refresh.PackageOrderRecordActivity;
import im.zuber.common.widget.ZuberWebview;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.HashMap;

import account.UserCache;

import app.event.message.EventBusManager;

public class PackageSelectActivity extends ZuberActivity {
    public ZuberWebview webView;
    public String roomId;
    public WebInterfaceService webInterfaceService;
    public TitleBar titleBar;

    /**
     * url and roomId travel in the EXTRA_DATA and EXTRA_ROOM_ID extras that onCreate reads back.
     */
    public static Intent createIntent(Context context, String url, String roomId) {
        Intent intent = new Intent(context, PackageSelectActivity.class);
        intent.putExtra("EXTRA_DATA", url);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4177: checkout started from WebInterfaceService finished successfully
        if (4177 == requestCode && resultCode == Activity.RESULT_OK) {
            // Event 4147 is posted before finishing so subscribers learn of the purchase. Results
            // with other codes or a non-OK status go only to the superclass.
            EventBusManager.getInstance().post(4147);
            finishOkWithResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        // Any loading dialog from the service is dismissed on every back press, whether the page
        // or the activity then handles it.
        if (webInterfaceService != null) {
            webInterfaceService.hideLoading();
        }
        if (webView != null) {
            // While the page has history, back steps one page back; only at the first page does
            // the activity itself close.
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
        titleBar.setRightText(getString(R.string.goumaijilu), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // roomId is null when the intent carried no room extra, and then the
                // purchase-record button does nothing.
                if (roomId != null) {
                    startActivity(PackageOrderRecordActivity.newIntent(PackageSelectActivity.this, roomId));
                }
            }
        });
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.app_text_color));
        titleBar.setRightTextSize(16f);
        webView = findViewById(R.id.zuber_webview);
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setTitleRes(R.string.shuaxingtaocanbao);

        ZuberWebview.PageLoadListener pageLoadListener = new ZuberWebview.PageLoadListener() {
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<>();
                UserLogin userLogin = UserCache.getInstance().getUserLogin();
                // With no cached login the map stays empty, so the page loads without the
                // zuber-token, zuber-uid and zuber-secret headers.
                if (userLogin != null) {
                    headers.put("zuber-token", userLogin.token);
                    headers.put("zuber-uid", userLogin.uid);
                    headers.put("zuber-secret", userLogin.secret);
                }

                return headers;
            }

            @Override
            public void onTitleReceived(String title) {
                titleBar.setTitle(title);
            }
        };
        String url = getIntent().getStringExtra("EXTRA_DATA");
        // roomId must be set before the service is built below, since the service keeps it for the
        // checkout intent.
        roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
        webView.loadUrlWithListener(url, pageLoadListener);

        // The field is null on every fresh onCreate, so the bridge is created and registered once
        // per activity instance.
        if (webInterfaceService == null) {
            webInterfaceService = new WebInterfaceService(this, roomId);
            webView.getWebView().addJavascriptInterface(webInterfaceService, WebInterfaceService.INTERFACE_NAME);
        }
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
