/*
 * ScrollView that can scroll a child view to a chosen screen height after a short delay.
 */
package im.zuber.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

public class AppScrollView extends ScrollView {
    public AppScrollView(Context context) {
        super(context);
    }

    public AppScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AppScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The view's screen position is read 300 ms after the call, not at call time. For example, a
     * view whose top is at y 1200 on screen, with offset 300, scrolls down by 900; a negative
     * result scrolls up.
     */
    public void scrollToView(final View view, final int offset) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // moveY 是 view 的顶部在屏幕上的纵坐标减去 offset
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int moveY = location[1] - offset;
                smoothScrollBy(0, moveY);
            }
        }, 300);
    }

}
