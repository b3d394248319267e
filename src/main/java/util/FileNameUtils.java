/*
 * Turns a download address into a file name: its last path segment, or "file_" plus its hash in
 * hex when it has no segment.
 */
package util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Local file names for downloaded files.
 */
public class FileNameUtils {

    /**
     * The last path segment of the address, or a name made from its hash when it has none.
     */
    public static String fromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "file_" + Integer.toHexString(url.hashCode());
        }
        // Every character other than a letter, digit, dot, underscore or hyphen becomes "_", so "a
        // b.mp4" gives "a_b.mp4".
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
