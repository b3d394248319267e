/*
 * Works out where a vertical divider sits beside each RecyclerView child and how much space to
 * reserve for it. The base decoration calls getDividerBound when drawing and setItemOffsets when
 * laying out. Both get the thickness from getDividerSize, which asks the paint provider first,
 * then the size provider, then the drawable provider. The Builder gathers a SizeProvider that
 * trims the divider's top and bottom ends, with zero for both by default, and build() runs
 * checkParams before it creates the decoration. In reverse layouts the divider goes on the child's
 * left side instead of its right.
 */
package im.zuber.android.base.views.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a vertical divider beside each item.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Per-position insets that shorten the divider at its top and bottom ends. The constructor
     * takes them from the builder.
     */
    public VerticalDividerItemDecoration.SizeProvider sizeProvider;

    public VerticalDividerItemDecoration(VerticalDividerItemDecoration.Builder builder) {
        super(builder);
        this.sizeProvider = VerticalDividerItemDecoration.Builder.getSizeProvider(builder);
    }

    @Override
    public Rect getDividerBound(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);
        final int left;
        final int right;

        final int translationX = (int) child.getTranslationX();
        final int translationY = (int) child.getTranslationY();

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        // The divider spans the parent's height inside its padding, minus the start and end sizes.
        // It is shifted by translationY so it moves with an animating child. Example: height 1000,
        // padding 10 and 10, start 20, end 30 and translationY 0 give top 30 and bottom 960.
        bounds.top = parent.getPaddingTop() + sizeProvider.getStartSize(position, parent) + translationY;
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom() - sizeProvider.getEndSize(position, parent) + translationY;

        final int dividerSize = getDividerSize(position, parent);

        boolean isRtl = isReverseLayout(parent);
        // A drawable divider gets a box of full thickness that starts at the outer edge of the
        // child's margin.
        if (dividerType == DividerType.DRAWABLE) {
            if (isRtl) {
                bounds.right = child.getLeft() - lp.leftMargin + translationX;
                bounds.left = bounds.right - dividerSize;
            } else {
                bounds.left = child.getRight() + lp.rightMargin + translationX;
                bounds.right = bounds.left + dividerSize;
            }
        } else {
            // for paint types
            final int halfDividerSize = dividerSize / 2;

            // A paint divider is a stroked line, so left and right become one x at the stroke's
            // centre, half the thickness beyond the margin edge. Example: child right 300, right
            // margin 8 and size 4 give x = 310.
            if (isRtl) {
                left = child.getLeft() - lp.leftMargin - halfDividerSize + translationX;
            } else {
                left = child.getRight() + lp.rightMargin + halfDividerSize + translationX;
            }

            right = left;

            bounds.left = left;
            bounds.right = right;
        }

        // divider drawn inside the item: move it back over the child
        if (positionInsideItem) {
            // Shifts by the full thickness: rightward in reverse layouts, leftward otherwise.
            // Example: a drawable at 300..304 with size 4 moves to 296..300.
            if (isRtl) {
                bounds.left = bounds.left + dividerSize;
                bounds.right = bounds.right + dividerSize;
            } else {
                bounds.left = bounds.left - dividerSize;
                bounds.right = bounds.right - dividerSize;
            }
        }

        return bounds;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // An inside-item divider overlaps the child, so no extra space is reserved.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        } else {
            final int dividerSize = getDividerSize(position, parent);

            // Reserves the thickness on the same side where getDividerBound places the divider:
            // left in reverse layouts, right otherwise.
            if (isReverseLayout(parent)) {
                outRect.set(dividerSize, 0, 0, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    /**
     * The thickness in pixels is, in order, the paint's stroke width truncated to int, the size
     * provider's value, or the drawable's intrinsic width. The result can differ per position.
     * Throws when none of the three providers is set.
     */
    public final int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (dividerSizeProvider != null) {
            return dividerSizeProvider.dividerSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.dividerDrawable(position, parent).getIntrinsicWidth();
        }
        throw new RuntimeException("failed to get size");
    }

    public static class Builder extends FlexibleDividerDecoration.BaseBuilder<Builder> {

        /**
         * Returns 0 for both ends, so unless a size is set the divider spans the full padded
         * height.
         */
        public VerticalDividerItemDecoration.SizeProvider sizeProvider = new SizeProvider() {
            @Override
            public int getStartSize(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int getEndSize(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public Builder setSizeProvider(VerticalDividerItemDecoration.SizeProvider sizeProvider) {
            this.sizeProvider = sizeProvider;
            return this;
        }

        /**
         * Resolves the dimension resources to pixels right away through the builder's resources.
         * The provider then holds fixed numbers.
         */
        public Builder setSizeResources(@DimenRes int start, @DimenRes int end) {
            return setSizes(resources.getDimensionPixelSize(start),
                    resources.getDimensionPixelSize(end));
        }

        public Builder setSizeResource(@DimenRes int size) {
            return setSizeResources(size, size);
        }

        public Builder setSize(int size) {
            return setSizes(size, size);
        }

        /**
         * Wraps the fixed values in a provider that ignores position. It replaces any provider set
         * earlier, so the last setter called wins.
         */
        public Builder setSizes(final int start, final int end) {
            return setSizeProvider(new VerticalDividerItemDecoration.SizeProvider() {
                @Override
                public int getStartSize(int position, RecyclerView parent) {
                    return start;
                }

                @Override
                public int getEndSize(int position, RecyclerView parent) {
                    return end;
                }
            });
        }

        public VerticalDividerItemDecoration build() {
            // checkParams runs before the constructor copies the builder's state.
            checkParams();
            return new VerticalDividerItemDecoration(this);
        }

        /**
         * Return sizeProvider
         */
        public static SizeProvider getSizeProvider(Builder builder) {
            // The decoration's constructor calls this to read the builder's provider.
            return builder.sizeProvider;
        }
    }

    /**
     * Provides the space in pixel left free at the start (top) and end (bottom) of a divider.
     */
    public interface SizeProvider {
        /**
         * Returns start size in pixel
         */
        int getStartSize(int position, RecyclerView parent);

        /**
         * Returns end size in pixel
         */
        int getEndSize(int position, RecyclerView parent);
    }
}
