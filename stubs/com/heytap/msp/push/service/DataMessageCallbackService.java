/*
 * Stand-in for the Oppo (HeyTap) push SDK (com.heytap.msp.push), which no registry serves; a plain
 * stand-in for the vendor's push service. The app's service base for data messages: started with
 * the message's extras (EXTRA_MESSAGE_ID, EXTRA_TITLE, EXTRA_CONTENT), it hands the message to
 * processMessage.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    public static final String EXTRA_MESSAGE_ID = "heytap_message_id";
    public static final String EXTRA_TITLE = "heytap_title";
    public static final String EXTRA_CONTENT = "heytap_content";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without EXTRA_CONTENT is dropped, even if it has a title or id.
        if (intent != null && intent.hasExtra(EXTRA_CONTENT)) {
            processMessage(this, new DataMessage(intent.getStringExtra(EXTRA_MESSAGE_ID),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
