/*
 * Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves; a plain
 * stand-in for the vendor's push service. The app's service base: told of a new token and of data
 * messages, which HonorPushClient hands it by starting the subclass (declared in the manifest with
 * action ACTION_MESSAGE).
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static final String ACTION_MESSAGE = "com.hihonor.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "honor_token";
    public static final String EXTRA_DATA = "honor_data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token);
            }
            // A start can carry a token and data together; both callbacks then run, token first.
            String data = intent.getStringExtra(EXTRA_DATA);
            if (data != null) {
                onMessageReceived(new HonorPushDataMsg(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }
}
