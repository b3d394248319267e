/*
 * After the list draws its rows, dispatchDraw paints a copy of the nearest section row at or above
 * the first visible row over the top of the list. The row view comes from the adapter and is
 * cached with its position in pinnedView and pinnedPosition; it is rebuilt only when the section
 * changes, and setAdapter clears it. The next visible section row shifts the copy up by their
 * overlap, and a gradient shadow may be drawn below it.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose section rows stay at the top while their section scrolls under them. A row is
 * a section row when the adapter says its view type is pinned; the next section row pushes the
 * pinned one up. A thin shadow under the pinned row can be turned off.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isPinnedViewType(int viewType);
    }

    private boolean shadowVisible = true;
    private GradientDrawable shadow;
    private View pinnedView;
    /**
     * -1 means no row is cached; always updated together with pinnedView.
     */
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        return adapter instanceof PinnedSectionAdapter
                && ((PinnedSectionAdapter) adapter).isPinnedViewType(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        // No adapter, no rows or no data means nothing is pinned.
        if (adapter == null || getChildCount() == 0 || adapter.getCount() == 0) {
            return;
        }
        int section = -1;
        // Walks back from the first visible position, clamped to the last item, to find its
        // section. For first=7 with section rows at 0 and 5, this gives 5. The walk takes one step
        // per row until a section row is found.
        for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        // Nothing to pin above the first row when the section row itself is fully in place.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        if (pinnedPosition != section || pinnedView == null) {
            pinnedView = adapter.getView(section, pinnedPosition == section ? pinnedView : null, this);
            pinnedPosition = section;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Measured to the list's inner width and its own natural height, then laid out at 0,0.
            // The view is never added to the list, so the canvas translation places it.
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
        }
        // A section row whose top comes within this distance of the padded top pushes the copy up.
        int height = pinnedView.getHeight();
        int offset = 0;
        // The next section row pushes the pinned one up.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < adapter.getCount() && isPinned(adapter, position)) {
                int top = getChildAt(i).getTop();
                // With padding 0, height 40 and the next section's top at 25, the offset is -15.
                // The copy is drawn 15 px higher, and its bottom meets the next section's top.
                if (top < getPaddingTop() + height) {
                    offset = top - getPaddingTop() - height;
                }
                // Only the first section row after the first visible row matters.
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        // Clipped to the row plus the shadow's room, so nothing from the copy draws outside that
        // area.
        canvas.clipRect(0, 0, pinnedView.getWidth(), height + shadowHeight());
        // pinnedView is not a child of the list; drawChild draws it at the translated origin.
        drawChild(canvas, pinnedView, getDrawingTime());
        if (shadowVisible) {
            if (shadow == null) {
                // Created once: a vertical fade from translucent black to transparent.
                shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x40000000, 0x00000000});
            }
            shadow.setBounds(0, height, pinnedView.getWidth(), height + shadowHeight());
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    private int shadowHeight() {
        // 4dp while the shadow is on, otherwise 0, so the clip leaves no room for a shadow that is
        // off.
        return shadowVisible ? (int) (4 * getResources().getDisplayMetrics().density) : 0;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the cached row so it is not drawn with the new adapter's data.
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }
}
