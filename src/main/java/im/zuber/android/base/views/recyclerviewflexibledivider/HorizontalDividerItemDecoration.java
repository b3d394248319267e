/*
 * Places a horizontal divider under or over each RecyclerView item and reserves the matching gap,
 * using the providers and flags held by FlexibleDividerDecoration. getDividerSize picks one
 * thickness per position, and getDividerBound and setItemOffsets both use it, so the drawn size
 * and the reserved gap agree. The builder supplies a MarginProvider, with zero margins by default,
 * which is read per position. Reverse layouts move the divider above the item.
 */
package im.zuber.android.base.views.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal divider under each item, inset by its left and right margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public final MarginProvider marginProvider;

    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        // Copied by reference, so a later margin() call on the builder leaves this decoration
        // unchanged.
        this.marginProvider = builder.marginProvider;
    }

    @Override
    public Rect getDividerBound(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        int translationX = (int) child.getTranslationX();
        int translationY = (int) child.getTranslationY();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Example: width 1080, padding 0 and margins 16 and 16 give left 16 and right 1064;
        // translationX shifts both edges so the divider follows an animating item.
        bounds.left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent) + translationX;

        int dividerSize = getDividerSize(position, parent);
        boolean reverse = isReverseLayout(parent);
        // A drawable gets a rect of full thickness just past the item's outer margin.
        if (dividerType == DividerType.DRAWABLE) {
            if (reverse) {
                bounds.bottom = child.getTop() - lp.topMargin + translationY;
                bounds.top = bounds.bottom - dividerSize;
            } else {
                bounds.top = child.getBottom() + lp.bottomMargin + translationY;
                bounds.bottom = bounds.top + dividerSize;
            }
        } else {
            // A line is drawn along its centre.
            int half = dividerSize / 2;
            // Example: bottom 100, bottom margin 0 and size 4 give a zero-height rect at 102; an
            // odd size loses a pixel to integer division.
            int top = reverse ? child.getTop() - lp.topMargin - half + translationY
                    : child.getBottom() + lp.bottomMargin + half + translationY;
            bounds.top = top;
            bounds.bottom = top;
        }
        // Moves the divider back by its thickness into the item itself, matching the zero offsets
        // set below.
        if (positionInsideItem) {
            int shift = reverse ? dividerSize : -dividerSize;
            bounds.top += shift;
            bounds.bottom += shift;
        }
        return bounds;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Reserves the divider's thickness on the side where getDividerBound draws it.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        } else if (isReverseLayout(parent)) {
            outRect.set(0, getDividerSize(position, parent), 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerSize(position, parent));
        }
    }

    /**
     * Paint stroke width, then the size, then the drawable's own height.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            // The float stroke width is truncated, so a 1.5 px stroke reserves 1 px.
            return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (dividerSizeProvider != null) {
            return dividerSizeProvider.dividerSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.dividerDrawable(position, parent).getIntrinsicHeight();
        }
        // Reached when none of the three providers is set.
        throw new RuntimeException("failed to get size");
    }

    public static class Builder extends FlexibleDividerDecoration.BaseBuilder<Builder> {

        /**
         * Without margin(), dividers span the parent's padded width.
         */
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(final int leftMargin, final int rightMargin) {
            // Fixed pixel margins, the same for every position; this replaces any earlier
            // provider.
            marginProvider = new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            };
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            checkParams();
            return new HorizontalDividerItemDecoration(this);
        }
    }

    /**
     * The space in pixels left free at the left and right of a divider.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }
}
