/*
 * Drives a forced update that blocks the current Activity. When stored update info requires a
 * forced update, it downloads at once on Wi-Fi or asks first on other networks; if a downloader
 * already exists, it checks whether the APK is finished and offers installation. A download starts
 * by clearing the old APK; DownloadStartSubscriber then enqueues it, registers the completion
 * receiver and schedules ProgressPoller, whose results come back to updateProgressView. The
 * executor and receiver are shared state, and either the poll or the broadcast can see success, so
 * both stop polling. Cancelling any dialog finishes the Activity, so context must be an Activity.
 */
package app.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.format.Formatter;
import android.widget.TextView;

import app.config5.AppPrefs;

import im.zuber.app.R;

import app.rx.Observer;
import rx.RxSchedulers;
import app.util.AlertUtils;
import app.util.ToastUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import im.zuber.android.beans.dto.common.UpdateApp;

import java.util.concurrent.ScheduledExecutorService;

public class UpdateProgressTracker {
    /**
     * Must be an Activity, because the cancel handlers cast it in order to finish it.
     */
    Context context;

    /**
     * Null until the first forced-update check; once it is set, later calls take the
     * finished-download branch instead of starting a download.
     */
    ApkDownloader apkDownloader;

    private BroadcastReceiver downloadReceiver;

    /**
     * Created by DownloadStartSubscriber for each download and stopped by shutdownExecutor on
     * success or failure.
     */
    ScheduledExecutorService executor;

    public UpdateProgressTracker(Context context) {
        this.context = context;
    }

    /**
     * @param view null表示不显示进度
     */
    public boolean handleForceUpdate(final TextView view) {
        // Returns true for any needed forced update, even when offline and nothing is shown; it
        // returns false when there is no update info, no update is needed, or the update is
        // optional.
        final UpdateApp app = AppPrefs.getUpdateApp();
        if (app != null && app.needUpdate(context)) {
            if (app.isForce()) {
                if (apkDownloader == null) {
                    // Assigned before the network check, so any later call takes the else branch
                    // below, whether or not a download was started here.
                    apkDownloader = ApkDownloader.getInstance();
                    boolean connected = AlertUtils.isNetworkConnected(context);
                    if (connected) {
                        int type = AlertUtils.getNetworkType(context);
                        // On Wi-Fi the download starts without asking; any other connection type
                        // first shows the dialog, and cancelling it finishes the Activity.
                        if (type == ConnectivityManager.TYPE_WIFI) {
                            startDownload(app, view);
                        } else {
                            UpdateDialog updateDialog = new UpdateDialog(context);
                            updateDialog.setApp(app);
                            updateDialog.setCallback(new UpdateDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    startDownload(app, view);
                                }

                                @Override
                                public void onCancel() {
                                    ((Activity) context).finish();
                                }
                            });
                        }
                    }
                } else {
                    // The status query runs inside an Observable; if the download has not
                    // finished, nothing is shown.
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) {
                            emitter.onNext(apkDownloader.isDownloadComplete());
                            emitter.onComplete();
                        }
                    }).compose(RxSchedulers.io()).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onNext(Boolean value) {
                            if (value) {
                                UpdateDialog updateDialog = new UpdateDialog(UpdateProgressTracker.this.context);
                                updateDialog.refreshApp(app);
                                updateDialog.setCallback(new UpdateDialog.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        apkDownloader.installApk(UpdateProgressTracker.this.context);
                                    }

                                    public void onCancel() {
                                        ((Activity) context).finish();
                                    }
                                });
                            }
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The old APK is cleared first; DownloadStartSubscriber starts the download only once the
     * delete result arrives.
     */
    private void startDownload(UpdateApp app, TextView view) {
        apkDownloader.deleteApkCache(context, new DownloadStartSubscriber(this, app, view));
    }

    /**
     * view may be null, in which case it is never written.
     */
    final void registerCompletionReceiver(final TextView view) {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Only the broadcast for the shared downloader's current id is handled.
                if (apkDownloader != null && downloadId != -1L && downloadId == apkDownloader.downloadId) {
                    int status = apkDownloader.queryDownloadStatus()[2];
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            if (view != null) {
                                view.setText(R.string.updatedone);
                            }
                            UpdateDialog updateDialog = new UpdateDialog(UpdateProgressTracker.this.context);
                            updateDialog.refreshApp(AppPrefs.getUpdateApp());
                            updateDialog.setCallback(new UpdateDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    if (apkDownloader != null) {
                                        apkDownloader.installApk(UpdateProgressTracker.this.context);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    ((Activity) UpdateProgressTracker.this.context).finish();
                                }
                            });
                            // Polling is also stopped here because the broadcast can arrive before
                            // a poll sees STATUS_SUCCESSFUL.
                            shutdownExecutor();
                            // Only success unregisters the receiver; after a failure it stays
                            // registered.
                            UpdateProgressTracker.this.context.unregisterReceiver(downloadReceiver);
                        }
                        break;
                        case DownloadManager.STATUS_FAILED: {
                            ToastUtil.showToast(UpdateProgressTracker.this.context, R.string.updatefailed_check_network);
                        }
                        break;
                    }
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Called from both the broadcast and the poll path; an executor that is null or already shut
     * down is skipped.
     */
    private void shutdownExecutor() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }


    /**
     * Shows formatted sizes only when both counts are positive. For example, with 1048576 bytes
     * downloaded of 5242880, the text is update_already followed by the two formatted sizes
     * separated by a slash. Otherwise it shows the waiting text, which covers the -1 defaults and
     * an unknown total. Success or failure then overwrites that text and stops polling; pending
     * and running statuses keep the progress text.
     */
    final void updateProgressView(int[] progressStatus, TextView view) {
        int downloadBytes = progressStatus[0];
        int totalBytes = progressStatus[1];
        if (downloadBytes > 0 && totalBytes > 0) {
            String downloadString = Formatter.formatFileSize(context, downloadBytes);
            String totalString = Formatter.formatFileSize(context, totalBytes);
            view.setText(context.getString(R.string.update_already) + downloadString + "/" + totalString);
        } else {
            view.setText(R.string.waitforupdate);
        }
        int status = progressStatus[2];
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL: {
                view.setText(R.string.updatedone);
                shutdownExecutor();
            }
            break;
            case DownloadManager.STATUS_FAILED: {
                // The view text and a toast both report the failure, and polling stops, so the
                // view is not rewritten by later polls.
                view.setText(R.string.updatefailed_check_network);
                ToastUtil.showToast(context, R.string.updatefailed_check_network);
                shutdownExecutor();
            }
            break;
        }
    }

}
