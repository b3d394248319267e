/*
 * Reads the screen size in pixels and draws a web view's whole page into a bitmap. The screen size
 * is read the same way as in DensityUtil.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

/**
 * Screen size in pixels, and a picture of a web page.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Draws the whole page of the web view, not just its visible part, on a white bitmap.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap captureWebView(WebView webView) {
        // A bitmap needs a width and height of at least 1, so a view not yet laid out still gets a
        // 1px-wide image.
        int width = Math.max(1, webView.getWidth());
        // Content height is in page units, so it is multiplied by the zoom: 3000 at scale 2.0
        // gives 6000px.
        int height = Math.max(1, (int) (webView.getContentHeight() * webView.getScale()));
        // The bitmap is never shorter than the view, so a short page still fills the view's
        // height.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, webView.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the page itself is transparent.
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
}
