/*
 * Keeps the IM websocket alive from a service. onCreate tries to connect at once and then
 * schedules a check every 10 s. Each check stops the service if the config is disabled or the
 * stored state holds one of four close codes. Otherwise it disconnects when the manager reports a
 * pong timeout, and one second later reconnects if a user is logged in and the socket is not open.
 * The check then posts itself again, and onDestroy removes it and disconnects.
 */
package im.zuber.android.imlib.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.config4.ConfigHolder;
import app.chat2.AppConfigHolder;

import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.models.IMWebSocketState;
import im.zuber.android.imlib.websocket.IMWebSocketManager;

import java.util.Locale;

public class IMWebSocketKeepService extends Service {

    public static final String TAG = "IMWebSocketKeepService";
    public static final String SERVICE_NAME = "im.zuber.android.imlib.services.IMWebSocketKeepService";

    /**
     * Period in milliseconds for both the first check posted in onCreate and every repost, so
     * checks run about every 10 s.
     */
    public static final long HEARTBEAT_INTERVAL = 10000L;
    /**
     * Created when the service is constructed, so it is bound to that thread's looper; onDestroy
     * removes the runnable through this handler to end the loop.
     */
    public Handler handler = new Handler();
    public Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked first, so a disabled config stops the service before any reconnect.
            // Returning without reposting ends the loop.
            if (ConfigHolder.getConfig().isEnabled() == false) {
                Log.e(TAG, "应用主界面已销毁,私信服务退出");
                stopSelf();
                return;
            }

            Log.e(TAG, "心跳包检测websocket连接状态");
            IMWebSocketState webSocketStatusLiveData = AppConfigHolder.getWebSocketStateStore().getState();
            if (webSocketStatusLiveData != null) {
                // These four codes are the same ones IMWebSocketClient forwards to its listener's
                // onDisconnected. Here they stop the service without reposting. A null state skips
                // this check.
                if (webSocketStatusLiveData.closeCode == 10001 ||
                        webSocketStatusLiveData.closeCode == 10004 ||
                        webSocketStatusLiveData.closeCode == 10009 ||
                        webSocketStatusLiveData.closeCode == 10006) {
                    Log.e(TAG, webSocketStatusLiveData.msg);
                    Log.e(TAG, "心跳包检测websocket连接状态服务停止");
                    stopSelf();
                    return;
                }
            }

            // A timed-out connection is closed here so the reconnect check below sees it as not
            // open and opens a new one.
            boolean isTimeout = IMWebSocketManager.getInstance().checkPongTimeout();
            Log.e(TAG, String.format("心跳包正在检测websocke是否假死%s", isTimeout));
            if (isTimeout) {
                IMWebSocketManager.getInstance().disconnect();
            }
            // The 1000 ms delay lets the disconnect above happen before checkAndReconnect reads
            // isOpen.
            new Handler().postDelayed(() -> scheduleReconnect(), 1000);
            // The loop continues only through this repost, so each early return above ends it.
            getHandler(IMWebSocketKeepService.this).postDelayed(this, HEARTBEAT_INTERVAL);
        }

        private void scheduleReconnect() {
            triggerReconnect(IMWebSocketKeepService.this);
        }
    };

    public static Handler getHandler(IMWebSocketKeepService service) {
        return service.handler;
    }

    public static void triggerReconnect(IMWebSocketKeepService service) {
        service.checkAndReconnect();
    }

    /**
     * With no logged-in user it does nothing. Otherwise it starts an asynchronous connect only
     * when the manager reports the socket is not open. It runs once from onCreate and then from
     * each check.
     */
    public final void checkAndReconnect() {
        IMMyUser user = AppConfigHolder.getComponents().userStore.getUser();
        if (user == null) {
            Log.e(TAG, "用户未登录,无需重连" + getThreadInfo());
            return;
        }
        if (!IMWebSocketManager.getInstance().isOpen()) {
            IMWebSocketManager.getInstance().connectAsynchronously();
            Log.e(TAG, "开启重连" + getThreadInfo());
        } else {
            Log.e(TAG, "websocket已连接,无需重连" + getThreadInfo());
        }
    }

    /**
     * On API 26 and later the service starts in the foreground, and onStartCommand calls
     * startForeground through createNotification.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IMWebSocketKeepService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, IMWebSocketKeepService.class);
        context.stopService(intent);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, so binding alone runs onCreate and starts
     * the checks.
     */
    public static void bind(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, IMWebSocketKeepService.class);
        context.bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotification();

        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate's connect and checks.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
        public IMWebSocketKeepService getService() {
            return IMWebSocketKeepService.this;
        }
    }

    public final void createNotification() {
        Log.d(TAG, "IMWebSocketKeepService createNotification");
        Notification notification = ConfigHolder.getConfig().buildNotification(getApplication());
        // Uses a fixed notification id, so repeated start commands reuse the same foreground
        // notification.
        startForeground(1002, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "IMWebSocketKeepService onCreate");

        // Connects right away so the first attempt does not wait for the first 10 s check.
        checkAndReconnect();

        handler.postDelayed(keepAliveRunnable, HEARTBEAT_INTERVAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy.");

        // 停止心跳检测,避免服务销毁后继续重连
        handler.removeCallbacks(keepAliveRunnable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification posted by createNotification.
            stopForeground(true);
        }

        IMWebSocketManager.getInstance().disconnect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * Formats as "name-id" for the log lines in checkAndReconnect.
     */
    public final String getThreadInfo() {
        return String.format(Locale.CHINESE, "%s-%d", Thread.currentThread().getName(), Thread.currentThread().getId());
    }
}
