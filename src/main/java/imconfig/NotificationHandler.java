/*
 * Notification hooks the IM code calls on the app: the foreground service's notification, one per
 * new message, and clearing them.
 */
package imconfig;

import android.app.Notification;

import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * Notifications of the IM library, built by the app.
 */
public interface NotificationHandler {

    /** The notification of the foreground service that keeps the websocket alive. */
    Notification buildForegroundNotification();

    void notifyNewMessage(IMMessage imMessage);

    void clearNotifications();
}
