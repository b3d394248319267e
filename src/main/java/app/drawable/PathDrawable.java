/*
 * Draws a list of vector paths, each in its own color, and keeps the drawable's bounds in step
 * with them. setPathData turns each string into a Path and calls updateBounds. updateBounds
 * measures the union of all path bounds, records the first measurement as the intrinsic size and
 * sizes the drawable to fit. A later setBounds with a new size replaces the drawn paths with
 * copies from PathDataParser.scalePaths and measures again. draw paints the paths directly when
 * the paint is fully opaque; otherwise it goes through cacheBitmap, which is re-rendered only
 * while cacheDirty is set.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径构建Drawable, 带缓存功能
 */
public class PathDrawable extends Drawable {

    /**
     * Scratch region that updateBounds refills for each path; it is static, so every instance
     * shares it.
     */
    public static final Region SCRATCH_REGION = new Region();
    /**
     * Spans half the int range on each side of zero so setPath keeps the full path area instead
     * of clipping it.
     */
    public static final Region CLIP_REGION = new Region(
            Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);

    //region 实现缓存功能


    public Bitmap cacheBitmap;
    /**
     * Set whenever a new bitmap is allocated or the paths or colors are replaced; draw clears it
     * once the paths are rendered into that bitmap.
     */
    public boolean cacheDirty;


    public Paint getPaint() {
        return paint;
    }

    /**
     * Reads cacheBitmap's size, so the bitmap must already exist; createCache checks for null
     * before calling this.
     */
    public boolean matchesCacheSize(int width, int height) {
        return width == cacheBitmap.getWidth()
                && height == cacheBitmap.getHeight();
    }

    /**
     * Clears the bitmap and draws every path into it, shifted only by the offsets, since the
     * bitmap's origin is already the bounds' top-left corner. width and height are not read.
     */
    public void renderCache(int width, int height) {
        cacheBitmap.eraseColor(0x00000000);
        Canvas canvas = new Canvas(cacheBitmap);
        drawPaths(canvas);
    }

    public boolean isCacheValid() {
        return !cacheDirty;
    }

    public void markCacheValid() {
        cacheDirty = false;
    }

