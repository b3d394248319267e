/*
 * Stand-in for the Vivo push SDK (com.vivo.push), which no registry serves; a plain stand-in for
 * the vendor's push service. Turning push on gives this install a reg id (made once, kept in the
 * app's preferences) and hands it to the app's OpenClientPushMessageReceiver by a broadcast to the
 * app's own package; getRegId answers it.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private static PushClient sInstance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient(context);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
    }

    public boolean isSupport() {
        // Always true in this stub, whereas the vendor SDK answers false on devices whose system
        // lacks its push service.
        return true;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null) {
            throw new VivoPushException("no config");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            if (listener != null) {
                listener.onStateChanged(101);
            }
            return;
        }
        String regId = prefs().getString("reg_id", null);
        if (regId == null) {
            // The id is made on the device, unlike the vendor SDK, whose reg id is issued by its
            // push service.
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("reg_id", regId).apply();
        }
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, regId);
        context.sendBroadcast(intent);
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    public void turnOffPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(initialized ? 0 : 101);
        }
    }

    public void getRegId(IPushQueryActionListener listener) {
        String regId = prefs().getString("reg_id", null);
        if (regId != null) {
            listener.onSuccess(regId);
        } else {
            listener.onFail(-1);
        }
    }
}
