/*
 * Scrolls the whole layout through its own scrollY, kept between 0 and the header's height less
 * topOffset, and decides for each gesture whether a drag moves the layout or goes to a child.
 * onInterceptTouchEvent takes a gesture once it passes the touch slop in a direction movesSelf
 * allows, and onTouchEvent then turns each move into scrollBy. The current scrollable container
 * must be set so that downward drags wait for the content to reach its top.
 */
package im.zuber.common.views.stickylayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the content does.
 * While sticky is enabled, dragging up first hides the header and then leaves the rest to the
 * content's scrolling view; dragging down first scrolls that view back to its top and then shows
 * the header again. The last child is made tall enough to fill the layout once the header is
 * hidden, so the children between (a tab bar, say) stay at the top.
 */
public class StickyLayout extends LinearLayout {

    private boolean stickyEnabled;
    private ScrollableHelper.ScrollableContainer container;
    /**
     * How far, in px, a finger must travel before a drag is taken from the children.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * It is read in onMeasure, and setTopOffset requests no layout, so a new value takes effect at
     * the next measure.
     */
    private int topOffset;
    private OnScrollListener onScrollListener;

    /**
     * Told of every change of this layout's own scroll: the new scroll and the change.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY, int scrollDeltaY);
    }

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStickyEnabled(boolean enabled) {
        stickyEnabled = enabled;
        if (!enabled) {
            // Turning sticky off shows the whole header again. requestLayout measures again, so
            // the last child drops or regains its stretched height.
            scrollTo(0, 0);
        }
        requestLayout();
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        this.container = container;
    }

    /**
     * The part of the header, in px, that stays shown when the header is scrolled away.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    private int maxScroll() {
        // Example: a 300px header with a topOffset of 60 scrolls up to 240px. A topOffset larger
        // than the header gives 0, so nothing scrolls.
        return getChildCount() > 0 ? Math.max(0, getChildAt(0).getMeasuredHeight() - topOffset) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (!stickyEnabled || count < 2) {
            return;
        }
        // Total height of the children between the header and the last child.
        int pinned = 0;
        for (int i = 1; i < count - 1; i++) {
            pinned += getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(count - 1);
        // The last child gets the height that is left once the header is scrolled away. Example: a
        // layout of 1000, no padding, a 100 tab bar, a 300 header and a topOffset of 60 give
        // 1000-100-60=840.
        int lastHeight = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - pinned
                - Math.min(topOffset, getChildAt(0).getMeasuredHeight()));
        // The width is the one the super pass measured, so only the height changes.
        last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY));
        int height = getPaddingTop() + getPaddingBottom() + getChildAt(0).getMeasuredHeight() + pinned + lastHeight;
        // In the example the layout reports 300+100+840=1240. At full scroll of 240, the 60px
        // header strip, the tab bar and the 840 child fill exactly the visible 1000.
        setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), height));
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        // Every scroll, including scrollBy from touch, is clamped here, so a drag past either end
        // stops at 0 or at maxScroll.
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
        // The listener hears only real changes; a clamped scroll that stays where it was is not
        // reported.
        if (onScrollListener != null && getScrollY() != oldY) {
            onScrollListener.onScroll(getScrollY(), getScrollY() - oldY);
        }
    }

    /**
     * Whether a vertical drag of dy (negative upwards) moves this layout rather than the content.
     */
    private boolean movesSelf(float dy) {
        // An upward drag moves the layout until the header is hidden. A downward drag moves it
        // only when the header is partly hidden and the content view is at its top, so the content
        // scrolls back first.
        if (dy < 0) {
            return getScrollY() < maxScroll();
        }
        return dy > 0 && getScrollY() > 0 && ScrollableHelper.isTop(container);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!stickyEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new gesture. In this method dy is measured from the down point, not
                // from the last move.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && movesSelf(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                    // Setting lastY here makes onTouchEvent's first move count from the takeover
                    // point, so the slop distance does not jump the layout.
                    return true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!stickyEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Returning true on down keeps the later events of a gesture that no child took.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Here dy is per event: a finger moving up 20px gives a dy of -20 and scrollBy(0,
                // 20), hiding 20px more of the header.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Once dragging, the gesture keeps moving the layout even where movesSelf would
                // refuse; scrollTo's clamp stops it at the ends, and the rest is not handed back
                // to the content.
                if (dragging || movesSelf(dy)) {
                    dragging = true;
                    scrollBy(0, (int) -dy);
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
