/*
 * Offers an optional update when stored update info says the app is out of date. Confirming the
 * dialog goes through UpdateDialogCallback and DownloadSubscriber, which clear the old APK,
 * download the new one and call registerDownloadReceiver. The receiver waits for the system
 * download-complete broadcast for the shared downloader's id, then shows an install dialog or a
 * failure toast. apkDownloader stays null until the user confirms, and checkUpdate offers the
 * dialog only while it is still null.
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

public class MainUpdateManager {

    public static final boolean DEBUG = true;

    static final String TAG = "b";

    private static byte[] LOCK = new byte[0];

    public Context context;

    public ApkDownloader apkDownloader;

    private BroadcastReceiver downloadReceiver;

    public MainUpdateManager(Context context) {
        this.context = context;
    }


    /**
     * Returns true whenever an update is needed, even when no dialog is offered because a download
     * was already confirmed or the network is down. It returns false only when there is no stored
     * update info or no update is needed.
     */
    public boolean checkUpdate() {
        UpdateApp app = AppPrefs.getUpdateApp();
        if (app != null && app.needUpdate(context)) {
            if (apkDownloader == null) {
                boolean connected = AlertUtils.isNetworkConnected(context);
                if (connected) {
                    UpdateDialog updateDialog = new UpdateDialog(context);
                    updateDialog.setApp(app);
                    updateDialog.setCallback(new UpdateDialogCallback(this, app));
                } else {
                    ToastUtil.showToast(context, R.string.updatefailed_check_network);
                }
            }
            return true;
        }
        return false;
    }


    final void registerDownloadReceiver() {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads, and any that arrive before apkDownloader is set,
                // are ignored.
                if (apkDownloader != null && downloadId != -1 && downloadId == apkDownloader.downloadId) {
                    // The status is read again because the completion broadcast is sent for failed
                    // downloads as well as finished ones.
                    int status = apkDownloader.queryDownloadStatus()[2];
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            UpdateDialog updateDialog = new UpdateDialog(MainUpdateManager.this.context);
                            UpdateApp app = AppPrefs.getUpdateApp();
                            updateDialog.show();
                            updateDialog.refreshApp(app);
                            updateDialog.setCallback(new UpdateDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    apkDownloader.installApk(MainUpdateManager.this.context);
                                    // Seconds since the epoch are saved under this key each time
                                    // the user chooses to install.
                                    long currentTimeSeconds = System.currentTimeMillis() / 1000;
                                    AppPrefs.putLong("LAST_APP_VERSION_CLICL_TIME", currentTimeSeconds);
                                }

                                @Override
                                public void onCancel() {
                                    apkDownloader.setPaused(true);
                                }
                            });
                            // Only success unregisters the receiver; after a failure it stays
                            // registered.
                            MainUpdateManager.this.context.unregisterReceiver(downloadReceiver);
                        }
                        break;
                        case DownloadManager.STATUS_FAILED: {
                            ToastUtil.showToast(MainUpdateManager.this.context, R.string.updatefailed_check_network);
                        }
                        break;
                    }
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

}
