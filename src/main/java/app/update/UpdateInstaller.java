/*
 * Lets the user start or resume an update by hand with the shared ApkDownloader. checkUpdate
 * installs at once if the last download finished, offers a download dialog if nothing has been
 * enqueued, and otherwise only says a download is in progress. Confirming enqueues the APK without
 * clearing the old file first and registers a receiver. The receiver waits for that download id's
 * completion broadcast, then offers installation or shows a failure toast.
 */
package app.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.config5.AppPrefs;

import im.zuber.app.R;

import app.util.AlertUtils;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.common.UpdateApp;

public class UpdateInstaller {

    public static final boolean DEBUG = true;

    private static final String TAG = "c";

    private Context context;

    private static byte[] LOCK = new byte[0];

    private BroadcastReceiver downloadReceiver;

    private ApkDownloader apkDownloader;

    public UpdateInstaller(Context context) {
        this.context = context;
    }


    /**
     * The order of checks matters: a finished download takes priority, and the download dialog is
     * offered only while downloadId is still -1. For example, while a download is running,
     * isDownloadComplete is false and downloadId is set, so the user only sees the waiting toast.
     */
    public void checkUpdate() {
        apkDownloader = ApkDownloader.getInstance();
        // Before any download on this instance, the status query returns its defaults, so this is
        // false.
        if (apkDownloader.isDownloadComplete()) {
            apkDownloader.installApk(context);
            return;
        }
        if (apkDownloader.isNotEnqueued()) {
            final UpdateApp app = AppPrefs.getUpdateApp();
            if (app != null) {
                boolean isConnected = AlertUtils.isNetworkConnected(context);
                if (isConnected) {
                    UpdateDialog updateDialog = new UpdateDialog(context);
                    updateDialog.setApp(app);
                    updateDialog.setCallback(new UpdateDialog.Callback() {
                        @Override
                        public void onConfirm() {
                            // Unlike the other update paths, the old APK is not deleted before
                            // this download is enqueued.
                            apkDownloader.downloadApk(context, app.downloadUrl, app.intVersion, app.version);
                            registerDownloadReceiver();
                            ToastUtil.showToastText(context, context.getString(R.string.waitfordownloading));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    ToastUtil.showToast(context, R.string.check_network);
                }
            } else {
                // Missing update info produces the same network message as being offline.
                ToastUtil.showToast(context, R.string.check_network);
            }
        } else {
            ToastUtil.showToastText(context, context.getString(R.string.waitfordownloading));
        }
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Only the broadcast for the shared downloader's current id is handled.
                if (apkDownloader != null && downloadId != -1L && downloadId == apkDownloader.downloadId) {
                    // The status is read again because the broadcast is sent for failed downloads
                    // as well as finished ones.
                    int status = apkDownloader.queryDownloadStatus()[2];
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            UpdateDialog updateDialog = new UpdateDialog(UpdateInstaller.this.context);
                            updateDialog.refreshApp(AppPrefs.getUpdateApp());
                            updateDialog.setCallback(new UpdateDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    apkDownloader.installApk(UpdateInstaller.this.context);
                                    AppPrefs.getLongValue("LAST_APP_VERSION_CLICL_TIME", -1L);
                                }

                                @Override
                                public void onCancel() {
                                    // Only records the flag on the shared downloader.
                                    apkDownloader.setPaused(true);
                                }
                            });
                            // Only success unregisters the receiver; after a failure it stays
                            // registered.
                            UpdateInstaller.this.context.unregisterReceiver(downloadReceiver);
                        }
                        break;
                        case DownloadManager.STATUS_FAILED: {
                            ToastUtil.showToast(UpdateInstaller.this.context, R.string.updatefailed_check_network);
                        }
                        break;
                    }
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
