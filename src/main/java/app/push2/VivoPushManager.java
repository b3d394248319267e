/*
 * Adapts the vivo push client to the shared BasePushManager contract through one eagerly created
 * instance. Whether push is supported is decided by the vivo client itself. Registration
 * initializes the client with a default config and then turns push off and back on. The
 * registration id is fetched asynchronously and reaches the callback only on success; query
 * failures, notification clearing and stopping do nothing here.
 */
package app.push2;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import app.push.BasePushManager;

import im.zuber.android.push.callback.PushRegisterCallback;

public class VivoPushManager extends BasePushManager {
    public static final String TAG = "e";

    /**
     * Created when the class loads; getInstance always returns this same object, so every caller
     * works with one manager.
     */
    public static VivoPushManager instance = new VivoPushManager();

    public static VivoPushManager getInstance() {
        return VivoPushManager.instance;
    }

    @Override
    public boolean isSupportPush(Context context) {
        return PushClient.getInstance(context).isSupport();
    }

    @Override
    public void openNotificationSettings(Context context) {
        super.openNotificationSettings(context);
    }

    @Override
    public void clearNotification(Context context) {
    }

    @Override
    public void stopPush(Context context) {
    }

    @Override
    public void getRegisterId(Context context, final PushRegisterCallback callback) {
        if (isSupportPush(context)) {
            // clearNotification is empty in this class, so this call changes nothing unless a
            // subclass overrides it.
            clearNotification(context);
            // With no callback there is nothing to deliver the id to, so the client is not queried
            // at all.
            if (null != callback) {
                PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                    @Override
                    public void onSuccess(String regId) {
                        // Runs whenever the vivo client answers, which can be after getRegisterId
                        // has already returned.
                        callback.onVivoRegister(regId);
                    }

                    // The error code is dropped, so on failure the callback is never invoked.
                    @Override
                    public void onFail(Integer errorCode) {
                    }
                });
            }
        }
    }

    @Override
    public void registerPushInApplication(final Context context) {
        super.registerPushInApplication(context);
        clearNotification(context);
        try {
            // Runs before the support check and the switch calls below; if it throws
            // VivoPushException, the rest of the try block is skipped and the exception is only
            // printed.
            PushClient.getInstance(context).initialize(new PushConfig.Builder().build());
            if (isSupportPush(context)) {
                // Restart push: turn it off, then on again once turning off reports state 0.
                PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        // Only state 0 leads to turning push back on; any other state leaves it
                        // turned off.
                        if (i == 0) {
                            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                                @Override
                                public void onStateChanged(int i) {
                                }
                            });
                        }

                    }
                });
            }

        } catch (VivoPushException e) {
            e.printStackTrace();
        }
    }
}
