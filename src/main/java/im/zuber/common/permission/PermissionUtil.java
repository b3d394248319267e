/*
 * Static helpers for runtime permissions and for notification and location state. Checks delegate
 * to PermissionsDispatcher's PermissionUtils. ConfirmDialog prompts explain a missing permission
 * and send the user to settings. openPermissionSettings picks a permission screen by Build.BRAND,
 * and each opener falls back to the app details screen and from there to the general settings
 * screen. buildPermissionGroups and countDisabledPermissions run the same kinds of checks to
 * produce the groups shown by PermissionSettingAct and a count of missing items.
 */
package im.zuber.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import app.dialog.ConfirmDialog;

import account.PushHelper;

import im.zuber.app.R;

import im.zuber.common.permission.bean.Permission;
import im.zuber.common.permission.bean.PermissionGroup;

import java.util.ArrayList;

import permissions.dispatcher.PermissionUtils;

public class PermissionUtil {
    public static final int UNIT_COUNT = 1;
    /**
     * Chooses which explanation getPermissionDialogMessage shows; each constant maps to its own
     * string.
     */
    public enum PermissionType {
        LOCATION,
        CAMERA,
        CAMERA_SDCARD,
        AUDIO,
        AUDIO_SDCARD,
        CAMERA_AUDIO_SDCARD,
        SDCARD;
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }
    /**
     * True only when the single permission is currently granted to the app.
     */
    public static boolean isGranted(Context context, String permission) {
        return PermissionUtils.hasSelfPermissions(context, permission);
    }
    /**
     * True only when every listed permission is granted; one denied entry makes it false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /**
     * 显示权限
     *
     * @param context
     * @param permission
     */
    public static void showPermissionDialog(Context context, PermissionType permission) {
        // With no listener, cancel does nothing extra and confirm only opens the permission
        // settings.
        showPermissionDialogWithListener(context, permission, null);
    }

