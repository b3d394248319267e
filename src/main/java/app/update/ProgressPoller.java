package app.update;

import app.rx.Schedulers;

import bg.z_2;

public class ProgressPoller implements Runnable {
    final DownloadStartSubscriber subscriber;

    public ProgressPoller(DownloadStartSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        z_2.q1(new ProgressQuery(this)).r0(Schedulers.io()).b(new ProgressSubscriber(this));
    }

}
