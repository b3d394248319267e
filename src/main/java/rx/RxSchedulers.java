/*
 * Hands out scheduler transformers for compose. One SchedulerTransformer class applies an optional
 * subscribeOn and an optional observeOn to any of the five Rx source types. The static factories
 * are fixed pairings of the io, main-thread and computation schedulers. Several factories are
 * plain aliases of the same pairing, so any of those names has the same effect. Every call returns
 * a new transformer.
 */
package rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Thread switching for Rx chains, used with compose(...):
 * applySchedulers/ioToMain/ioMain/io/ioTransformer: work on the io pool, results on the main thread;
 * mainThread/main/mainTransformer: results on the main thread;
 * background: results on the io pool; computation: results on the computation pool.
 */
public class RxSchedulers {

    /**
     * subscribeOn / observeOn as given (either may be null), for any kind of Rx source.
     */
    public static class SchedulerTransformer<T> implements ObservableTransformer<T, T>,
            FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>,
            CompletableTransformer {
        /**
         * Null means the source is subscribed on whatever thread subscribes.
         */
        final Scheduler subscribeOn;
        /**
         * Null means downstream keeps the thread on which items arrive.
         */
        final Scheduler observeOn;

        public SchedulerTransformer(Scheduler subscribeOn, Scheduler observeOn) {
            this.subscribeOn = subscribeOn;
            this.observeOn = observeOn;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn is applied before observeOn. The source is subscribed on the first
            // scheduler, and everything after compose receives its items on the second.
            Observable<T> o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            // The same pairing for Flowable. Here observeOn also buffers items, as Flowable's
            // observeOn does for backpressure.
            Flowable<T> o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            // Single emits one value or an error, which observeOn moves to the chosen scheduler.
            Single<T> o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            Maybe<T> o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // Completable carries no items, so observeOn moves only the completion or error
            // signal.
            Completable o = subscribeOn != null ? upstream.subscribeOn(subscribeOn) : upstream;
            return observeOn != null ? o.observeOn(observeOn) : o;
        }
    }

    public static <T> SchedulerTransformer<T> applySchedulers() {
        // The pairing behind every io-to-main alias: the work is subscribed on the io pool and its
        // results are delivered on the main thread.
        return new SchedulerTransformer<>(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public static <T> SchedulerTransformer<T> ioToMain() {
        // The aliases below all return this same pairing.
        return applySchedulers();
    }

    public static <T> SchedulerTransformer<T> ioMain() {
        return applySchedulers();
    }

    public static <T> SchedulerTransformer<T> io() {
        return applySchedulers();
    }

    public static <T> SchedulerTransformer<T> ioTransformer() {
        return applySchedulers();
    }

    public static <T> SchedulerTransformer<T> mainThread() {
        // There is no subscribeOn, so the work still runs on the subscribing thread. Only what
        // follows compose moves to the main thread.
        return new SchedulerTransformer<>(null, AndroidSchedulers.mainThread());
    }

    public static <T> SchedulerTransformer<T> main() {
        return mainThread();
    }

    public static <T> SchedulerTransformer<T> mainTransformer() {
        return mainThread();
    }

    public static <T> SchedulerTransformer<T> background() {
        // Only observeOn is set. Upstream work stays on the subscribing thread, and downstream
        // runs on the io pool.
        return new SchedulerTransformer<>(null, Schedulers.io());
    }

    /**
     * For a stream of user input: what follows runs on the main thread.
     */
    public static <T> SchedulerTransformer<T> forInput() {
        return mainThread();
    }

    /**
     * For a request: made on the io pool, its result handled on the main thread.
     */
    public static <T> SchedulerTransformer<T> forRequest() {
        return applySchedulers();
    }

    public static <T> SchedulerTransformer<T> computation() {
        // Like background, but downstream runs on the computation pool, which is sized for CPU
        // work.
        return new SchedulerTransformer<>(null, Schedulers.computation());
    }
}
