/*
 * Confirm handler for MainUpdateManager's update dialog. It sets the manager's downloader to the
 * shared instance, which also stops checkUpdate from offering the dialog again. It then clears the
 * old APK and leaves DownloadSubscriber to start the download; cancelling does nothing.
 */
package app.update;

import im.zuber.app.R;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.common.UpdateApp;

public class UpdateDialogCallback implements UpdateDialog.Callback {

    final MainUpdateManager manager;

    final UpdateApp app;

    UpdateDialogCallback(MainUpdateManager manager, UpdateApp app) {
        this.manager = manager;
        this.app = app;
    }

    @Override
    public void onConfirm() {
        manager.apkDownloader = ApkDownloader.getInstance();
        // Deletion comes first; the download is only enqueued when DownloadSubscriber receives the
        // result.
        manager.apkDownloader.deleteApkCache(manager.context, new DownloadSubscriber(this));
        ToastUtil.showToast(manager.context, R.string.waitfordownloading);
    }

    @Override
    public void onCancel() {

    }

}
