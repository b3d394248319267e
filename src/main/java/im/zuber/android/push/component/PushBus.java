/*
 * Chooses a vendor push implementation from the device's brand and manufacturer, and forwards each
 * push operation to it. getPushImp tests Huawei, Honor, Oppo, Vivo, Meizu and Xiaomi in that order
 * and falls back to UnsupportedPushProvider; every public operation resolves the provider again
 * instead of caching it. Two static callbacks are shared across the app: the register-id callback,
 * which getRegisterId stores before resolving so the fallback can report failure through it, and
 * the notification-click callback. The register-id callback must be set before other calls if
 * unsupported devices are to report failure.
 */
package im.zuber.android.push.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;

import provider.UnsupportedPushProvider;

import app.push2.HonorPushProvider;
import app.push2.HuaweiPushProvider;
import app.push2.MeizuPushProvider;
import app.push2.OppoPushProvider;
import app.push2.VivoPushManager;
import app.push2.XiaomiPushManager;

import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.android.push.callback.PushRegisterCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 推送总线
 */
public class PushBus {

    private static final String TAG = "PushBus";

    //通知是否已开启
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Reads a system property by reflection through android.os.SystemProperties.get. Any failure
     * is logged and yields an empty string. The class object is passed as the receiver only
     * because the target method is static.
     */
    public static String getBuildVersion(String key) {
        String ret = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            ret = (String) get.invoke(c, key);
        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + ret);
        return ret;
    }


    /**
     * Order decides overlaps: old Honor devices already match isHuawei and never reach isHonor. On
     * an unsupported device each call builds a new fallback and, if a register callback is set,
     * fires onRegisterFailed again. This happens for stopPush, isSupportPush and the other
     * operations, not just getRegisterId.
     */
    private static UnsupportedPushProvider getPushImp(Context context) {
        UnsupportedPushProvider push;
        if (isHuawei()) {
            push = HuaweiPushProvider.getInstance();
        } else if (isHonor()) {
            push = HonorPushProvider.getInstance();
        } else if (isOppo()) {
            push = OppoPushProvider.getInstance();
        } else if (isVivo()) {
            push = VivoPushManager.getInstance();
        } else if (isMeizu(context)) {
            push = MeizuPushProvider.getInstance();
        } else if (isXiaomi()) {
            push = XiaomiPushManager.getInstance();
        } else {
            push = new UnsupportedPushProvider();
            if (registerIdProvider != null) {
                registerIdProvider.onRegisterFailed("-1", "不支持推送的机型!");
            }
        }
        return push;
    }

    public static void getRegisterId(Context context, PushRegisterCallback registerIdProvider) {
        // Stored before resolution so that the fallback branch in getPushImp reports failure to
        // this same callback.
        PushBus.registerIdProvider = registerIdProvider;
        UnsupportedPushProvider push = getPushImp(context);
        push.getRegisterId(context, registerIdProvider);
    }

    /**
     * A device whose emui property contains "MagicUI" or "MagicOS" counts as an old Honor device.
     * It is routed to the Huawei provider and excluded from isHonor.
     */
    public static boolean isHonorOldDevice() {
        String honorOldEmui = getBuildVersion("ro.build.version.emui");
        return !TextUtils.isEmpty(honorOldEmui) && (honorOldEmui.contains("MagicUI") || honorOldEmui.contains("MagicOS"));
    }

    //判断是否是华为系统
    public static boolean isHuawei() {
        return android.os.Build.BRAND.toLowerCase().contains("huawei") || isHonorOldDevice();
    }

    public static boolean isOppo() {
        String brand = android.os.Build.BRAND.toLowerCase();
        // realme and phj110 brands are served by the Oppo provider.
        return brand.contains("oppo") || brand.contains("realme") || brand.contains("phj110");
    }

    public static boolean isVivo() {
        String brand = android.os.Build.BRAND.toLowerCase();
        return brand.contains("vivo");
    }

    public static boolean isXiaomi() {
        String brand = android.os.Build.BRAND.toLowerCase();
        return brand.contains("xiaomi") || brand.contains("redmi");
    }

    public static void stopPush(Context context) {
        UnsupportedPushProvider push = getPushImp(context);
        if (push != null) {
            push.stopPush(context);
        }
    }

    private static PushRegisterCallback registerIdProvider;

    private static PushNotifiCallback pushNotifiProvider;

    public static PushNotifiCallback getPushNotifiProvider() {
        return pushNotifiProvider;
    }

    public static PushRegisterCallback getRegisterIdProvider() {
        return registerIdProvider;
    }

    /**
     * 荣耀的判断方式
     */
    public static boolean isHonor() {
        // Manufacturer HONOR with no Magic marker in the emui property selects the Honor provider.
        // Manufacturer HONOR with a marker is handled as Huawei.
        return isHonorDevice() && !isHonorOldDevice();
    }

    private static boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }


    //判断是否是魅族系统
    public static boolean isMeizu(Context context) {
        // Unlike the other checks, which compare Build.BRAND strings, Meizu detection is delegated
        // to the Meizu SDK and needs a context.
        return MzSystemUtils.isBrandMeizu(context);
    }

    /**
     * On an unsupported device this also fires the failure callback, through getPushImp.
     */
    public static boolean isSupportPush(Context context){

        UnsupportedPushProvider push = getPushImp(context);
        return push.isSupportPush(context);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PushBus.isHuawei();
    }

    public static void openNotificationSettings(Context context) {
        UnsupportedPushProvider push = getPushImp(context);
        push.openNotificationSettings(context);
    }


    public static void registerPushInActivity(Activity activity) {
        UnsupportedPushProvider push = getPushImp(activity);
        push.registerPushInActivity(activity);
    }

    public static void registerPushInApplication(Context context) {
        UnsupportedPushProvider push = getPushImp(context);
        push.registerPushInApplication(context);
    }

    public static void setPushNotifiProvider(PushNotifiCallback pushNotifiProvider) {
        PushBus.pushNotifiProvider = pushNotifiProvider;
    }

    /**
     * 这里设置推送注册处理接口
     */
    public static void setRegisterIdProvider(PushRegisterCallback registerIdProvider) {
        PushBus.registerIdProvider = registerIdProvider;
    }

}
