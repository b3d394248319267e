/*
 * Installs concrete router objects into two static holders when registerModules is called, reached
 * through a shared singleton instance.
 */
package app.init;

import app.config4.ConfigHolder;
import app.gallery.GalleryRouterHolder;
import app.route2.BedRouter;
import app.route2.ImageGalleryRouter;

public class AppInitializer {


    public static AppInitializer INSTANCE = new AppInitializer();

    public void registerModules() {
        ConfigHolder.setConfig(new BedRouter());
        
        GalleryRouterHolder.setRouter(new ImageGalleryRouter());
    }

    public static AppInitializer getInstance() {
        return AppInitializer.INSTANCE;
    }
}
