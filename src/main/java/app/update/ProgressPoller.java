/*
 * Runs on the tracker's scheduled pool; each tick queries the download status through
 * ProgressQuery and passes the result to ProgressSubscriber.
 */
package app.update;

import rx.RxSchedulers;
import io.reactivex.Observable;

public class ProgressPoller implements Runnable {
    final DownloadStartSubscriber subscriber;

    public ProgressPoller(DownloadStartSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        Observable.create(new ProgressQuery(this)).compose(RxSchedulers.io()).subscribe(new ProgressSubscriber(this));
    }

}
