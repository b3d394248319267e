/*
 * Sees every touch before the list handles it. On each move event it asks the input method manager
 * to hide the soft keyboard for this window, then lets the ListView handle the event as usual.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

/**
 * A ListView that closes the soft keyboard as soon as the list is dragged.
 */
public class SwipeHideKeyboardListView extends ListView {

    public SwipeHideKeyboardListView(Context context) {
        super(context);
    }

    public SwipeHideKeyboardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeHideKeyboardListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every move event in a drag sends the hide request again; a tap alone does not close the
        // keyboard.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        // The event always goes on to the list, so scrolling and clicks work unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
