/*
 * Emits the shared downloader's current status array once per subscription, for each tick of
 * ProgressPoller.
 */
package app.update;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ProgressQuery implements ObservableOnSubscribe<int[]> {
    private final ProgressPoller poller;

    public ProgressQuery(ProgressPoller poller) {
        this.poller = poller;
    }

    @Override
    public void subscribe(ObservableEmitter<int[]> emitter) {
        try {
            // Reaches the downloader through subscriber and tracker, so it always reads the same
            // ApkDownloader the tracker started.
            emitter.onNext(poller.subscriber.tracker.apkDownloader.queryDownloadStatus());
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext(null);
        }
    }

}
