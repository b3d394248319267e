/*
 * Lets StickyLayout ask the current content view whether it has reached its top, through the
 * ScrollableContainer a page supplies.
 */
package im.zuber.common.views.stickylayout;

import android.view.View;

/**
 * Tells a {@link StickyLayout} which view scrolls its content.
 */
public final class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableHelper() {
    }

    /**
     * True when the container's view is scrolled to its very top (or there is none).
     */
    static boolean isTop(ScrollableContainer container) {
        View view = container == null ? null : container.getScrollableView();
        // canScrollVertically(-1) is false at the top. A missing container or view also counts as
        // at the top, which lets the header come back.
        return view == null || !view.canScrollVertically(-1);
    }
}
