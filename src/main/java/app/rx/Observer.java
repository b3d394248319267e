/*
 * Base for observers that only implement onNext: the subscription handed over in onSubscribe is
 * kept in the public disposable field, so dispose() can end it later.
 */
package app.rx;

import android.util.Log;

import io.reactivex.disposables.Disposable;

/**
 * An Rx observer that only needs onNext: it keeps the subscription (dispose() ends it), logs an
 * error and does nothing on completion unless a subclass says otherwise.
 */
public abstract class Observer<T> implements io.reactivex.Observer<T> {
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        Log.w("Observer", "onError", e);
    }

    @Override
    public void onComplete() {
    }

    public void dispose() {
        // Before onSubscribe the field is null, and a second call finds it already disposed, so
        // both cases do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
