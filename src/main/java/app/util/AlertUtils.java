/*
 * Stateless static helpers over Android system services. Version queries read this app's
 * PackageInfo and fall back to "" or 0, network queries read the active NetworkInfo and treat a
 * missing one as no network, and the launch, market and dial helpers add FLAG_ACTIVITY_NEW_TASK so
 * any Context can start them. Several public methods only forward to one implementation.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Device, app version and network facts, and the phone call, copy and app market actions.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    // ---- app version ----

    private static PackageInfo packageInfo(Context context) {
        // The app's own package is queried, but NameNotFoundException is checked, so it is caught
        // and mapped to null for the public getters.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * versionName of this app, "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode of this app, 0 when unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is deprecated in favour of the long version code, hence the suppression on
        // the method.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * getAppVersion, getAppVersionName, getAppVersionCode and getBuildNumber only forward to
     * getVersionName or getVersionCode.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static int getBuildNumber(Context context) {
        return getVersionCode(context);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID can come back null, which is turned into an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // ---- network ----

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network both yield null, which every network check
        // reads as disconnected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Stricter than isNetworkConnected: the network must also report itself available.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * The active network's ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE, ...), -1 with none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    /**
     * True when a proxy host is set for HTTP.
     */
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }

    // ---- other apps ----

    public static boolean isAppInstalled(Context context, String packageName) {
        // Existence is tested by asking for the package's info; a missing package throws
        // NameNotFoundException, which becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This and isAlipayInstalled only pass a fixed package name to isAppInstalled.
     */
    public static boolean isWeixinInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is missing or has no launch activity gives no intent, and then nothing is
        // started.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the app market's page of the package.
     */
    public static void openAppMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "未找到应用市场");
        }
    }

    public static void openMarket(Context context, String packageName) {
        openAppMarket(context, packageName);
    }

    // ---- phone and clipboard ----

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        // Null or empty numbers are ignored; the number is trimmed before the tel: URI is built.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a dialer the number is copied to the clipboard instead, with its toast.
            copyText(context, phone);
        }
    }

    /**
     * Asks whether to call the number; yes opens the dialer.
     */
    public static void showCallDialog(final Context context, final String phone) {
        // A null context or an empty number shows nothing.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) -> callPhone(context, phone))
                .show();
    }

    /**
     * showAlert and show only forward to showCallDialog.
     */
    public static void showAlert(Context context, String phone) {
        showCallDialog(context, phone);
    }

    public static void show(Context context, String phone) {
        showCallDialog(context, phone);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Plain text with a null label; the toast appears only when the clipboard service
            // exists.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtil.show(context, "已复制");
        }
    }
}
