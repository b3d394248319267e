package app.update;

import bg.b0_2;
import bg.c0_2;

class ProgressQuery implements c0_2<int[]> {
    private final ProgressPoller poller;

    public ProgressQuery(ProgressPoller poller) {
        this.poller = poller;
    }

    @Override
    public void a(b0_2<int[]> emitter) {
        try {
            emitter.onNext(poller.subscriber.tracker.apkDownloader.queryDownloadStatus());
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext(null);
        }
    }

}
