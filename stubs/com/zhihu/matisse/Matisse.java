/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves. A working image picker
 * entry: from(activity).choose(types)...forResult(code) opens the platform's document picker for
 * those types (several at once when more than one may be picked, plus the camera when capture is
 * on), and obtainResult(data) gives back the picked files' Uris, at most maxSelectable of them.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The photo file that the camera writes to, when the last pick offered the camera. */
    static Uri sCaptureUri;
    static java.io.File sCaptureFile;
    static int sMaxSelectable = Integer.MAX_VALUE;

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<Activity>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Reads the platform picker's clip data and data Uri. When nothing was picked and the photo
     * file is not empty, it falls back to the camera photo. Matisse itself returns the Uri list
     * its own gallery puts in a result extra.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<Uri>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !uris.contains(uri)) {
                        uris.add(uri);
                    }
                }
            }
            if (data.getData() != null && !uris.contains(data.getData())) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && sCaptureUri != null && sCaptureFile != null && sCaptureFile.length() > 0) {
            uris.add(sCaptureUri);
        }
        while (uris.size() > sMaxSelectable) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
