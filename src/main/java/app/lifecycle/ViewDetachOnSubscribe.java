package app.lifecycle;

import android.view.View;

import bg.b0_2;
import bg.c0_2;

/**
 * Emits {@link #DETACH_EVENT} each time the view is detached from its window.
 */
public final class ViewDetachOnSubscribe implements c0_2<Object> {

  /**
   * Shared marker object. Every detach emits this same instance, so consumers can compare it by
   * identity.
   */
  public static final Object DETACH_EVENT = new Object();

  public final View view;

  public ViewDetachOnSubscribe(View view) {
    this.view = view;
  }

  @Override public void a(final b0_2<Object> e) throws Exception {
    cg.a_2.b();

    final DetachDisposable disposable = new DetachDisposable(e);
    e.b(disposable);
    view.addOnAttachStateChangeListener(disposable);
  }

  public class DetachDisposable extends cg.a_2 implements View.OnAttachStateChangeListener {
    public final b0_2<Object> emitter;

    public DetachDisposable(b0_2<Object> emitter) {
      this.emitter = emitter;
    }

    // Stops listening once disposed.
    @Override public void a() {
      view.removeOnAttachStateChangeListener(this);
    }

    @Override public void onViewAttachedToWindow(View v) {}

    /**
     * Emits on every detach and never completes, so one subscription reports repeated detach
     * cycles; attaching emits nothing.
     */
    @Override public void onViewDetachedFromWindow(View v) {
      emitter.onNext(DETACH_EVENT);
    }
  }
}
