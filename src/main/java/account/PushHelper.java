package account;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import im.zuber.app.R;

import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.android.push.component.PushBus;
import im.zuber.android.push.config.PushConst;

import app.config5.AppPrefs;

public final class PushHelper implements PushConst {
    public static boolean notificationSettingsOpened = false;

    /**
     * 初始化通知相关
     */
    public static void initNotification(Context context) {

        NotificationHelper notificationHelper = new NotificationHelper(context) {

            @Override
            public Uri getSoundUri() {
                if (AppPrefs.isSettingVoice()) {
                    return Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.im_music);
                }
                return null;
            }

            @Override
            public boolean shouldVibrate() {
                return AppPrefs.isSettingShock();
            }
        };
        notificationHelper.createNotificationChannel();
    }

    public static void initPushInActivity(Activity activity) {
        PushBus.setRegisterIdProvider(new PushRegisterImpl(activity));
        PushBus.registerPushInActivity(activity);
        initNotification(activity);
    }

    public static void initPushInApplication(Context context) {
        PushBus.setRegisterIdProvider(new PushRegisterImpl(context));
        PushBus.registerPushInApplication(context);
        initNotification(context);
    }

    /**
     * 显示通知设置
     */
    public static void openNotificationSettings(Context context) {
        PushBus.openNotificationSettings(context);
        notificationSettingsOpened = true;
    }

    /**
     * 获取当前推送注册ID
     */
    public static String currentRegisterId() {
        return PushRegisterImpl.getRegisterId();
    }

    public static boolean isPushSupported(Context context) {
        return PushBus.isSupportPush(context);
    }

    public static void setPushNotifiCallback(PushNotifiCallback callback) {
        PushBus.setPushNotifiProvider(callback);
    }

    public static void fetchRegisterId(Context context) {
        PushBus.getRegisterId(context,new PushRegisterImpl(context));
    }
}
