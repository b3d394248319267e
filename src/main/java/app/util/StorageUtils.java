/*
 * Gives paths of the app's cache folders and its media subfolders, creating each folder when asked
 * for. Turns byte counts into short text with a unit and parses that text back into bytes.
 * formatSize and toBytes share the UNITS table, so they must stay in step.
 */
package app.util;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (one per kind of media, made on first use) and file sizes as text.
 * Sizes are written like "12.50MB" and read back by {@link #toBytes(String)}.
 */
public final class StorageUtils {

    /**
     * Ordered by powers of 1024: a unit's index is its exponent, so "MB" at index 2 means 1024^2.
     */
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private StorageUtils() {
    }

    /**
     * The external cache folder, or the internal one where no external storage is mounted.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir is null when external storage isn't available; the internal cache is
        // used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Creates the subfolder on each call, so callers can write into the returned path straight
     * away.
     */
    private static String subDir(Context context, String name) {
        File dir = new File(getCacheDir(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getImageDir(Context context) {
        return subDir(context, "image");
    }

    public static String getPhotoCompressDir(Context context) {
        return subDir(context, "compress");
    }

    public static String getVideoDir(Context context) {
        return subDir(context, "video");
    }

    public static String getVoiceDir(Context context) {
        return subDir(context, "voice");
    }

    /**
     * Where the cropped avatar is written.
     */
    public static String getAvatarPath(Context context) {
        // A fixed name, so each new avatar replaces the previous one.
        return getImageDir(context) + File.separator + "avatar.jpg";
    }

    /**
     * Free space of the cache folder's storage, e.g. "1.20GB".
     */
    public static String getExternalCacheAvailableSize(Context context) {
        StatFs stat = new StatFs(getCacheDir(context));
        // Measures the volume that holds the cache folder, which is internal storage when the
        // fallback was taken.
        return formatSize(stat.getAvailableBytes());
    }

    /**
     * Size of the file, e.g. "3.45MB"; "0.00B" when it doesn't exist.
     */
    public static String getFileSize(File file) {
        return formatSize(file != null && file.exists() ? file.length() : 0L);
    }

    private static String formatSize(long bytes) {
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until under 1024 or at TB: 1536 bytes becomes 1.5 and gives "1.50KB";
        // 1023 bytes stays "1023.00B".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot, which is what toBytes parses.
        return String.format(Locale.US, "%.2f%s", size, UNITS[unit]);
    }

    /**
     * Reads a size written by {@link #formatSize(long)} back as bytes; -1 when it isn't one.
     */
    public static long toBytes(String size) {
        if (size == null) {
            return -1;
        }
        String text = size.trim().toUpperCase(Locale.US);
        // Every unit ends in "B", so the longest units are tried first; otherwise "12.50MB" would
        // match "B" and fail on "12.50M".
        for (int unit = UNITS.length - 1; unit >= 0; unit--) {
            if (text.endsWith(UNITS[unit])) {
                try {
                    double value = Double.parseDouble(text.substring(0, text.length() - UNITS[unit].length()).trim());
                    // "12.50MB" gives 12.5 × 1024^2 = 13107200; fractions of a byte are cut off by
                    // the cast.
                    return (long) (value * Math.pow(1024, unit));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }
}
