/*
 * Adds a width-scaling query to remote image addresses. The dp overload converts to px and then
 * calls the px one.
 */
package image;

import android.content.Context;
import android.text.TextUtils;

/**
 * Addresses of images scaled by the image server to the width they are shown at, so lists don't
 * load full-size pictures. The size goes in the image server's "imageView2" form; local files and
 * addresses that already carry a query are left as they are.
 */
public final class ImageUrls {

    private ImageUrls() {
    }

    /**
     * The image at widthPx pixels wide, its height following.
     */
    public static String sizedUrl(int widthPx, String url) {
        // Returned unchanged when the address is empty, the width is 0 or less, the address does
        // not start with "http" (local files, content URIs), or it already has a "?". Addresses
        // starting "https" pass the test.
        if (TextUtils.isEmpty(url) || widthPx <= 0 || !url.startsWith("http") || url.contains("?")) {
            return url;
        }
        // Example: a width of 300 gives url + "?imageView2/2/w/300".
        return url + "?imageView2/2/w/" + widthPx;
    }

    /**
     * The image at widthDp density-independent pixels wide.
     */
    public static String sizedUrl(Context context, int widthDp, String url) {
        // Rounded: 100dp at density 2.625 gives 262.5+0.5, which becomes 263px.
        int widthPx = (int) (widthDp * context.getResources().getDisplayMetrics().density + 0.5f);
        return sizedUrl(widthPx, url);
    }
}
