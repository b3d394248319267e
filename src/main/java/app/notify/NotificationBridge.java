/*
 * Declares the notification operations a caller needs: checking whether notifications are enabled,
 * showing or setting notice text, building a Notification, and cancelling one by id.
 */
package app.notify;

import android.app.Notification;
import android.content.Context;
import android.widget.TextView;

public interface NotificationBridge {
    /**
     * 是否开启通知
     */
    boolean isEnabled();

    /**
     * 显示通知内容
     */
    void showNotice(Context context, String source, String noticeText);

    /**
     * 设置通知内容
     */
    void setNoticeText(TextView textView, String notice);

    Notification buildNotification(Context context);

    /**
     * 移除通知
     */
    void cancelNotification(Context context, int id);

}
