/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: register
 * gives this install a push id (made once, kept in the app's preferences) and hands it, as a
 * register status, to the app's MzPushMessageReceiver by a broadcast to the app's own package.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import java.util.UUID;

public class PushManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("meizu_push_stand_in", Context.MODE_PRIVATE);
    }

    public static void register(Context context, String appId, String appKey) {
        String pushId = prefs(context).getString("push_id", null);
        if (pushId == null) {
            // The id is made locally and appId and appKey are ignored, while the vendor's SDK gets
            // the push id from its server.
            pushId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("push_id", pushId).apply();
        }
        Intent intent = new Intent(MzPushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MzPushMessageReceiver.EXTRA_REGISTER_STATUS, new RegisterStatus(RegisterStatus.SUCCESS_CODE, "", pushId));
        context.sendBroadcast(intent);
    }

    public static String getPushId(Context context) {
        return prefs(context).getString("push_id", null);
    }

    public static void unRegister(Context context, String appId, String appKey) {
        prefs(context).edit().remove("push_id").apply();
    }
}
