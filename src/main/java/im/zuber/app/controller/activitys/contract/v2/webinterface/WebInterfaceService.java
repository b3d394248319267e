/*
 * Receives JSON messages posted from a contract web page through the JavaScript bridge and acts on
 * them on the UI thread. Each message is parsed into a ZuberWebMessage and dispatched by its type
 * field. success posts an event and closes the activity, while insurance and recharge open other
 * screens and hide the loading dialog. loading and hideLoading toggle that dialog, and toast shows
 * the message's msg text. Unknown types and null parses do nothing.
 */
package im.zuber.app.controller.activitys.contract.v2.webinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.util.ToastUtil;
import app.util.Keepable;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.netsign.ZuberWebMessage;
import im.zuber.app.controller.activitys.insurance.InsuranceListActivity;
import im.zuber.app.controller.activitys.wallet.RechargeAccountActivity;

import com.google.gson.Gson;

import app.dialog.select.LoadingDialog;

import app.event.message.EventBusManager;

/**
 * 合同签署页面收到的事件
 * postMessage(message)
 * message 结构：
 * {
 * type: 'success'
 * }
 */
public final class WebInterfaceService implements Keepable {

    /**
     * The object is registered on the web view under this name, so the page script calls
     * postMessage on this global.
     */
    public static final String INTERFACE_NAME = "androidNativeObj";
    private static final String TAG = "WebInterfaceService";
    private static final boolean debug = false;
    private Activity mAct;
    private LoadingDialog loadingDialog;

    /**
     * The dialog is built once per service, and the user can dismiss it by tapping outside or
     * pressing back.
     */
    public WebInterfaceService(Activity mAct) {
        this.mAct = mAct;
        this.loadingDialog = new LoadingDialog(mAct, mAct.getString(R.string.qingshaohou));
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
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

    @JavascriptInterface
    public void postMessage(String message) {
        // JavascriptInterface calls arrive on a WebView background thread, so the parsing and all
        // UI work below are posted to the activity's UI thread.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson jsonCodec = new Gson();
                ZuberWebMessage messageObj = jsonCodec.fromJson(message, ZuberWebMessage.class);
                if (messageObj != null) {
                    String type = messageObj.type;
                    // The constant is compared on the left, so a message without a type field
                    // falls through every branch without an exception.
                    if ("success".equals(type)) {
                        // broadcast the event code for a successful signing
                        EventBusManager.getInstance().post(4156);
                        // Closes the hosting signing screen once the event has been posted.
                        mAct.finish();
                    } else if ("insurance".equals(type)) {
                        // Opening another screen leaves this one in place; the dialog is hidden so
                        // it is not still showing on return.
                        mAct.startActivity(InsuranceListActivity.intentFor(mAct));
                        hideLoading();
                    } else if ("recharge".equals(type)) {
                        mAct.startActivity(RechargeAccountActivity.createIntentWithMode(mAct, true));
                        hideLoading();
                    } else if ("loading".equals(type)) {
                        showLoading();
                    } else if ("hideLoading".equals(type)) {
                        hideLoading();
                    } else if ("toast".equals(type)) {
                        String msg = messageObj.msg;
                        ToastUtil.show(mAct, msg);
                    }
                }


            }
        });


    }
}
