/*
 * A RecyclerView decoration whose constructor takes a BaseBuilder and picks one kind of divider: a
 * paint if one was given, else a colour with a size provider that defaults to 2 px, else a
 * drawable that defaults to the theme's listDivider. onDraw walks the visible children, skips the
 * last item unless showLastDivider is set, asks the subclass for each divider's bounds and draws
 * the chosen kind there. getItemOffsets applies the same last-item rule and gets the room from the
 * subclass's setItemOffsets. checkParams rejects a builder given more than one kind.
 */
package im.zuber.android.base.views.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list dividers: draws one divider after each item but the last, as a drawable, a
 * paint, or a plain colour line (2 px unless a size is given). Subclasses say where a divider goes
 * and how much room it takes.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stroke width in pixels for colour dividers when no size was given.
     */
    private static final int DEFAULT_SIZE = 2;

    public enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    /**
     * Chosen once, in the constructor. Only the providers for that kind are set; the rest stay
     * null.
     */
    public DividerType dividerType;
    public PaintProvider paintProvider;
    public ColorProvider colorProvider;
    public DrawableProvider drawableProvider;
    public DividerSizeProvider dividerSizeProvider;
    /**
     * When false, the item at the last adapter position gets neither a divider nor room for one.
     */
    public boolean showLastDivider;
    public boolean positionInsideItem;
    /**
     * Shared by every colour divider; its colour and width are set again before each line.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(BaseBuilder<?> builder) {
        showLastDivider = builder.showLastDivider;
        positionInsideItem = builder.positionInsideItem;
        // When more than one kind reaches this point, paint wins over colour, and colour over
        // drawable. checkParams, when called, rejects such builders beforehand.
        if (builder.paintProvider != null) {
            dividerType = DividerType.PAINT;
            paintProvider = builder.paintProvider;
        } else if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            // A builder without size() gets the 2 px default for colour lines.
            dividerSizeProvider = builder.dividerSizeProvider;
            if (dividerSizeProvider == null) {
                dividerSizeProvider = new DividerSizeProvider() {
                    @Override
                    public int dividerSize(int position, RecyclerView parent) {
                        return DEFAULT_SIZE;
                    }
                };
            }
        } else {
            dividerType = DividerType.DRAWABLE;
            if (builder.drawableProvider == null) {
                // The theme's listDivider, read once; the same drawable serves every position. If
                // the theme has none, this is null and onDraw draws nothing.
                TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                final Drawable divider = a.getDrawable(0);
                a.recycle();
                drawableProvider = new DrawableProvider() {
                    @Override
                    public Drawable dividerDrawable(int position, RecyclerView parent) {
                        return divider;
                    }
                };
            } else {
                drawableProvider = builder.drawableProvider;
            }
            // Stays null for drawables when size() was not called; subclasses that read it get
            // null.
            dividerSizeProvider = builder.dividerSizeProvider;
        }
    }

    /**
     * Where the divider after the child at position is drawn.
     */
    public abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /**
     * The room kept beside the item at position for its divider.
     */
    public abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // A child whose position is lower than one already drawn is skipped, so children out of
        // order never get a second divider.
        int lastPosition = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // NO_POSITION marks a child with no adapter position, such as one being removed.
            if (position == RecyclerView.NO_POSITION || position < lastPosition) {
                continue;
            }
            lastPosition = position;
            // With 5 items, position 4 gets no divider unless showLastDivider is set. With no
            // items, itemCount-1 is -1, so every child is skipped.
            if (!showLastDivider && position >= itemCount - 1) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            switch (dividerType) {
                case DRAWABLE:
                    Drawable drawable = drawableProvider.dividerDrawable(position, parent);
                    if (drawable != null) {
                        drawable.setBounds(bounds);
                        drawable.draw(c);
                    }
                    break;
                case PAINT:
                    Paint linePaint = paintProvider.dividerPaint(position, parent);
                    // The line runs from the bound's top-left corner to its bottom-right corner.
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, linePaint);
                    break;
                case COLOR:
                    paint.setColor(colorProvider.dividerColor(position, parent));
                    // Colour and width come from the providers for each position.
                    paint.setStrokeWidth(dividerSizeProvider.dividerSize(position, parent));
                    c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // The same last-item rule as in onDraw, so no room is kept where no divider is drawn. With
        // showLastDivider off, a null adapter counts as empty and every item gets zero offsets.
        if (position == RecyclerView.NO_POSITION || (!showLastDivider && position >= itemCount - 1)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    public boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, can report reverse
        // layout here; every other manager counts as not reversed.
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable dividerDrawable(int position, RecyclerView parent);
    }

    public interface DividerSizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /**
     * T is the concrete builder, so chained calls keep its type; the (T) this casts hold only when
     * each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public static class BaseBuilder<T extends BaseBuilder<T>> {

        public final Context context;
        public final Resources resources;
        private PaintProvider paintProvider;
        private ColorProvider colorProvider;
        private DrawableProvider drawableProvider;
        private DividerSizeProvider dividerSizeProvider;
        private boolean showLastDivider;
        private boolean positionInsideItem;

        public BaseBuilder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        /**
         * Replaces any earlier colour; the value is captured once and used for every position.
         */
        public T color(final int color) {
            colorProvider = new ColorProvider() {
                @Override
                public int dividerColor(int position, RecyclerView parent) {
                    return color;
                }
            };
            return (T) this;
        }

        public T colorResId(@ColorRes int colorId) {
            // Resolves the colour resource right away, with the builder's context.
            return color(ContextCompat.getColor(context, colorId));
        }

        /**
         * Size in pixels, used as the stroke width for colour lines.
         */
        public T size(final int size) {
            dividerSizeProvider = new DividerSizeProvider() {
                @Override
                public int dividerSize(int position, RecyclerView parent) {
                    return size;
                }
            };
            return (T) this;
        }

        /**
         * Only one of paint, colour and drawable may be given.
         */
        protected void checkParams() {
            // Counts the kinds given. Two or three throw; zero or one pass, and zero later means
            // the theme's drawable.
            int kinds = (paintProvider != null ? 1 : 0) + (colorProvider != null ? 1 : 0) + (drawableProvider != null ? 1 : 0);
            if (kinds > 1) {
                throw new IllegalArgumentException("Use only one of paint, color and drawable for a divider");
            }
        }
    }
}
