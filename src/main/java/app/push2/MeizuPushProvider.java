/*
 * Registers with PushManager.register when the application starts and again whenever getRegisterId
 * is asked. The app id and key are the same for every call. The callback passed to getRegisterId
 * is never called here. stopPush unregisters with the same credentials.
 */
package app.push2;

import android.content.Context;

import app.push.BasePushManager;

import com.meizu.cloud.pushsdk.PushManager;

import im.zuber.android.push.callback.PushRegisterCallback;

/**
 * Meizu push: registering gives the push id to MeiZuPushReceiver.onRegisterStatus.
 */
public class MeizuPushProvider extends BasePushManager {

    /**
     * These two values go to every register and unRegister call, so they must match the ones the
     * push service issued.
     */
    private static final String APP_ID = "YOUR_MEIZU_APP_ID";
    private static final String APP_KEY = "YOUR_MEIZU_APP_KEY";

    private static final MeizuPushProvider INSTANCE = new MeizuPushProvider();

    public static MeizuPushProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerPushInApplication(Context context) {
        PushManager.register(context, APP_ID, APP_KEY);
    }

    @Override
    public void getRegisterId(Context context, PushRegisterCallback callback) {
        // Registers again instead of reading a stored id; the callback argument is not used.
        PushManager.register(context, APP_ID, APP_KEY);
    }

    @Override
    public void stopPush(Context context) {
        PushManager.unRegister(context, APP_ID, APP_KEY);
    }
}
