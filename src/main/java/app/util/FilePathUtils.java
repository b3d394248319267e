/*
 * Turns a picked file's address into a local file path that path-based code can open. File
 * addresses pass through unchanged. Content addresses first try the media store's path column,
 * then fall back to copying the bytes into the image cache folder from StorageUtils.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for a picked file's address, for the code that reads files by path.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * The path of a file:// address as it is. For a content:// address, the file's path when the
     * media store knows it; else the file is copied into the app's image cache and that copy's path
     * is returned. Null when the file can't be read.
     *
     * @param authority this app's file provider, whose addresses are read like the others
     */
    public static String getRealPath(Context context, Uri uri, String authority) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // An address without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        // Addresses of the given authority skip the media store lookup and always go to
        // copyToCache.
        if (!uri.getAuthority().equals(authority)) {
            String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
            // A path the app can't read falls through to the copy instead of being returned.
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the first row's value of the column, or null when the provider returns no cursor, no
     * rows, lacks the column, or throws.
     */
    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // A provider that doesn't have the column.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy's name comes from the display name, then the address's last path segment, then
        // "file".
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        // getName drops any folder parts of the name, so the copy stays in the image folder; the
        // millisecond prefix keeps two copies of "photo.jpg" apart, e.g. "<millis>_photo.jpg".
        File target = new File(StorageUtils.getImageDir(context), System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            // A read or write failure removes the partly written copy before returning null.
            target.delete();
            return null;
        }
    }
}
