/*
 * Builds a fresh ApiConfig on every call from the stored preferences and the build constants, so a
 * changed client URL or device id shows in the next config built.
 */
package app.common;

import api.ApiConfig;

import app.config2.BuildConfig;
import app.config5.AppPrefs;

/**
 * The API client's settings for this app: the base URL is the client-URL setting
 * (AppPrefs.getClientUrl()), the app key the device id.
 */
public class AppClientHelper {

    public static ApiConfig getApiInfo() {
        ApiConfig config = new ApiConfig();
        config.baseUrl = AppPrefs.getClientUrl();
        config.packageName = BuildConfig.APPLICATION_ID;
        config.appKey = AppPrefs.getDeviceId();
        config.versionName = BuildConfig.VERSION_NAME;
        config.versionCode = BuildConfig.VERSION_CODE;
        return config;
    }
}
