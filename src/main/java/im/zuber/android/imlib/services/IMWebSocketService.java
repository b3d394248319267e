/*
 * Runs the IM websocket connect as a started, unbound service on one background thread. Each start
 * command cancels the previous attempt and submits a new one, which connects only when the manager
 * reports the socket is not open. onDestroy cancels the attempt, queues a disconnect behind any
 * task still on the thread, and shuts the executor down.
 */
package im.zuber.android.imlib.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import im.zuber.android.imlib.websocket.IMWebSocketManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class IMWebSocketService extends Service {

    public static final String TAG = "IMWebSocketService";
    public static final String SERVICE_NAME = "im.zuber.android.imlib.services.IMWebSocketService";

    public static final String THREAD_NAME = "IMWebSocketServiceThread";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A single thread runs connect and disconnect tasks in the order they are submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<?> connectFuture;

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy.");

        // The future is cancelled first and cleared so a later start does not
        // cancel a finished task.
        if (connectFuture != null) {
            connectFuture.cancel(true);
            connectFuture = null;
        }

        // 停止服务时断开WebSocket连接 (queued behind any attempt still running on the executor)
        executor.submit(new Runnable() {
            @Override
            public void run() {
                IMWebSocketManager.getInstance().disconnect();
            }
        });
        executor.shutdown();
    }

   @Override
   public int onStartCommand(final Intent intent, int flags, int startId) {

       Log.d(TAG, "启动IMWebSocketService");

       // cancel(true) interrupts an attempt that is already running; a queued attempt never
       // starts.
       if (connectFuture != null) {
           connectFuture.cancel(true);
       }
       connectFuture = executor.submit(new Runnable() {
           @Override
           public void run() {
               // Renames the executor's thread, and the name stays for later tasks on it.
               Thread.currentThread().setName(THREAD_NAME);
               // connect前先检测下当前是否已连接
               if (!IMWebSocketManager.getInstance().isOpen()) {
                IMWebSocketManager.getInstance().connect();
               }
           }
       });

       // After the process is killed the system restarts the service with the last intent, which
       // submits a new connect attempt.
       return START_REDELIVER_INTENT;
   }
}
