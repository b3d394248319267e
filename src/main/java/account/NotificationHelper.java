package account;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import im.zuber.app.R;

import im.zuber.android.imlib.database.pojo.IMMessage;

import java.util.List;

public abstract class NotificationHelper extends ContextWrapper {
    public NotificationManager notificationManager;
    public static String CHANNEL_ID = "消息推送";
    public static String CHANNEL_NAME = "消息推送";

    public static final String CHAT_CHANNEL = "chat";
    public static final String CHAT_TYPE = "chat";
    public static final String EVALUATE_TYPE = "TYPE_EVALUATE";

    public String category = CHAT_TYPE;
    public List<IMMessage> messages;
    public int notificationId = 0;

    public abstract Uri getSoundUri();

    public abstract boolean shouldVibrate();

    public NotificationHelper(Context base) {
        super(base);
    }

    // 从Oreo开始，必须使用渠道才能显示通知
    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("zuber_group","Nestly分组");


            getNotificationManager().createNotificationChannelGroup(notificationChannelGroup);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,   NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            if (getSoundUri() != null) {
                mChannel.setSound(getSoundUri(), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }

            mChannel.enableVibration(shouldVibrate());
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            getNotificationManager().createNotificationChannel(mChannel);
        }
    }

    /**
     * @param title        标题
     * @param message      内容
     * @param intent       点击跳转
     */
    public Notification buildNotification(String title, String message, PendingIntent intent) {

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .build();
        } else {


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(intent)
                    .setAutoCancel(true);

            if (getSoundUri() != null && shouldVibrate()) {
                notificationBuilder.setSound(getSoundUri());
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else {
                if (getSoundUri() != null) {
                    notificationBuilder.setSound(getSoundUri());
                    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
                }
                if (shouldVibrate()) {
                    notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
            }
            notification = notificationBuilder.build();

        }
        return notification;
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public Notification buildOngoingNotification(String title, String message, PendingIntent intent) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(intent)
                .setOngoing(true);
        return notificationBuilder.build();
    }

    public void show(String title, String message, PendingIntent intent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel();
        }
        Notification notification = buildNotification(title, message, intent);
        getNotificationManager().notify(getApplicationContext().getPackageName(), notificationId, notification);
    }


    public void cancel(){
        getNotificationManager().cancel(getApplicationContext().getPackageName(),notificationId);

    }

}
