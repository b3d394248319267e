/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): the app's receiver base. A broadcast
 * with action ACTION_RECEIVE_MESSAGE carries a command result (EXTRA_COMMAND) or a message
 * (EXTRA_MESSAGE, with EXTRA_MESSAGE_TYPE "clicked", "arrived" or "pass_through"), which is
 * handed to the matching method. Register the subclass in the manifest for that action.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String EXTRA_MESSAGE_TYPE = "mipush_message_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())) {
                onReceiveRegisterResult(context, commandMessage);
            }
            onCommandResult(context, commandMessage);
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if ("clicked".equals(type)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if ("arrived".equals(type)) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
