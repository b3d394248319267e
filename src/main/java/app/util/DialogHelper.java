/*
 * Reads a fixed set of EXIF tags from an image file and packs the ones present into a JSON string.
 * A missing or unreadable file, or a file without EXIF data, yields an empty object rather than an
 * error.
 */
package app.util;

import androidx.exifinterface.media.ExifInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * The EXIF facts of an uploaded picture, sent to the server beside it.
 */
public final class DialogHelper {

    /**
     * Only these tags are looked up; a tag missing from this list is never sent, even when the
     * file has it.
     */
    private static final String[] TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_IMAGE_WIDTH,
            ExifInterface.TAG_IMAGE_LENGTH, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_SOFTWARE,
    };

    private DialogHelper() {
    }

    /**
     * The picture's EXIF tags that are set, as a JSON object of tag name to value; "{}" when the
     * file has none or can't be read.
     */
    public static String encodeFile(File file) {
        JSONObject json = new JSONObject();
        // A null file, a directory or a missing path skips the read, so the result is "{}".
        if (file != null && file.isFile()) {
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                for (String tag : TAGS) {
                    String value = exif.getAttribute(tag);
                    // Tags the file doesn't carry come back null and are left out, so the object
                    // never holds null values.
                    if (value != null) {
                        json.put(tag, value);
                    }
                }
            } catch (IOException | JSONException e) {
                // Not a picture with EXIF data: nothing to send.
            }
        }
        // If reading fails partway, the tags put before the failure are still returned.
        return json.toString();
    }
}
