/*
 * Stand-in for the Huawei push SDK (com.huawei.hms.push), which no registry serves; a plain
 * stand-in for the vendor's push service. The app's service base: told of a new token and of
 * data messages. HmsInstanceId.getToken starts the app's subclass (declared in the manifest with
 * action ACTION_MESSAGE) with the token, as the vendor's service would.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String ACTION_MESSAGE = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "hms_token";
    public static final String EXTRA_DATA = "hms_data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token, new Bundle());
            }
            String data = intent.getStringExtra(EXTRA_DATA);
            if (data != null) {
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
