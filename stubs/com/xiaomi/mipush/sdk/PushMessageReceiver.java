/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): the app's receiver base. A broadcast
 * with action ACTION_RECEIVE_MESSAGE carries a command result (EXTRA_COMMAND) or a message
 * (EXTRA_MESSAGE, with EXTRA_MESSAGE_TYPE "clicked", "arrived" or "pass_through"), which is
 * handed to the matching method. Register the subclass in the manifest for that action.
 * An arrived message is shown first as the vendor's service shows it: a notification (its title
 * and description) through the platform NotificationManager, whose tap broadcasts the same
 * message back to the app's receiver as "clicked".
 */
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String EXTRA_MESSAGE_TYPE = "mipush_message_type";
    static final String CHANNEL_ID = "mipush";
    private static final AtomicInteger NOTIFY_IDS = new AtomicInteger();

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
                showNotification(context, (MiPushMessage) message);
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    private static void showNotification(Context context, MiPushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int id = NOTIFY_IDS.incrementAndGet();
        Intent click = new Intent(ACTION_RECEIVE_MESSAGE);
        click.setPackage(context.getPackageName());
        click.putExtra(EXTRA_MESSAGE, message);
        click.putExtra(EXTRA_MESSAGE_TYPE, "clicked");
        PendingIntent tap = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setAutoCancel(true)
                .setContentIntent(tap);
        manager.notify(id, builder.build());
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
