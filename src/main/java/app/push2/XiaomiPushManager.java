/*
 * Adapts the Xiaomi push client to BasePushManager through one eagerly created instance. Support
 * is always reported, so the registration id is read synchronously from the client and passed
 * straight to the callback. Registration runs only in the application's main process, found by
 * matching this process id and the package name against the running processes. Notifications are
 * cleared through the client before registering; stopping does nothing.
 */
package app.push2;

import android.app.ActivityManager;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import app.push.BasePushManager;

import im.zuber.android.push.callback.PushRegisterCallback;

import java.util.List;

public class XiaomiPushManager extends BasePushManager {
    public static final String TAG = "f";

    public static XiaomiPushManager instance = new XiaomiPushManager();

    public static XiaomiPushManager getInstance() {
        return XiaomiPushManager.instance;
    }

    @Override
    public boolean isSupportPush(Context context) {
        return true;
    }

    @Override
    public void openNotificationSettings(Context context) {
        super.openNotificationSettings(context);
    }

    @Override
    public void clearNotification(Context context) {
        MiPushClient.clearNotification(context);
    }

    @Override
    public void stopPush(Context context) {
    }

    @Override
    public void getRegisterId(Context context, PushRegisterCallback callback) {
        // Read before the support check and passed on exactly as the client returns it at this
        // moment.
        String regId = MiPushClient.getRegId(context);
        if (isSupportPush(context)) {
            if (null != callback) {
                callback.onXiaoMiRegister(regId);
            }
        }
    }

    @Override
    public void registerPushInApplication(final Context context) {
        super.registerPushInApplication(context);
        // Starts false so that an exception in either check below skips registration rather than
        // registering from an unverified process.
        boolean isMainProcess = false;
        try {
            boolean isSupportPush = isSupportPush(context);
            // isMainProcess is only consulted when push is supported, which in this class is
            // always.
            isMainProcess = isSupportPush && isMainProcess(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isMainProcess) {
            try {
                // A failure to clear notifications is printed and does not prevent registration.
                clearNotification(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID",
                    "YOUR_MIPUSH_APP_KEY");
        }
    }

    /**
     * True only when a running process entry has this process's pid and a name equal to the
     * package name; a process named with a suffix after the package name does not match. Any
     * exception thrown here is caught by registerPushInApplication and treated as not the main
     * process.
     */
    public final boolean isMainProcess(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos =
                activityManager.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;

    }
}
