/*
 * Keeps one ImageGalleryNavigator in a static field. The field is volatile, so a value written by
 * setRouter on one thread is seen by getRouter on others. getRouter returns null until setRouter
 * has run, and a later call replaces the earlier value.
 */
package app.gallery;

import gallery.ImageGalleryNavigator;

/**
 * Holds the app's gallery viewer, set once at start (AppInitializer.registerModules), for the
 * shared media views that can't name the viewer screen themselves.
 */
public final class GalleryRouterHolder {

    private static volatile ImageGalleryNavigator router;

    private GalleryRouterHolder() {
    }

    public static void setRouter(ImageGalleryNavigator navigator) {
        router = navigator;
    }

    public static ImageGalleryNavigator getRouter() {
        return router;
    }
}
