/*
 * Adds scrollToBottom, which posts a smooth scroll to the end of the content. The post lets the
 * measurement it uses come from a layout that runs before it.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that can scroll to its end.
 */
public class ZuberScrollView extends ScrollView {

    public ZuberScrollView(Context context) {
        super(context);
    }

    public ZuberScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuberScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls so that the bottom of the content shows, after the pending layout.
     */
    public void scrollToBottom() {
        post(new Runnable() {
            @Override
            public void run() {
                // With no child there is nothing to scroll.
                if (getChildCount() > 0) {
                    View child = getChildAt(0);
                    // Child bottom 1500, bottom padding 20 and height 800 give 720. Content
                    // shorter than the view gives a negative value, which is clamped to 0.
                    int bottom = child.getBottom() + getPaddingBottom() - getHeight();
                    smoothScrollTo(0, Math.max(0, bottom));
                }
            }
        });
    }
}
