/*
 * Passes each polled status to the tracker's progress view update, skipping it when no TextView
 * was given or the status is null.
 */
package app.update;

import app.rx.Observer;

class ProgressSubscriber extends Observer<int[]> {
    private final ProgressPoller poller;

    public ProgressSubscriber(ProgressPoller poller) {
        this.poller = poller;
    }

    @Override
    public void onNext(int[] progressStatus) {
        if (poller.subscriber.view != null && progressStatus != null) {
            poller.subscriber.tracker.updateProgressView(progressStatus, poller.subscriber.view);
        }
    }

}
