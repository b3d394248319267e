/*
 * Serves the push token from the static cachedToken field. getRegisterId hands it to the
 * callback's onHuaweiRegister when it is there. With no callback or an empty token nothing is
 * called, so the caller gets no answer until a token has been stored.
 */
package app.push2;

import android.content.Context;
import android.text.TextUtils;

import app.push.BasePushManager;

import im.zuber.android.push.callback.PushRegisterCallback;

/**
 * Huawei push: the HMS SDK hands the token to HuaweiPushReceiverService, which keeps it here.
 */
public class HuaweiPushProvider extends BasePushManager {

    /** The last token HMS gave. */
    public static String cachedToken;

    private static final HuaweiPushProvider INSTANCE = new HuaweiPushProvider();

    public static HuaweiPushProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void getRegisterId(Context context, PushRegisterCallback callback) {
        // Null and "" both count as missing.
        if (callback != null && !TextUtils.isEmpty(cachedToken)) {
            callback.onHuaweiRegister(cachedToken);
        }
    }
}
