/*
 * Static helpers that colour the status bar through StatusBarHelper and, in the app bar variants,
 * also paint an AppBarLayout, its CollapsingToolbarLayout scrims and the Toolbar. setAppBarColor
 * makes the whole bar one solid colour, while setAppBarColorScrim leaves it see-through and lets
 * only the collapsed scrims carry the colour. Any of the three views may be null and is then
 * skipped.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.util.StatusBarHelper;

/**
 * Colours of the status bar and of an app bar below it (StatusBarUtils hands its calls here).
 */
final class StatusBarColorHelper {

    /**
     * Only static members; no instances are made.
     */
    private StatusBarColorHelper() {
    }

    static void setStatusBarColor(Activity activity, @ColorInt int color) {
        StatusBarHelper.setColor(activity, color);
    }

    /**
     * The status bar, the app bar and its toolbar all take the toolbar colour.
     */
    static void setAppBarColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsing,
                               Toolbar toolbar, @ColorInt int toolbarColor) {
        StatusBarHelper.setColor(activity, toolbarColor);
        if (appBarLayout != null) appBarLayout.setBackgroundColor(toolbarColor);
        if (collapsing != null) {
            // Both scrims get the same colour, so once the layout collapses the area under the
            // status bar matches the toolbar.
            collapsing.setContentScrimColor(toolbarColor);
            collapsing.setStatusBarScrimColor(toolbarColor);
        }
        if (toolbar != null) toolbar.setBackgroundColor(toolbarColor);
    }

    /**
     * The content shows through a transparent status bar and toolbar; the toolbar colour comes in
     * as the scrim once the collapsing layout is collapsed.
     */
    static void setAppBarColorScrim(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsing,
                                    Toolbar toolbar, @ColorInt int toolbarColor) {
        StatusBarHelper.setTransparent(activity);
        if (appBarLayout != null) appBarLayout.setBackgroundColor(Color.TRANSPARENT);
        if (collapsing != null) {
            // Only the scrims carry the colour here; the app bar and toolbar backgrounds stay
            // transparent, so the expanded content shows through until collapsing fades the scrim
            // in.
            collapsing.setContentScrimColor(toolbarColor);
            collapsing.setStatusBarScrimColor(toolbarColor);
        }
        if (toolbar != null) toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Dark icons when dark is true, light icons otherwise.
     */
    static void setLightStatusBar(Activity activity, boolean dark) {
        StatusBarHelper.setStatusBarDarkMode(activity, dark);
    }
}
