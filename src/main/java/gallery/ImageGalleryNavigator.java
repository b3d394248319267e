/*
 * A single navigation call, which implementations carry out by opening the viewer.
 */
package gallery;

import android.content.Context;

import java.util.ArrayList;

/**
 * Opens the full-screen viewer on a list of pictures or videos, starting at position.
 */
public interface ImageGalleryNavigator {

    /**
     * position indexes urls, so 0 opens on the first entry.
     */
    void openGallery(Context context, ArrayList<String> urls, int position);
}
