/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves; a plain
 * stand-in for the vendor's push service. The app's receiver base: a broadcast with action
 * ACTION_RECEIVE carries a register status (EXTRA_REGISTER_STATUS) or a clicked notification
 * (EXTRA_CLICKED_MESSAGE), which is handed to the matching method. Register the subclass in the
 * manifest for that action.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String EXTRA_REGISTER_STATUS = "mz_register_status";
    public static final String EXTRA_CLICKED_MESSAGE = "mz_clicked_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a register status and a clicked notification are handed on here, so the other
        // callbacks below are never called by this stub, while the vendor's receiver calls them
        // for their matching events.
        Object status = intent.getSerializableExtra(EXTRA_REGISTER_STATUS);
        if (status instanceof RegisterStatus) {
            RegisterStatus registerStatus = (RegisterStatus) status;
            onRegisterStatus(context, registerStatus);
            if (RegisterStatus.SUCCESS_CODE.equals(registerStatus.code)) {
                onRegister(context, registerStatus.getPushId());
            }
        }
        Object message = intent.getSerializableExtra(EXTRA_CLICKED_MESSAGE);
        if (message instanceof MzPushMessage) {
            onNotificationClicked(context, (MzPushMessage) message);
        }
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }
}
