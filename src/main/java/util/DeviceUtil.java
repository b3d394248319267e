/*
 * Supplies the app's device id and a short label for the current network. getNetworkType asks
 * ConnectivityManager for the active network and maps its type to a fixed word, or to "none" when
 * nothing is connected.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config5.AppPrefs;

/**
 * Device facts sent with a published room: the app's device id and the current network type.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        // The context is not used here; the id comes from AppPrefs.
        return AppPrefs.getDeviceId();
    }

    /**
     * "wifi", "mobile", another network's type name in lower case, or "none" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both lead to "none" below.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return info.getTypeName().toLowerCase();
        }
    }
}
