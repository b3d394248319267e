/*
 * Stand-in for the Huawei push SDK (com.huawei.hms.aaid), which no registry serves: gives this
 * install a push token (made once, kept in the app's preferences), returns it and also starts the
 * app's HmsMessageService subclass with it, as the vendor's service would.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.push.HmsMessageService;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * appId and scope are never read, and it runs on any thread, though the library's getToken
     * must not be called on the main thread.
     */
    public String getToken(String appId, String scope) {
        SharedPreferences prefs = context.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Intent intent = new Intent(HmsMessageService.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(HmsMessageService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // No service declared for the action: the caller still gets the token.
        }
        return token;
    }

    public void deleteToken(String appId, String scope) {
        context.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE).edit().remove("token").apply();
    }
}
