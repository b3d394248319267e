/*
 * Stand-in for the Oppo (HeyTap) push SDK (com.heytap.msp.push), which no registry serves: gives
 * this install a register id (made once, kept in the app's preferences) and answers it to the
 * register callback.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context sContext;

    public static void init(Context context, boolean needLog) {
        sContext = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        // Always true; the library answers by whether the device supports this push service.
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sContext = context.getApplicationContext();
        SharedPreferences prefs = sContext.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", id).apply();
        }
        if (callback != null) {
            // appKey and appSecret are never checked; the callback runs before register returns.
            callback.onRegister(0, id);
        }
    }

    public static String getRegisterID() {
        return sContext == null ? null
                : sContext.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE).getString("register_id", null);
    }

    public static void unRegister() {
        if (sContext != null) {
            sContext.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE).edit().remove("register_id").apply();
        }
    }
}
