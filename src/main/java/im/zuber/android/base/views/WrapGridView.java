/*
 * A GridView measured with a huge AT_MOST height, so it shows all its rows, that also sends taps
 * on empty grid space to a listener. onTouchEvent records at the down event whether the touch hit
 * no item. While such a touch lasts and a listener is set, the grid consumes every event itself
 * and hands only the up event to the listener.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, for grids inside a scroll view.
 */
public class WrapGridView extends GridView {

    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Told of a tap on the grid where no item is (e.g. beside the last photo of a row).
     */
    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the action of the touch (MotionEvent.ACTION_UP)
         * @return true when the touch was handled
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener touchInvalidPositionListener;

    /**
     * Set from pointToPosition at each down event, and kept for the rest of that gesture.
     */
    private boolean touchDownInvalid;

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.touchInvalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownInvalid = pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
        }
        if (touchInvalidPositionListener != null && touchDownInvalid) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                // The listener's return value becomes the grid's result for the lift; false
                // reports the event as unhandled.
                return touchInvalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
            }
            // The rest of the gesture is kept, so that the lift arrives here too.
            return true;
        }
        // Touches that began on an item, and all touches while no listener is set, get the normal
        // GridView handling.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two so the size fits the size bits of a MeasureSpec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
