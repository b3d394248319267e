/*
 * Overrides every step with HeytapPushManager calls. Support comes from the SDK's own check. init
 * runs at application start and unRegister runs on stop. getRegisterId registers with the app key
 * and secret and passes an ICallBackResultService to the SDK. Only its onRegister reports
 * anything: code 0 sends the id to onOppoRegister, and any other code goes to onRegisterFailed.
 * The answer goes to the given callback, or to PushBus's provider when that callback is null.
 */
package app.push2;

import android.content.Context;

import app.push.BasePushManager;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

/**
 * OPPO push: the register id comes back to the callback given to the SDK.
 */
public class OppoPushProvider extends BasePushManager {

    private static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";

    private static final OppoPushProvider INSTANCE = new OppoPushProvider();

    public static OppoPushProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the base class's always-true answer with the SDK's own device check.
     */
    @Override
    public boolean isSupportPush(Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    @Override
    public void registerPushInApplication(Context context) {
        HeytapPushManager.init(context, false);
    }

    @Override
    public void getRegisterId(Context context, final PushRegisterCallback callback) {
        HeytapPushManager.register(context, APP_KEY, APP_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int code, String regId) {
                // A null callback falls back to PushBus.getRegisterIdProvider(); if that is null
                // too, the result is dropped.
                PushRegisterCallback c = callback != null ? callback : PushBus.getRegisterIdProvider();
                if (c == null) {
                    return;
                }
                // Only code 0 counts as success; for example, code 1 reaches onRegisterFailed as
                // the string "1".
                if (code == 0) {
                    c.onOppoRegister(regId);
                } else {
                    c.onRegisterFailed(String.valueOf(code), "OPPO推送注册失败");
                }
            }

            // The other SDK events are received but ignored.
            @Override
            public void onUnRegister(int code) {
            }

            @Override
            public void onSetPushTime(int code, String result) {
            }

            @Override
            public void onGetPushStatus(int code, int status) {
            }

            @Override
            public void onGetNotificationStatus(int code, int status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void stopPush(Context context) {
        HeytapPushManager.unRegister();
    }
}
