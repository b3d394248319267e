/*
 * Splits taps on a bound view into single and double clicks by holding back each first tap for
 * DOUBLE_CLICK_TIME on a main-thread handler. One shared instance keeps the delayed single-click
 * task for each view in a weak map. A tap that finds a task there cancels it and reports a double
 * click. A task that runs removes itself and reports a single click.
 */
package click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Tells a single tap from a double tap on a view: a second tap within {@link #DOUBLE_CLICK_TIME}
 * ms is a double click; a tap with no second one in that time is a single click.
 */
public class ClickHelper {

    public static final long DOUBLE_CLICK_TIME = 300L;

    public interface OnClickListener {
        void onClick(View v);

        void onDoubleClick(View v);
    }

    private static final ClickHelper INSTANCE = new ClickHelper();

    public static ClickHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Bound to the main looper, so the delayed single click reaches the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** 等待第二次点击的单击任务 */
    private final WeakHashMap<View, Runnable> pending = new WeakHashMap<>();

    public void bind(final View view, final OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Example: taps at 0 and 200 ms give one onDoubleClick. Taps at 0 and 400 ms give
                // two onClick calls, each 300 ms after its tap.
                Runnable single = pending.remove(v);
                if (single != null) {
                    handler.removeCallbacks(single);
                    listener.onDoubleClick(v);
                    return;
                }
                single = new Runnable() {
                    @Override
                    public void run() {
                        // Removed before the callback so the next tap starts a new pair.
                        pending.remove(v);
                        listener.onClick(v);
                    }
                };
                pending.put(v, single);
                handler.postDelayed(single, DOUBLE_CLICK_TIME);
            }
        });
    }
}
