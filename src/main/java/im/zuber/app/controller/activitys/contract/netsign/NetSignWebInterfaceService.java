/*
 * Bridges a contract web page to native code. The page calls postMessage with a JSON string, which
 * is parsed into a ZuberWebMessage on the UI thread and dispatched by its type. Success posts an
 * event and closes the activity; upload opens NetSignRoomValidateActivity for request 4168;
 * loading, hideLoading and toast drive one shared loading dialog and toasts. The upload mode
 * depends on mediaFileList: until the host sets a list, the validate screen opens with the
 * contract id, and afterwards it opens with that list.
 */
package im.zuber.app.controller.activitys.contract.netsign;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.util.Keepable;
import app.util.ToastUtil;

import app.dialog.select.LoadingDialog;

import app.event.message.EventBusManager;

import im.zuber.app.R;
import im.zuber.common.cloudup.model.MediaFile;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class NetSignWebInterfaceService implements Keepable {
    private int contractId;
    public static final String INTERFACE_NAME = "androidNativeObj";
    private Activity mAct;
    private ArrayList<MediaFile> mediaFileList;
    private static final boolean debug = false;
    private static final String TAG = "NetSignWebInterfaceService";

    private LoadingDialog loadingDialog;

    /**
     * The dialog is built once and reused by showLoading and hideLoading. The user can cancel it
     * by touching outside or pressing back, so the page's hideLoading may arrive after it is
     * already gone.
     */
    public NetSignWebInterfaceService(Activity act, int contractid) {
        this.mAct = act;
        this.contractId = contractid;
        loadingDialog = new LoadingDialog(mAct, mAct.getString(R.string.qingshaohou));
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


    /**
     * java交互协议格式：{"type":”xxx”, "msg":”xxx”}
     */
    @JavascriptInterface
    public void postMessage(final String msgString) {
        // Bridge calls do not arrive on the UI thread, so parsing and all UI work are posted to
        // it. A null or empty string parses to null and is ignored, as is any type with no branch
        // here, such as insurance.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZuberWebMessage msg = new Gson().fromJson(msgString, ZuberWebMessage.class);

                if (msg != null) {
                    String type = msg.type;
                    if (ZuberWebMessage.SUCCESS.equals(type)) {
                        // Posts 4156 on the event bus first, then finishes the hosting activity.
                        EventBusManager.getInstance().post(4156);
                        mAct.finish();
                    } else if (ZuberWebMessage.UPLOAD.equals(type)) {// 上传营业执照
                        // A non-null list, even an empty one, selects the local-files mode. Both
                        // branches use request 4168, which NetSignWebViewActivity handles.
                        if (getMediaFileList(NetSignWebInterfaceService.this) != null) {
                            mAct.startActivityForResult(NetSignRoomValidateActivity
                                    .createIntentForCreate(mAct, getMediaFileList(NetSignWebInterfaceService.this)), 4168);
                        } else {
                            mAct.startActivityForResult(NetSignRoomValidateActivity
                                    .createIntentForEdit(mAct, getContractId(NetSignWebInterfaceService.this)), 4168);
                        }
                    } else if (ZuberWebMessage.LOADING.equals(type)) { // loading
                        showLoading();
                    } else if (ZuberWebMessage.HIDELOADING.equals(type)) { // hide loading
                        hideLoading();
                    } else if (ZuberWebMessage.TOAST.equals(type)) {
                        String toast = msg.msg;
                        ToastUtil.showText(mAct, toast);
                    }
                }
            }
        });
    }

    /**
     * Called by the host with the files returned from the validate screen, so the next upload
     * reopens with them.
     */
    public void setMediaFileList(ArrayList<MediaFile> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }

    public static int getContractId(NetSignWebInterfaceService service) {
        return service.contractId;
    }

    public static ArrayList<MediaFile> getMediaFileList(NetSignWebInterfaceService service) {
        return service.mediaFileList;
    }

    public static Activity getActivity(NetSignWebInterfaceService service) {
        return service.mAct;
    }


}
