/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: one album (a media bucket)
 * read from a cursor row with the columns bucket_id, bucket_display_name, uri (its cover) and
 * count.
 */
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class Album {
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    public static final String ALBUM_NAME_ALL = "All";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private final String mId;
    private final Uri mCoverUri;
    private final String mDisplayName;
    private long mCount;

    public Album(String id, Uri coverUri, String albumName, long count) {
        mId = id;
        mCoverUri = coverUri;
        mDisplayName = albumName;
        mCount = count;
    }

    public static Album valueOf(Cursor cursor) {
        int uriColumn = cursor.getColumnIndex(COLUMN_URI);
        String uri = uriColumn >= 0 ? cursor.getString(uriColumn) : null;
        int countColumn = cursor.getColumnIndex(COLUMN_COUNT);
        return new Album(
                cursor.getString(cursor.getColumnIndex(COLUMN_BUCKET_ID)),
                uri != null ? Uri.parse(uri) : null,
                cursor.getString(cursor.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME)),
                countColumn >= 0 ? cursor.getLong(countColumn) : 0);
    }

    public String getId() {
        return mId;
    }

    public Uri getCoverUri() {
        return mCoverUri;
    }

    public long getCount() {
        return mCount;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public String getDisplayName(Context context) {
        // The all-media album gets a fixed Chinese label here and context is unused. Matisse takes
        // that name from its string resources, so there it follows the device language.
        if (isAll()) {
            return "全部";
        }
        return mDisplayName;
    }
}