    /**
     * Allocates only when there is no bitmap or the size changed, e.g. bounds going from 24x24 to
     * 48x48; Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size.
     */
    public void createCache(int w, int h) {

        if (cacheBitmap == null || !matchesCacheSize(w, h)) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheDirty = true;
        }
    }

    //endregion


    public Paint paint;
    /**
     * Unscaled paths built from pathData; setBounds always scales from these rather than from the
     * current paths.
     */
    public List<Path> originalPaths;
    public List<Path> paths;
    /**
     * Color i is used for path i; paths past the end of this list keep whatever color the paint
     * last had.
     */
    public List<Integer> colors;
    public List<String> pathData;
    /**
     * Size of the union of the current paths' bounds; setBounds compares against it to decide
     * whether to rescale.
     */
    public int width = 1;
    public int height = 1;
    /**
     * Top-left of that union; drawing translates by its negation so the paths' corner lands on the
     * bounds' corner.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Natural size; setBounds divides by it to get the scale ratios.
     */
    public int intrinsicWidth;
    public int intrinsicHeight;

    public PathDrawable() {
        paint = new Paint();
        paint.setColor(0xFF11BBFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    public final void drawPaths(Canvas canvas) {
        canvas.translate(-offsetX, -offsetY);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (colors != null && i < colors.size()) {
                    // setColor also replaces the paint's alpha with the color's top byte, which is
                    // why draw restores alpha afterwards.
                    paint.setColor(colors.get(i));
                }
                canvas.drawPath(paths.get(i), paint);
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect localRect = getBounds();
        int w = localRect.width();
        int h = localRect.height();

        // A fully opaque paint draws straight onto the canvas. Any lower alpha goes through the
        // bitmap, so overlapping paths fade as one image rather than each path blending over the
        // others.
        if (paint.getAlpha() == 0xFF) {
            canvas.save();
            canvas.translate(localRect.left - offsetX, localRect.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // Colors from the loop may carry their own alpha; resetting to opaque keeps the
                // next draw on this branch.
                paint.setAlpha(0xFF);
            }
            canvas.restore();
        } else {
            createCache(w, h);
            if (!isCacheValid()) {
                // Rendering at full alpha and then restoring the saved alpha applies it once, when
                // the bitmap is drawn. The restore also undoes the alpha changes that setColor
                // makes during rendering.
                int alpha = paint.getAlpha();
                paint.setAlpha(0xFF);
                renderCache(w, h);
                paint.setAlpha(alpha);
                markCacheValid();
            }
            canvas.drawBitmap(cacheBitmap, localRect.left, localRect.top, paint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }


    /**
     * Example: paths bounded by (2,3)-(10,12) and (5,1)-(20,8) give an offset of (2,1) and a size
     * of 18x11; with no paths, every value becomes 0. super.setBounds keeps the current left and
     * top and skips the rescaling override.
     */
    public void updateBounds() {
        Integer top = null;
        Integer bottom = null;
        Integer left = null;
        Integer right = null;

        if (paths != null) {
            for (Path path : paths) {
                SCRATCH_REGION.setPath(path, CLIP_REGION);
                Rect bounds = SCRATCH_REGION.getBounds();
                if (top == null) {
                    top = bounds.top;
                } else {
                    top = Math.min(top, bounds.top);
                }

                if (left == null) {
                    left = bounds.left;
                } else {
                    left = Math.min(left, bounds.left);
                }

                if (right == null) {
                    right = bounds.right;
                } else {
                    right = Math.max(right, bounds.right);
                }

                if (bottom == null) {
                    bottom = bounds.bottom;
                } else {
                    bottom = Math.max(bottom, bounds.bottom);
                }
            }
        }

        offsetX = left == null ? 0 : left;
        offsetY = top == null ? 0 : top;
        width = right == null ? 0 : (right - offsetX);
        height = bottom == null ? 0 : (bottom - offsetY);


        // setPathData zeroes these, so only the first measurement after it becomes the intrinsic
        // size; later rescales leave it unchanged.
        if (intrinsicWidth == 0) {
            intrinsicWidth = width;
        }

        if (intrinsicHeight == 0) {
            intrinsicHeight = height;
        }

        Rect bounds = getBounds();
        int beginX = bounds.left;
        int beginY = bounds.top;
        super.setBounds(beginX, beginY, beginX + width, beginY + height);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        cacheDirty = true;
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /**
     * paths and originalPaths share one list until the first resize.
     */
    public void setPathData(String... pathData) {
        intrinsicWidth = intrinsicHeight = 0;
        this.pathData = new ArrayList<>();
        this.paths = this.originalPaths = new ArrayList<>();
        cacheDirty = true;
        for (String pathStr : pathData) {
            this.pathData.add(pathStr);
            this.originalPaths.add(PathDataParser.createPath(pathStr));
        }
        updateBounds();
    }


    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Example: an intrinsic size of 24x24 set to 48x36 gives ratios of 2.0 and 1.5.
        // super.setBounds runs first so that updateBounds keeps the new left and top, then sets
        // the size from the scaled paths. The cache needs no flag here because createCache marks
        // it dirty when the size changes.
        if (originalPaths != null && originalPaths.size() > 0 && (width != this.width || height != this.height)) {
            float hr = width * 1.0f / intrinsicWidth;
            float vr = height * 1.0f / intrinsicHeight;
            paths = PathDataParser.scalePaths(hr, vr, originalPaths, pathData);
            super.setBounds(left, top, right, bottom);
            updateBounds();
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Multiplies all four edges by width / current width, so the height scales too: bounds
     * (0,0,24,24) with width 48 give (0,0,48,48). A nonzero left or top moves as well.
     */
    public void scaleToWidth(int width) {
        Rect bound = getBounds();
        float w = width * 1.0f / bound.width();
        setBounds((int) (bound.left * w), (int) (bound.top * w), (int) (bound.right * w), (int) (bound.bottom * w));
    }

    public void scaleToHeight(int height) {
        Rect bound = getBounds();
        float h = height * 1.0f / bound.height();
        setBounds((int) (bound.left * h), (int) (bound.top * h), (int) (bound.right * h), (int) (bound.bottom * h));
    }


}
