/*
 * Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves: gives this
 * install a push token (made once, kept in the app's preferences), answers it to the caller and
 * also starts the app's HonorMessageService subclass with it, as the vendor's service would.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        this.context = context.getApplicationContext();
        if (autoInitToken) {
            getPushToken(null);
        }
    }

    public boolean checkSupportHonorPush(Context context) {
        // Always true, whatever the device; the library reports whether this push service is
        // available.
        return true;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure(-1, "not initialized");
            }
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("honor_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        // Every call, not only a new token, starts the service, so onNewToken runs each time.
        Intent intent = new Intent(HonorMessageService.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(HonorMessageService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // No service declared for the action: the caller still gets the token.
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }
}
