/*
 * Loads the image at a Uri into an ImageView, with the placeholder and error images given as
 * resource ids or as a Drawable; isSupported gives a yes/no answer.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadWithPlaceholderId(Context context, int placeholderId, int errorId, ImageView target, Uri url);

    void loadWithPlaceholderDrawable(Context context, int placeholderId, Drawable error, ImageView target, Uri url);

    /**
     * Unlike the other methods, this one takes the error id before the placeholder id.
     */
    void loadWithFallbackId(Context context, int error, int placeholderId, ImageView target, Uri url);

    void loadWithFallbackDrawable(Context context, int placeholderId, Drawable error, ImageView target, Uri url);

    boolean isSupported();
}
