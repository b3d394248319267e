/*
 * Static holder for one NotificationBridge; getConfig returns null until setConfig runs, and the
 * last bridge set wins.
 */
package app.config4;

import app.notify.NotificationBridge;

/**
 * Holds the app's NotificationBridge (set by AppInitializer.registerModules) for the chat views
 * and the IM keep-alive service.
 */
public class ConfigHolder {

    private static NotificationBridge config;

    public static void setConfig(NotificationBridge bridge) {
        config = bridge;
    }

    public static NotificationBridge getConfig() {
        return config;
    }
}
