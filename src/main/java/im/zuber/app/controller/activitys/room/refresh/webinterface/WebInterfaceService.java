/*
 * Receives messages posted by the package page's JavaScript through the object registered as
 * androidNativeObj. Each message is decoded on the UI thread. A package-type message starts
 * CheckoutActivity for the chosen package name and the stored room id, with request code 4177,
 * which the hosting activity's onActivityResult handles. The class also owns a cancelable loading
 * dialog the host can show or hide.
 */
package im.zuber.app.controller.activitys.room.refresh.webinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.util.Keepable;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.payment.CheckoutActivity;

import com.google.gson.Gson;

import app.dialog.select.LoadingDialog;

public final class WebInterfaceService implements Keepable {
    private static final boolean debug = false;
    private static final String TAG = "WebInterfaceService";
    public static final String INTERFACE_NAME = "androidNativeObj";

    private Activity mAct;
    private String roomId;
    private LoadingDialog loadingDialog;

    public WebInterfaceService(Activity mAct, String roomId) {
        this.mAct = mAct;
        this.roomId = roomId;
        this.loadingDialog = new LoadingDialog(mAct, mAct.getString(R.string.qingshaohou));
        this.loadingDialog.setCanceledOnTouchOutside(true);
        this.loadingDialog.setCancelable(true);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showLoading();
        }
    }

    /**
     * 网页客户端与andriod原生端的通信接口
     */
    @JavascriptInterface
    public void postMessage(final String json) {
        // JavaScript interface methods are called on a WebView background thread, so decoding and
        // starting the activity are posted to the UI thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson codec = new Gson();
                PackageMessage packageMessage = codec.fromJson(json, PackageMessage.class);
                if (packageMessage != null && PackageMessage.PACKAGE.equals(packageMessage.type)) {
                    PackageItem packageItem = packageMessage.msg;
                    mAct.startActivityForResult(CheckoutActivity.buildRefreshPackageIntent(mAct, packageItem.name, roomId), 4177);
                }
            }
        });

    }
}
