/*
 * Static bitmap helpers. bitmapToBytes and compressToBytes turn a bitmap into bytes, the latter
 * searching for a JPEG under a size limit by first lowering the quality and then shrinking the
 * picture; saveToGallery inserts a MediaStore row and writes the JPEG into it. The recycle flags
 * let callers hand over bitmaps they no longer need.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps to bytes (for share thumbnails) and into the phone's picture album.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The bitmap as a PNG; recycled afterwards when asked.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compression happens before any recycle, since a recycled bitmap can no longer be drawn
        // from.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The bitmap as a JPEG of at most maxKb kilobytes, the quality lowered step by step (and the
     * picture scaled down once the quality is at its lowest) until it fits.
     */
    public static byte[] compressToBytes(Bitmap bitmap, int maxKb, boolean recycle) {
        // Multiplied as a long, so large maxKb values do not overflow: 32 gives a limit of 32768
        // bytes.
        long limit = maxKb * 1024L;
        Bitmap current = bitmap;
        int quality = 100;
        byte[] bytes;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= limit) {
                break;
            }
            if (quality > 10) {
                // Quality steps 100, 90 and so on down to 10; at 10 it stays there and the picture
                // shrinks instead.
                quality -= 10;
            } else {
                // Each shrink keeps three quarters of each side, at least 1 pixel: 1000x800
                // becomes 750x600.
                int width = Math.max(1, current.getWidth() * 3 / 4);
                int height = Math.max(1, current.getHeight() * 3 / 4);
                // At 1x1 the size can no longer change, so the loop ends with the last bytes even
                // if they are over the limit.
                if (width == current.getWidth() && height == current.getHeight()) {
                    break;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(current, width, height, true);
                // Intermediate copies are recycled as they are replaced, while the caller's bitmap
                // is left to the recycle flag.
                if (current != bitmap) {
                    current.recycle();
                }
                current = scaled;
            }
        }
        if (current != bitmap) {
            current.recycle();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return bytes;
    }

    /**
     * Writes the bitmap as a JPEG into the picture album; returns its address there, or null when
     * it could not be written.
     */
    public static Uri saveToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return uri;
        } catch (IOException e) {
            // The row was inserted before writing, so it is deleted here to keep no empty entry in
            // the album.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }

    public static Uri saveToAlbum(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }
}
