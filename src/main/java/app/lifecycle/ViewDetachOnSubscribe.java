/*
 * Turns a view's detach-from-window callbacks into an RxJava Observable stream. subscribe has to
 * run on the main thread; it creates a listener that is also the subscription's disposable, so
 * disposing the subscription unregisters it from the view. Nothing is emitted on attach, and the
 * stream never completes on its own.
 */
package app.lifecycle;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits {@link #DETACH_EVENT} each time the view is detached from its window.
 */
public final class ViewDetachOnSubscribe implements ObservableOnSubscribe<Object> {

  public static final Object DETACH_EVENT = new Object();

  public final View view;

  public ViewDetachOnSubscribe(View view) {
    this.view = view;
  }

  @Override public void subscribe(final ObservableEmitter<Object> e) throws Exception {
    // verifyMainThread throws IllegalStateException when called off the main thread.
    io.reactivex.android.MainThreadDisposable.verifyMainThread();

    final DetachDisposable disposable = new DetachDisposable(e);
    e.setDisposable(disposable);
    view.addOnAttachStateChangeListener(disposable);
  }

  public class DetachDisposable extends io.reactivex.android.MainThreadDisposable implements View.OnAttachStateChangeListener {
    public final ObservableEmitter<Object> emitter;

    public DetachDisposable(ObservableEmitter<Object> emitter) {
      this.emitter = emitter;
    }

    // Stops listening once disposed.
    @Override public void onDispose() {
      view.removeOnAttachStateChangeListener(this);
    }

    @Override public void onViewAttachedToWindow(View v) {}

    @Override public void onViewDetachedFromWindow(View v) {
      emitter.onNext(DETACH_EVENT);
    }
  }
}
