/*
 * Sets one selected state on every view of an array or list.
 */
package app.util;

import android.view.View;

import java.util.List;

/**
 * Sets the selected state of a group of views at once.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static void setSelected(View[] views, boolean selected) {
        // A null group does nothing, and null entries are skipped without stopping the loop.
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setSelected(selected);
                }
            }
        }
    }

    public static void setSelected(List<? extends View> views, boolean selected) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setSelected(selected);
                }
            }
        }
    }
}
