/*
 * Keeps a single WebSocket connection for the logged-in user, rotating round-robin through the
 * configured server URLs on each connect attempt. connect() creates a fresh IMWebSocketClient and
 * registers this manager as its listener, so the onConnected, onConnectError and onDisconnected
 * callbacks report status through the app's state notifier. The client field and the pong
 * timestamp are shared by every caller of the singleton. connectAsynchronously runs connect off
 * the calling thread, and checkPongTimeout reads the timestamp that setLastReceivedPongTime
 * updates.
 */
package im.zuber.android.imlib.websocket;

import android.text.TextUtils;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import app.util.ArrayUtils;
import app.util.TextHelper;

import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.models.IMWebSocketState;

import java.util.List;

import app.chat2.AppConfigHolder;

/**
 * websocket管理
 */
public class IMWebSocketManager implements IMWebSocketConnectListener {
    private static final String TAG = "IMWebSocketManager";

    /**
     * Retry delay in milliseconds, 2 seconds.
     */
    public final static long RETRY_TIME_INTERVAL = 2000;

    private static IMWebSocketManager ourInstance = new IMWebSocketManager();

    public static IMWebSocketManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new IMWebSocketManager();
        }
        return ourInstance;
    }

    /**
     * Reports CREATED whenever there is no client or socket yet, so callers always get a non-null
     * state.
     */
    private WebSocketState getWebSocketState() {
        WebSocketState state = WebSocketState.CREATED;
        if (client != null && client.getWebSocket() != null) {
            state = client.getWebSocket().getState();
        }
        return state;
    }

    private IMWebSocketClient client;
    /**
     * Index of the next URL to try; it is incremented after each use and wrapped back to 0 in
     * connect when it falls out of range.
     */
    private int webSocketUrlIndex = 0;//加入负载均衡策略的计算器
    /**
     * A value of 0 means no pong has been recorded; volatile because the timestamp is written and
     * read from different threads.
     */
    private volatile long lastReceivedPongTime = 0;// 最后收到pong的时间戳毫秒


    private IMWebSocketManager() {
    }

    /**
     * With a last pong 71 s ago, the interval is 71000 ms, which exceeds 70000, so the method
     * returns true and clears the timestamp. On the next check the getter restamps 0 as the
     * current time, so the interval restarts near 0 instead of reporting a timeout again.
     */
    public boolean checkPongTimeout() {
        long  now = System.currentTimeMillis();
        long interval = now - IMWebSocketManager.getInstance().getLastReceivedPongTime();
        Log.d(TAG, String.format("checkPongTimeout(now-lastReceivedPongTime)=%s秒", TextHelper.flexibleFormat.format(interval / 1000.0f)));
        if (interval > 70000) { // 大于70秒 pong超时了
            IMWebSocketManager.getInstance().setLastReceivedPongTime(0); // 置0
            return true;
        }
        return false;
    }

    /**
     * 发起websocket连接
     */
    public synchronized void connect() {
        // 获取登录用户
        IMMyUser imMyUser = AppConfigHolder.getInstance().userProvider.getLoginUser();
        if (imMyUser == null || TextUtils.isEmpty(imMyUser.token)) {
            Log.e(TAG, "loginUser is null or loginUser token is null.");
            return;
        }

        // An open socket or one still CONNECTING means a second attempt is skipped; a socket in
        // any other state (closed, closing, created) is replaced below.
        if (client != null && client.getWebSocket() != null) {
            if (client.getWebSocket().isOpen()) {
                Log.w(TAG, "WebSocket已连接");
                return;
            } else {
                // 正在连接中,无需再发起
                WebSocketState state = getWebSocketState();
                Log.e(TAG, "connect but client!=null,WebSocketState= " + state);
                if (state == WebSocketState.CONNECTING) {
                    Log.e(TAG, "WebSocket正在连接无需再发起");
                    return;
                }
            }
        }

        if (ArrayUtils.isEmpty(AppConfigHolder.getInstance().webSocketUrls)) {
            Log.e(TAG, "连接地址不存在");
            return;
        }

        try {
            List<String> urls = AppConfigHolder.getInstance().webSocketUrls;
            // With 3 URLs the index runs 0, 1, 2; at 3 it is reset here, so the fourth attempt
            // reuses the first URL. The reset also covers a URL list that has shrunk since the
            // last attempt.
            if (webSocketUrlIndex < 0 || webSocketUrlIndex >= urls.size()) {
                webSocketUrlIndex = 0;
            }

            // The previous client is replaced, not reused, so every attempt starts from a new
            // socket.
            client = new IMWebSocketClient();
            // 轮询
            String url = urls.get(webSocketUrlIndex++).trim();
            client.connect(url, this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage(), e);

            AppConfigHolder.getInstance().logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Because connect is synchronized, overlapping calls run one after another, and the
     * open/connecting checks then drop the duplicates.
     */
    public void connectAsynchronously() {
        // 发起连接请求
        new Thread(() -> IMWebSocketManager.this.connect()).start();
    }

    public void disconnect() {
        if (client == null) {
            Log.w(TAG, "client is null.");
            return;
        }

        // 9999 is the close code that onDisconnected passes over without pushing a state message.
        client.disconnect(9999, "客户端主动断连");
    }

    /**
     * 获取最后收到pong的时间戳
     *
     * @return 最后收到pong的时间戳。
     */
    public long getLastReceivedPongTime() {
        // Lazily stamps the current time when nothing is recorded, so the first timeout check
        // measures from its own call instead of from epoch 0.
        if (lastReceivedPongTime == 0) {
            lastReceivedPongTime = System.currentTimeMillis();
        }
        return lastReceivedPongTime;
    }

    /**
     * 获取websocket链接
     */
    public WebSocket getWebSocket() {
        if (client == null) {
            Log.w(TAG, "client is null.");
            return null;
        }
        return client.getWebSocket();
    }

    public synchronized boolean  isOpen() {
        if (client == null) {
            return false;
        }
        WebSocket webSocket = client.getWebSocket();
        return webSocket != null && webSocket.isOpen();
    }

    @Override
    public void onConnectError(WebSocketException exception) {
        // Any connect failure is reported as CLOSED with a "connecting" message rather than with
        // the exception text.
        AppConfigHolder.getStateNotifier().updateState(WebSocketState.CLOSED, "正在连接...");
    }

    @Override
    public void onConnected() {
        AppConfigHolder.getInstance().logger.info(TAG, "WebSocket onConnected.");
        AppConfigHolder.getStateNotifier().updateState(getWebSocketState(), "");
    }

    @Override
    public void onDisconnected(WebSocketFrame closeFrame) {
        Log.d(TAG, "IMWebSocketManager#onDisconnected");

        // Every disconnect first broadcasts a CLOSED state carrying the raw close code and reason;
        // the branches below only add a status message for some codes.
        AppConfigHolder.getStateNotifier().notifyStateChange(new IMWebSocketState(IMWebSocketState.CLOSED,
                closeFrame.getCloseCode(), closeFrame.getCloseReason()));

        int closeCode = closeFrame.getCloseCode();
        // 9999 and 10006 get no extra message. 10009 and 10004 forward the server's close reason.
        // 10001 to 10003 show a fixed handshake-failure text. Any other code is left with only the
        // broadcast above.
        if (9999 == closeCode) {
            // 客户端主动断连

        } else if (10009 == closeCode) {
            AppConfigHolder.getStateNotifier().updateState(getWebSocketState(), closeFrame.getCloseReason());
        } else if (10004 == closeCode) {
            AppConfigHolder.getStateNotifier().updateState(getWebSocketState(), closeFrame.getCloseReason());
        } else if (10006 == closeCode) {

        } else if (10001 == closeCode
                || 10002 == closeCode
                || 10003 == closeCode) {
            AppConfigHolder.getStateNotifier().updateState(getWebSocketState(), "与服务器建立握手失败...");
        }

    }

    public void setLastReceivedPongTime(long lastReceivedPongTime) {
        this.lastReceivedPongTime = lastReceivedPongTime;
    }

    public IMWebSocketClient getWebSocketClient() {
        return client;
    }
}
