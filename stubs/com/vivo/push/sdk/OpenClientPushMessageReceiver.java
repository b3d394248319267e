/*
 * Stand-in for the Vivo push SDK (com.vivo.push): the app's receiver base. A broadcast with action
 * ACTION_RECEIVE carries a reg id (EXTRA_REG_ID) or a clicked notification (EXTRA_TITLE,
 * EXTRA_CONTENT, EXTRA_SKIP_CONTENT), which is handed to the matching method. Register the
 * subclass in the manifest for that action.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "vivo_reg_id";
    public static final String EXTRA_TITLE = "vivo_title";
    public static final String EXTRA_CONTENT = "vivo_content";
    public static final String EXTRA_SKIP_CONTENT = "vivo_skip_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        if (intent.hasExtra(EXTRA_SKIP_CONTENT) || intent.hasExtra(EXTRA_CONTENT)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_SKIP_CONTENT)));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
