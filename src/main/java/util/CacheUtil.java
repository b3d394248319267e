/*
 * Reports and clears the app's internal and external cache folders. getCacheSize adds up
 * folderSize for both folders and turns the byte total into text with formatSize. clearCache runs
 * deleteContents on the same two folders, which empties them but keeps the folders. Both walks
 * recurse into subfolders, and a null or missing folder counts as zero bytes or is skipped.
 */
package util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache dirs).
 */
public class CacheUtil {

    /**
     * The cache size as text, e.g. "0K", "512.0K", "12.5M", "1.2G".
     */
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and folderSize
        // then adds 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    public static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The recursive call empties a subfolder first, because File.delete only removes a
            // folder that is already empty.
            child.delete();
        }
    }

    public static String formatSize(long size) {
        double kb = size / 1024.0;
        // Totals under 1024 bytes show as "0K". For example, 1536 bytes gives kb 1.5 and "1.5K",
        // and 3145728 bytes gives mb 3.0 and "3.0M".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            // Locale.US keeps the decimal separator a dot whatever the device language is.
            return String.format(Locale.US, "%.1fK", kb);
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", gb);
    }
}
