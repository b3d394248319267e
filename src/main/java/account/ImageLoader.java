/*
 * Singleton wrapper around Glide that loads a URL into an ImageView. For Activity contexts it
 * first checks isDestroyed, so that no request starts for a destroyed activity. Other contexts
 * load directly with the error drawable, the placeholder and the GlideTransforms transforms. In
 * loadImage, the Activity path goes through loadImageWithError, which applies only the error
 * drawable, with no placeholder and no transforms.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import image.GlideTransforms;

public class ImageLoader {

    /**
     * The holder class is initialized on first access, which creates the single instance lazily.
     */
    public static class Holder {
        public final static ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public static ImageLoader getInstance() {
        return Holder.getInstance();
    }

    public void loadImage(Context context, String url, ImageView view, int errorId, int placeholderId) {
        // A null context returns silently and leaves the view unchanged.
        if (context == null)
            return;
        if (context instanceof Activity) {
            loadImageWithError((Activity) context, url, view, errorId);
        } else {
            Glide.with(context)
                    .load(url)
                    .error(errorId)
                    .placeholder(placeholderId)
                    .transforms(GlideTransforms.create(context))
                    .into(view);
        }
    }

    public void loadImageSafely(Context context, String url, ImageView view, int placeholderId) {
        if (context == null) {
            return;
        }
        RequestManager requestManager = null;
        if (context instanceof Activity) {
            // When the activity is destroyed, requestManager stays null and the load is skipped
            // below.
            boolean destroyed = ((Activity) context).isDestroyed();
            if (!destroyed) {
                requestManager = Glide.with((Activity) context);
            }
        } else {
            requestManager = Glide.with(context);
        }

        if (requestManager != null) {
            // placeholderId serves as both the error image and the placeholder.
            requestManager.load(url)
                    .error(placeholderId)
                    .placeholder(placeholderId)
                    .transforms(GlideTransforms.create(context))
                    .into(view);
        }

    }

    public void loadImageWithError(Activity activity, String url, ImageView view, int errorId) {
        boolean result = activity.isDestroyed();
        if (!result) {
            Glide.with(activity)
                    .load(url)
                    .error(errorId)
                    .into(view);
        }
    }
}