    /**
     * 显示权限
     *
     * @param context
     * @param permission
     */
    public static void showPermissionDialogWithListener(Context context, PermissionType permission, View.OnClickListener listener) {
        // The caller's listener is attached to both buttons; on confirm it runs first and the
        // settings screen opens afterwards.
        new ConfirmDialog.Builder(context)
                .setTitle(getString(context, R.string.dialog_title))
                .setContent(getPermissionDialogMessage(context, permission))
                .setNegativeButton(getString(context, R.string.dialog_cancel), listener)
                .setPositiveButton(getString(context, R.string.dialog_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        openPermissionSettings(context);
                    }
                }).create().show();
    }

    /**
     * Maps each PermissionType to its message string; a null type throws NullPointerException at
     * the switch.
     */
    public static String getPermissionDialogMessage(Context context, PermissionType permission) {
        String message;
        switch (permission) {
            case AUDIO:
                message = getString(context, R.string.dialog_audio);
                break;
            case AUDIO_SDCARD:
                message = getString(context, R.string.dialog_audio_sdcard);
                break;
            case CAMERA_AUDIO_SDCARD:
                message = getString(context, R.string.dialog_camera_audio_sdcard);
                break;
            case CAMERA_SDCARD:
                message = getString(context, R.string.dialog_camera_sdcard);
                break;
            case CAMERA:
                message = getString(context, R.string.dialog_camera);
                break;
            case LOCATION:
                message = getString(context, R.string.dialog_location);
                break;
            case SDCARD:
                message = getString(context, R.string.dialog_sdcard);
                break;
            default:
                message = null;
                break;
        }
        return message;
    }

    public static void openGeneralSettings(Context context) {
        PushHelper.openNotificationSettings(context);
    }

    /**
     * 打开系统设置页面
     *
     * @param context android.content.Context
     */
    public static void openSystemSettings(Context context) {
        // The last fallback in the chain, used when the app details screen cannot be opened.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 打开应用程序的设置界面
     *
     * @param context Context
     */
    public static void openAppSettings(Context context) {
        // Any exception, such as no activity handling the details action, sends the user to the
        // general settings screen instead.
        try {
            final String packageName = context.getPackageName();
            Intent intent = new Intent();
            // 非Activity的Context启动页面需要新任务标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openSystemSettings(context);
        }
    }

    /**
     * 打开应用权限管理界面(适配不同的机型)
     *
     * @param context android.content.Context
     */
    public static void openPermissionSettings(Context context) {
        // The brand is lower-cased and compared with fixed names. Each recognised brand goes to
        // its own opener, except one branch that uses openAppSettings directly, like an unknown
        // brand.
        String brand = Build.BRAND;
        if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            openMiuiPermissionEditor(context);
        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            openMeizuPermissionManager(context);
        } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
            openAppSettings(context);
        } else if (TextUtils.equals(brand.toLowerCase(), "vivo")) {
            openVivoSecure(context);
        } else if (TextUtils.equals(brand.toLowerCase(), "oppo")) {
            openOppoSafe(context);
        } else {
            openAppSettings(context);
        }
    }

    /**
     * 打开 MIUI 应用权限编辑器
     *
     * @param context android.content.Context
     */
    public static void openMiuiPermissionEditor(Context context) {
        // Tries two vendor permission editor activities in turn, because either may be missing,
        // and falls back to the app details screen if both fail to start.
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", packageName);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                openAppSettings(context);
            }
        }
    }

    /**
     * 打开魅族权限管家
     *
     * @param context Context
     */
    public static void openMeizuPermissionManager(Context context) {
        String packageName = context.getPackageName();
        try {
            // Starts the vendor security screen by action, with the package name as an extra; if
            // it fails, the app details screen opens instead.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettings(context);
        }
    }

    /**
     * 打开华为权限管家
     *
     * @param context Context
     */
    public static void openHuaweiPermissionManager(Context context) {
        // Targets a vendor permission manager activity directly through its ComponentName; if it
        // fails, the app details screen opens instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(cn);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettings(context);
        }
    }

    /**
     * 打开VIVO手机安全中心
     *
     * @param context Context
     */
    public static void openVivoSecure(Context context) {
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launch activity; this case is handled by the null check rather than a try block.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (intent != null) {
            context.startActivity(intent);
        } else {
            openAppSettings(context);
        }
    }

    /**
     * 打开OPPO手机安全中心
     *
     * @param context
     */
    public static void openOppoSafe(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        // Same null-checked launch as the vivo opener; a missing safe app leads to the app details
        // screen.
        if (intent != null) context.startActivity(intent);
        else {
            openAppSettings(context);
        }
    }

    /**
     * 是否允许通知
     *
     * @param context
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-level notification switch as reported by NotificationManagerCompat.
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        return notification.areNotificationsEnabled();

    }

    /**
     * 位置权限没开启显示提示框
     */
    public static void showLocationServiceDialog(Context context) {
        // Prompts for device location services. The cancel handler is empty, and confirm opens the
        // system location-source settings rather than the app's permission screen.
        new ConfirmDialog.Builder(context)
                .setContent(R.string.localtion_permission)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(R.string.toset, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 判断定位服务是否开启
     *
     * @param context
     */
    public static boolean isLocationEnabled(Context context) {
        // Returns true when either the GPS or the network location provider is enabled, and false
        // only when both are off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean gps = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (network || gps) {
            return true;
        }
        return false;
    }


    /**
     * 缺少权限显示提示框
     */
    public static void showLocationPermissionDialog(Activity context) {
        // Uses the same message as showLocationServiceDialog, but confirm goes through
        // openPermissionSettings to the app's permission screen.
        new ConfirmDialog.Builder(context)
                .setContent(R.string.localtion_permission)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(R.string.toset, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 转到应用权限设置界面
                        openPermissionSettings(context);
                    }
                }).show();
    }

    @NonNull
    public static ArrayList<PermissionGroup> buildPermissionGroups(Context context) {
        ArrayList<PermissionGroup> permissionGroups = new ArrayList<>();
        PermissionGroup gpsGroup = new PermissionGroup(getString(context, R.string.no_location_cannot_use_reason));
        ArrayList<Permission> gpsPermissions = new ArrayList<>();
        gpsPermissions.add(new Permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                getString(context, R.string.open_location),
                isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ));
        gpsGroup.setPermissions(gpsPermissions);
        if (!gpsGroup.isAllEnable()) {
            permissionGroups.add(gpsGroup);
        }

        // The notification group is built only when notifications are off; its name string is an
        // app-defined key, not a manifest permission.
        if (!isNotificationEnabled(context)) {
            PermissionGroup notificationGroup = new PermissionGroup(getString(context, R.string.no_notice_auth_cannot_use_reason));
            ArrayList<Permission> notificationPermissions = new ArrayList<>();
            notificationPermissions.add(new Permission(
                    "permission.ACCESS_NOTIFICATION",
                    getString(context, R.string.open_notice),
                    isNotificationEnabled(context)
            ));
            notificationGroup.setPermissions(notificationPermissions);
            if (!notificationGroup.isAllEnable()) {
                permissionGroups.add(notificationGroup);
            }

        }
        // All three rows share one group, so one missing item among camera, storage and audio
        // shows the whole group, including its granted rows.
        PermissionGroup sdGroup = new PermissionGroup(getString(context, R.string.no_auth_cannot_use_reason));
        ArrayList<Permission> sdPermissions = new ArrayList<>();
        sdPermissions.add(new Permission(
                Manifest.permission.CAMERA,
                getString(context, R.string.open_camera),
                isGranted(context, Manifest.permission.CAMERA)
        ));
        sdPermissions.add(new Permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(context, R.string.open_sdcard),
                isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ));
        sdPermissions.add(new Permission(
                Manifest.permission.RECORD_AUDIO,
                getString(context, R.string.open_audio),
                isGranted(context, Manifest.permission.RECORD_AUDIO)
        ));
        sdGroup.setPermissions(sdPermissions);
        if (!sdGroup.isAllEnable()) {
            permissionGroups.add(sdGroup);
        }
        return permissionGroups;
    }

    /**
     * 统计出disabled Permission的数量
     *
     * @param context
     * @return Disabled Count
     */
    public static int countDisabledPermissions(Context context) {
        // Adds one for each of six checks that fails, so the result ranges from 0 to 6; read and
        // write storage count separately. For example, notifications off and camera denied with
        // the rest granted gives 2.
        int count = 0;
        if (!isNotificationEnabled(context)) {
            count++;
        }
        if (!isGranted(context, Manifest.permission.CAMERA)) {
            count++;
        }
        if (!isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            count++;
        }
        if (!isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            count++;
        }
        if (!isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            count++;
        }
        if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            count++;
        }
        return count;
    }
}
