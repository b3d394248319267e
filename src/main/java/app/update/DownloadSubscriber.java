/*
 * Starts the MainUpdateManager download once the old APK has been cleared, whatever the delete
 * result was, and then registers the manager's completion receiver.
 */
package app.update;

import app.rx.Observer;

import app.util.Logger;

public class DownloadSubscriber extends Observer<Boolean> {

    private final UpdateDialogCallback dialogCallback;

    DownloadSubscriber(UpdateDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onNext(Boolean value) {
        Logger.log(MainUpdateManager.DEBUG, MainUpdateManager.TAG, "【MainUpdateManger.onNext()】【value=" + value + "】");
        Logger.log(MainUpdateManager.DEBUG, MainUpdateManager.TAG, "【MainUpdateManger.onComplete()】【start】");
        // Relies on UpdateDialogCallback.onConfirm having set manager.apkDownloader before the
        // delete began.
        dialogCallback.manager.apkDownloader.downloadApk(dialogCallback.manager.context, dialogCallback.app.downloadUrl, dialogCallback.app.intVersion, dialogCallback.app.version);
        dialogCallback.manager.registerDownloadReceiver();
    }
}
