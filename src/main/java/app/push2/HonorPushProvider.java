/*
 * Keeps one shared instance, and on registration in the application starts the Honor SDK with
 * HonorPushClient.init. Other calls fall through to BasePushManager and UnsupportedPushProvider.
 */
package app.push2;

import android.content.Context;

import app.push.BasePushManager;

import com.hihonor.push.sdk.HonorPushClient;

/**
 * Honor push: the SDK is started in the application; the token then comes to
 * HonorMsgReceiverService.
 */
public class HonorPushProvider extends BasePushManager {

    /**
     * Created when the class loads and returned by every getInstance call.
     */
    private static final HonorPushProvider INSTANCE = new HonorPushProvider();

    public static HonorPushProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerPushInApplication(Context context) {
        HonorPushClient.getInstance().init(context, true);
    }
}
