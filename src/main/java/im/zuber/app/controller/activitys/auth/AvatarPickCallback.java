/*
 * Receives the upload token list from the avatar file-token request, reopens the loading dialog
 * and passes the cropped avatar file to UploadManager with an AvatarUploadCallback, which closes
 * the dialog. Errors are shown as a toast.
 */
package im.zuber.app.controller.activitys.auth;

import android.app.Dialog;

import app.util.StorageUtils;
import app.util.ToastUtil;

import java.io.File;
import java.util.List;

import app.upload.UploadManager;

import api.observer.DataDialogObserver;

public class AvatarPickCallback extends DataDialogObserver<List<String>> {

    public final UserInfoActivity activity;

    public AvatarPickCallback(UserInfoActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        ToastUtil.show(activity.context, message);
    }

    @Override
    public void onData(List<String> strings) {
        if (strings == null) {
            return;
        }
        showDialog();
        // Reads the file the cropper wrote to. Only the first token is used, so the list must hold
        // at least one entry.
        final File file = new File(StorageUtils.getAvatarPath(activity.context));
        UploadManager.getInstance()
                .upload(file, strings.get(0), new AvatarUploadCallback(this));
    }
}
