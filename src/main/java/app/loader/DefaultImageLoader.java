/*
 * Each call builds a Glide request from the given context and URI with a size override, and puts
 * the result into the target ImageView. The two-int methods ask for HIGH priority and fitCenter,
 * so the whole image fits the box. The Drawable methods decode as a bitmap with centerCrop and
 * show the drawable until the load finishes.
 */
package app.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.imageloader.ImageLoader;

/**
 * The picker's default image loader, on Glide. As the album list calls it, the int arguments are
 * sizes in px: the Drawable forms load a square thumbnail of that size with the drawable as
 * placeholder (the Fallback form a GIF's first frame), the two-int forms load the full image
 * fitted into width x height (the Fallback form as an animated GIF).
 */
public class DefaultImageLoader implements ImageLoader {

    @Override
    public void loadWithPlaceholderId(Context context, int width, int height, ImageView target, Uri url) {
        // fitCenter keeps the aspect ratio within width x height. HIGH priority puts this load
        // ahead of the default-priority thumbnail loads.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(target);
    }

    @Override
    public void loadWithPlaceholderDrawable(Context context, int size, Drawable placeholder, ImageView target, Uri url) {
        // asBitmap gives a still image, so a GIF shows its first frame. centerCrop fills the
        // square. For example, size 240 gives a 240x240 crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .into(target);
    }

    @Override
    public void loadWithFallbackId(Context context, int width, int height, ImageView target, Uri url) {
        // asGif decodes an animated GIF, fitted inside width x height like the non-GIF form.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(target);
    }

    @Override
    public void loadWithFallbackDrawable(Context context, int size, Drawable placeholder, ImageView target, Uri url) {
        // Builds the same request as loadWithPlaceholderDrawable.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .into(target);
    }

    /**
     * Glide plays animated GIFs.
     */
    @Override
    public boolean isSupported() {
        return true;
    }
}
