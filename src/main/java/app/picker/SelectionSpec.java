/*
 * Holds picker settings in one shared instance that getInstance returns. createDefault resets that
 * same instance and returns it, so every caller reads and changes the same fields. The query
 * methods work out picker behaviour from those fields at call time.
 */
package app.picker;

import androidx.annotation.StyleRes;

import app.imageloader.ImageLoader;
import app.loader.DefaultImageLoader;
import app.media.MediaFilter;
import app.picker2.OnCheckedListener;
import app.picker2.UriListCallback;
import im.zuber.app.R;

import com.zhihu.matisse.MimeType;

import java.util.List;
import java.util.Set;

final public class SelectionSpec {

    public Set<MimeType> mimeTypes;
    public boolean showPreview;
    public boolean mediaTypeExclusive;
    @StyleRes
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public List<MediaFilter> filters;
    public Notice sizeFilter;
    public boolean showCamera;
    public boolean capture;
    public int spanCount;
    public int requestCode;
    public boolean autoFocus;
    public boolean allowZoom;
    public int selectionMode;
    public boolean showSingleMediaType;
    public ImageLoader imageEngine;
    public float thumbnailScale;
    public OnCheckedListener onCheckedListener;
    public UriListCallback onSelectionListener;
    public int sourceType;
    public int captureMode;

    public boolean hasSelectionLimit() {
        // True for every orientation value except -1, including the reset default of 0.
        return orientation != -1;
    }

    public boolean isGifOnly() {
        // Because of the && short-circuit, mimeTypes is read only when mediaTypeExclusive is set.
        // The GIF check needs an exact set match, while the image and video checks accept any
        // subset of their type family.
        return mediaTypeExclusive && MimeType.ofGif().equals(mimeTypes);
    }

    public boolean isImageOnly() {
        return mediaTypeExclusive && MimeType.ofImage().containsAll(mimeTypes);
    }

    public boolean isVideoOnly() {
        return mediaTypeExclusive && MimeType.ofVideo().containsAll(mimeTypes);
    }

    public boolean isSingleChoice() {
        // && binds tighter than ||, so this reads as selectionMode 1 or both source and capture
        // modes being 1. With the reset defaults, capture false and selectionMode 1, the result is
        // true; capture true makes it false whatever the other fields hold.
        return !capture && (selectionMode == 1 || sourceType == 1 && captureMode == 1);
    }

    public SelectionSpec() {
    }

    /**
     * Holder class initialisation creates INSTANCE on first use, and the JVM runs that
     * initialisation only once.
     */
    public static final class Holder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();

        public static SelectionSpec get() {
            return INSTANCE;
        }
    }

    /**
     * onCheckedListener and onSelectionListener are not cleared, so listeners from an earlier
     * configuration stay attached after a reset.
     */
    public final void reset() {
        mimeTypes = null;
        showPreview = true;
        mediaTypeExclusive = false;
        themeId = R.style.Matisse_Zhihu;
        orientation = 0;
        capture = false;
        selectionMode = 1;
        sourceType = 0;
        captureMode = 0;
        filters = null;
        countable = false;
        sizeFilter = null;
        spanCount = 3;
        requestCode = 0;
        thumbnailScale = 0.5f;
        // Each reset attaches a newly created image loader.
        imageEngine = new DefaultImageLoader();
        showCamera = true;
        allowZoom = false;
        showSingleMediaType = false;
        maxSelectable = Integer.MAX_VALUE;
        autoFocus = true;
    }

    public static SelectionSpec getInstance() {
        return Holder.get();
    }

    public static SelectionSpec createDefault() {
        SelectionSpec selectionSpec = getInstance();
        selectionSpec.reset();
        return selectionSpec;
    }
}
