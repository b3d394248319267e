/*
 * Hosts the net-sign contract web page in a ZuberWebview, sends login headers with page loads and
 * shows each page title in the title bar. It registers a NetSignWebInterfaceService under
 * androidNativeObj so the page can post messages. When the page asks to upload, the service starts
 * NetSignRoomValidateActivity; onActivityResult then passes the returned ids to the page through
 * window.syncLicenceIds and gives the returned files to the service for the next upload. Back
 * presses always ask for confirmation before closing.
 */
package im.zuber.app.controller.activitys.contract.netsign;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import account.UserCache;

import app.dialog.ConfirmDialog;

import im.zuber.android.beans.dto.UserLogin;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.widget.ZuberWebview;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

public class NetSignWebViewActivity extends ZuberActivity {
    public static final String URL_KEY = "url";
    public NetSignWebInterfaceService webInterface;
    public int contractId;
    public ZuberWebview webView;
    public static final String CONTRACT_ID_KEY = "extra_contractid";
    public ArrayList<MediaFile> mediaFiles;
    public TitleBar titleBar;
    public EditText searchEditText;

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // The loading dialog is dismissed first, so it cannot sit over the confirmation. The
        // method returns true to consume the key, and the activity only finishes when the positive
        // button is pressed.
        if (webInterface != null) {
            webInterface.hideLoading();
        }
        new ConfirmDialog.Builder(this).setContent(getString(R.string.querenyaotuichuma))
                .setPositiveButton(getString(R.string.queren), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setNegativeButton(getString(R.string.quxiao),null)
                .create().show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for 4168 and reads data without a null check.
        if (4168 == requestCode) {
            if (resultCode == RESULT_OK) {
                String fileIds = data.getStringExtra(NetSignRoomValidateActivity.RESULT_FILE_IDS);
                mediaFiles = data.getParcelableArrayListExtra("RESULT_DATA");
                webInterface.setMediaFileList(mediaFiles);
                // 同步执照
                webView.evaluateScript("javascript:window.syncLicenceIds('" + fileIds + "');");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_contract);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        webView = (ZuberWebview) findViewById(R.id.zuber_webview);
        searchEditText = (EditText) findViewById(R.id.rp_dialog_room_manager_search_edit_text);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackKey(null);
            }
        });

        // 获取参数
        String url = getIntent().getStringExtra(URL_KEY);
        // -1 when absent; the service uses it to open the validate screen by contract id.
        contractId = getIntent().getIntExtra(CONTRACT_ID_KEY, -1);

        // 监听器
        ZuberWebview.PageLoadListener listener = new ZuberWebview.PageLoadListener() {
            @Override
            public HashMap<String, String> getParams() {
                // 在这里 返回请求头
                HashMap<String, String> params = new HashMap<>();
                UserLogin userLogin = UserCache.getInstance().getUserLogin();
                if (userLogin != null) {
                    params.put("zuber-token", userLogin.token);
                    params.put("zuber-uid", userLogin.uid);
                    params.put("zuber-secret", userLogin.secret);
                }
                return params;
            }

            @Override
            public void onTitleReceived(String title) {
                getTitleBar(NetSignWebViewActivity.this).setTitle(title);
            }
        };
        // Without a url extra a fixed page address is loaded instead.
        if (url != null) {
            webView.loadUrlWithListener(url, listener);
        } else {
            // 测试
            webView.loadUrlWithListener("http://203.0.113.10/dashboard/localstoreTest.html", listener);
        }
        // The guard means only one service is created and registered per activity instance.
        if (webInterface == null) {
            webInterface = new NetSignWebInterfaceService(this, contractId);
            webView.getWebView().addJavascriptInterface(webInterface, NetSignWebInterfaceService.INTERFACE_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the most recent list returned by the validate screen under RESULT_DATA.
        outState.putParcelableArrayList("RESULT_DATA", mediaFiles);
        super.onSaveInstanceState(outState);
    }

    public static TitleBar getTitleBar(NetSignWebViewActivity netSignWebViewActivity) {
        return netSignWebViewActivity.titleBar;
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }
}
