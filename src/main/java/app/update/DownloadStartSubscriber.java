/*
 * Starts an UpdateProgressTracker download once the old APK has been cleared, whatever the delete
 * result was: it enqueues the APK, registers the completion receiver and schedules progress
 * polling.
 */
package app.update;

import android.widget.TextView;

import app.rx.Observer;

import im.zuber.android.beans.dto.common.UpdateApp;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class DownloadStartSubscriber extends Observer<Boolean> {

    final UpdateProgressTracker tracker;

    private final UpdateApp app;

    final TextView view;

    public DownloadStartSubscriber(UpdateProgressTracker tracker, UpdateApp app, TextView view) {
        this.tracker = tracker;
        this.app = app;
        this.view = view;
    }

    @Override
    public void onNext(Boolean value) {
        tracker.apkDownloader.downloadApk(tracker.context, app.downloadUrl, app.intVersion, app.version);
        tracker.registerCompletionReceiver(view);
        // Stored in the tracker so that shutdownExecutor can stop polling on success or failure.
        tracker.executor = Executors.newScheduledThreadPool(3);
        // The first poll runs at once, then one every 2 seconds until the executor is shut down.
        tracker.executor.scheduleAtFixedRate(new ProgressPoller(this), 0, 2, TimeUnit.SECONDS);
    }
}
