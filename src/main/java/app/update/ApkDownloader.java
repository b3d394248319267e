/*
 * Downloads an update APK through the system DownloadManager into the app's external Downloads
 * directory under one fixed file name, reports its progress and opens the package installer on it.
 * One shared instance keeps the last enqueued download id and the DownloadManager handle, so
 * status queries only return real values after downloadApk has run on it. deleteApkCache removes
 * the old file before a new download, and installApk and queryDownloadStatus use the same fixed
 * path and id. Callers either poll queryDownloadStatus or wait for the system completion broadcast
 * and compare its id with downloadId.
 */
package app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import api.ApiClient;

import im.zuber.app.R;
import app.rx.Observer;
import rx.RxSchedulers;
import app.util.Logger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import im.zuber.android.api.params.CommonsLogParamBuilder;

import java.io.File;

public class ApkDownloader {

    public static final boolean DEBUG = true;

    private static final String TAG = ApkDownloader.class.getSimpleName();

    public static final String APK_NAME = "update.apk";

    /**
     * Eagerly created and shared, so the download id and manager handle are the same for every
     * update class that calls getInstance.
     */
    private static ApkDownloader instance = new ApkDownloader();

    private DownloadManager downloadManager;

    /**
     * -1 means nothing has been enqueued; downloadApk is the only method here that assigns it,
     * storing the id returned by enqueue.
     */
    public long downloadId = -1;

    /**
     * Only stored and returned; it is set when the user dismisses the download-complete dialog.
     */
    private boolean paused = false;

    public static ApkDownloader getInstance() {
        return instance;
    }


    public boolean isNotEnqueued() {
        return downloadId == -1L;
    }


    public boolean isPaused() {
        return paused;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    /**
     * Emits exactly one Boolean and then completes, so the observer starts its download once. The
     * value is true when the file was deleted or did not exist, and false when the delete failed
     * or an exception was thrown.
     */
    public void deleteApkCache(final Context context, Observer<Boolean> observer) {
        Logger.log(DEBUG, TAG, "【ApkDownloader.deleteApkCache()】【start】");
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Logger.log(DEBUG, TAG, "【ApkDownloader.subscribe()】【start】");
                boolean value = false;
                try {
                    // The same path that downloadApk writes to and installApk reads.
                    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
                    value = deleteRecursively(dir);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(DEBUG, TAG, "【ApkDownloader.subscribe()】【e1=" + e + "】");
                }
                Logger.log(DEBUG, TAG, "【ApkDownloader.subscribe()】【value=" + value + "】");
                emitter.onNext(value);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.io()).subscribe(observer);
    }


    /**
     * Returns true for null or a missing file, the result of delete for a plain file, and the AND
     * of all child results for a directory. For example, a directory holding two files whose
     * second delete fails gives true & true & false = false.
     */
    private boolean deleteRecursively(File file) {
        boolean value = true;
        if (null != file) {
            if (!file.isDirectory()) {
                if (file.exists()) {
                    value &= file.delete();
                }
            } else {
                File[] files = file.listFiles();
                if (null != files) {
                    for (int i = 0; i < files.length; i++) {
                        value &= deleteRecursively(files[i]);
                    }
                }
            }
        }
        return value;
    }

    /**
     * Before downloadApk has run on this instance, queryDownloadStatus returns status 0, so this
     * is false.
     */
    public boolean isDownloadComplete() {
        return queryDownloadStatus()[2] == DownloadManager.STATUS_SUCCESSFUL;
    }


    /**
     * Builds a request aimed at the fixed APK path and enqueues it, returning the new id. If any
     * step throws, the error is reported and the previous downloadId is returned, which is -1 on a
     * first attempt.
     */
    public long downloadApk(Context context, String url, int serverVersionCode, String serverVersionName) {
        try {
            Logger.log(DEBUG, TAG, "【ApkDownloader.downloadAPK()】【url=" + url + "】");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            String name = context.getResources().getString(R.string.app_name);
            // The notification title joins fixed text, the app name from resources and
            // serverVersionName.
            request.setTitle("检测到新版本" + name + serverVersionName + "点击安装");
            request.setDescription("下载中...");
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            // Coming after the Wi-Fi-only call, this setting is the one in effect, so both mobile
            // and Wi-Fi networks are allowed.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            File downloadTargetFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
            request.setDestinationUri(Uri.fromFile(downloadTargetFile));
            // Kept so queryDownloadStatus can look the download up later; it stays null if an
            // earlier step threw.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.APPUPGRADE, e);
        }
        return downloadId;
    }

    public void installApk(Context context) {
        try {
            File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
            // If the file is missing, nothing is shown and no error is reported.
            if (apkFile.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context, "im.zuber.app.fileprovider", apkFile);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
                }
                // Needed because the context may not be an Activity, and starting an activity from
                // such a context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.APPUPGRADE, e);
        }
    }

    /**
     * @return [downloadedBytes, totalBytes, status]
     */
    public int[] queryDownloadStatus() {
        // These defaults are returned when no download was enqueued on this instance or the id has
        // no row: -1 for both byte counts and status 0, which matches none of the DownloadManager
        // status constants.
        int[] value = new int[]{-1, -1, 0};
        if (null != downloadManager) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(this.downloadId);
            Cursor c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                value[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // The total size can be -1 until it is known; updateProgressView treats any
                // non-positive count as unknown.
                value[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                value[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            // The cursor is closed even when it had no rows, so repeated polling leaves no cursor
            // open.
            if (c != null) {
                if (!c.isClosed()) {
                    c.close();
                }
            }
        }
        return value;
    }
}
