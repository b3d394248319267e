/*
 * Text view that measures how far it sits below an anchor view and can scroll a ScrollView or
 * NestedScrollView by that distance. computeOffset is the shared calculation; isScrolledPast reads
 * only its sign, and both scroll methods pass it straight to scrollBy.
 */
package im.zuber.app.controller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import im.zuber.app.R;

public class IndexTitleView extends AppCompatTextView {

    public IndexTitleView(Context context) {
        super(context);
    }

    public IndexTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 指示View是否已经滚出屏幕
     *
     * @param anchor anchor
     * @return boolean
     */
    public boolean isScrolledPast(View anchor) {
        return computeOffset(anchor) <= 0;
    }

    /**
     * 该View滚出view
     *
     * @param anchor   anchor
     * @param scrollView scrollView
     */
    public void scrollToView(View anchor, ScrollView scrollView) {
        scrollView.scrollBy(0, computeOffset(anchor));
    }

    /**
     * 该View滚出NestedScrollView
     *
     * @param anchor   anchor
     * @param scrollView scrollView
     */
    public void scrollToNestedView(View anchor, NestedScrollView scrollView) {
        scrollView.scrollBy(0, computeOffset(anchor));
    }

    /**
     * Returns this view's screen top minus the sum of the anchor's screen top, its height, both
     * vertical paddings and the dp_15 dimension; e.g. a title at 900, an anchor at 100 with height
     * 120, no padding and a 45 px dimension give 900 - 265 = 635, so scrolling by 635 brings the
     * title just below the anchor.
     */
    public int computeOffset(View anchor) {
        int[] location = new int[2], loc1 = new int[2];

        this.getLocationOnScreen(location);
        anchor.getLocationOnScreen(loc1);

        int yOffset = loc1[1] + anchor.getHeight() + anchor.getPaddingBottom() + anchor.getPaddingTop();
        yOffset += anchor.getResources().getDimensionPixelSize(R.dimen.dp_15);
        yOffset = location[1] - yOffset;

        return yOffset;
    }
}
