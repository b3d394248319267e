/*
 * Builds one Glide transformation that centre-crops and then rounds the corners, in that order, so
 * the rounding applies to the cropped bitmap.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The look of the app's list pictures: cropped to fill their view, with rounded corners.
 */
public final class GlideTransforms {

    /**
     * Corner radius of list pictures, in dp.
     */
    private static final int RADIUS_DP = 4;

    private GlideTransforms() {
    }

    public static Transformation<Bitmap> create(Context context) {
        // Dp to px with rounding: 4dp at density 2.625 gives 10.5+0.5, which becomes 11px.
        return create(context, (int) (RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    public static Transformation<Bitmap> create(Context context, int radiusPx) {
        // The radius is raised to at least 1, since Glide's RoundedCorners rejects a radius of 0
        // or less.
        return new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)));
    }
}
