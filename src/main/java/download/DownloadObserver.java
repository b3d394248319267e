/*
 * Receives the download event stream and routes each event by its action string to progress and
 * success hooks, which subclasses override as needed. The subscription handle is kept so that
 * completion, or a caller, can dispose it.
 */
package download;

import android.util.Log;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class DownloadObserver implements Observer<DownloadEvent> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadEvent value) {
        if (DownloadEvent.ACTION_ON_PROGRESS.equals(value.action)) {
            onProgress(value.progress);
        } else if (DownloadEvent.ACTION_ON_SUCCESS.equals(value.action)) {
            this.onSuccess();
        } else {
            // Any other action, including null, goes straight to onError without ending the
            // stream, and the default onError only logs it.
            this.onError(new RuntimeException("RxFileDownloadTransmit#action is not null."));
        }
    }

    public void onProgress(int progress) {
    }

    public void onSuccess() {
    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        Log.d(DownloadManager2.TAG, "onError: " + e.getMessage());
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
