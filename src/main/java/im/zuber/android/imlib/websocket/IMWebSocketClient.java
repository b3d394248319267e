/*
 * Wraps one nv-websocket-client WebSocket for the IM connection. connect checks for a logged-in
 * user and builds a URL with the user id, package, app key, message cursor and a signed token. It
 * adds version and device headers, sets a 27 s ping with a timestamp payload, registers this
 * object as listener and connects synchronously. The callbacks mirror socket state into the shared
 * state store and refresh the manager's last-pong time on connect, pong and text. They pass text
 * to MessageReceiveHandler and report to IMWebSocketConnectListener: connect errors, a client
 * close with code 9999, and server closes with four codes. Thread names are recorded so
 * server-close events from threads of a replaced connection are dropped.
 */
package im.zuber.android.imlib.websocket;

import android.os.Build;
import android.util.Log;

import com.neovisionaries.ws.client.PayloadGenerator;
import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketError;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import app.chat2.AppConfigHolder;
import app.event.message.EventBusManager;
import crypto.SignatureUtils;

import api.ApiClient;
import api.ApiConfig;

import im.zuber.android.imlib.exceptions.IMUserLoginException;
import im.zuber.android.imlib.exceptions.IMWebSocketException;
import im.zuber.android.imlib.models.IMDeviceInfo;
import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.models.IMWebSocketState;

import quasarex.ImPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import messaging.MessageReceiveHandler;

public class IMWebSocketClient extends WebSocketAdapter implements PayloadGenerator {

    private final static String TAG = "IMWebSocketClient";

    /**
     * 协议版本
     */
    private static final String SOCKET_PROTOCOL_VERSION = "3.1";

    /**
     * 重连次数
     */
    private static final int RETRY_COUNT = 2;

    /**
     * 设备信息
     */
    private static final String ZUBER_DEVICE_INFO = "zuber-device-info";

    /**
     * 协议版本
     */
    private static final String ZUBER_WS_VERSION = "zuber-ws-version";

    /**
     * 连接超时时间: 15s
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * 服务器ping时间间隔
     */
    private static final long PING_INTERVAL = 27 * 1000;

    /**
     * ping间隔超时时间
     */
    public static final long PING_INTERVAL_TIME_OUT = 70000L;

    /**
     * 是否手动断连
     */
    private static final int CUSTOM_CODE = 9999;
    /**
     * Serves as the message of IMUserLoginException and as the reason in the 9999 close frame
     * built by reconnect.
     */
    private static final String CUSTOM_CLOSE_REASON = "用户未登陆";

    /**
     * 记录当前重连次数
     */
    private int retryCount = 0;

    /**
     * 当前ws连接URL
     */
    private String baseUrl;

    /**
     * Replaced on every connect call, and used by each callback to report.
     */
    private IMWebSocketConnectListener webSocketConnectListener;

    /**
     * Holds the latest socket; each connect replaces it after detaching this client from the
     * previous one.
     */
    private WebSocket webSocket;

    /**
     * Static, so it is shared by every client. It maps each thread name the library created to the
     * id of the latest thread with that name.
     */
    private final static Map<String, Long> THREAD_MAP = new HashMap<>();

    /**
     * Builds "timestamp=<seconds>;oauth2=<token>;signature=<sign(token+seconds)>". For token "abc"
     * at second 1000 this gives "timestamp=1000;oauth2=abc;signature=" plus sign("abc1000"). A
     * null user yields an empty string.
     */
    private String getToken(IMMyUser user) {
        StringBuilder builder = new StringBuilder();
        if (user != null) {
            String token = user.token;
            long timestamp = System.currentTimeMillis() / 1000;
            builder.append("timestamp=").append(timestamp).append(";");
            builder.append("oauth2=").append(token).append(";");
            builder.append("signature=").append(SignatureUtils.sign(token + timestamp));
        }

        return builder.toString();
    }

    /**
     * 判断当前线程是否为本连接创建的线程
     */
    private boolean isInCurrentThread() {
        // Returns false only when the name is recorded under a different id. For example, if
        // thread "T" id 5 was replaced by a new "T" id 9, a callback on id 5 gets false, and an
        // unrecorded name gets true.
        String name = Thread.currentThread().getName();

        if (!THREAD_MAP.containsKey(name)) {
            return true;
        }

        if (Thread.currentThread().getId() != THREAD_MAP.get(name)) {
            return false;
        }

        return true;
    }

    /**
     * 初始化重连
     */
    private void reconnect() {
        try {
            retryCount++;
            connect(baseUrl, webSocketConnectListener);
        } catch (IMWebSocketException e) {
            if (e.code != 4097) {
                webSocketConnectListener.onConnectError(new WebSocketException(WebSocketError.SOCKET_CONNECT_ERROR, "重连失败, " + e.getMessage(), e));
            } else {
                Log.i(TAG, "WebSocket已连接");
            }
        } catch (IMUserLoginException e) {
            webSocketConnectListener.onDisconnected(WebSocketFrame.createCloseFrame(CUSTOM_CODE, CUSTOM_CLOSE_REASON));
        }
    }

    public void connect(String serverUrl, IMWebSocketConnectListener webSocketConnectListener) throws IMUserLoginException, IMWebSocketException {
        // An open socket is never replaced; callers get code 4097 instead.
        if (webSocket != null && webSocket.isOpen()) {
            throw new IMWebSocketException(4097, "WebSocket已连接");
        }

        // 设置连接地址
        baseUrl = serverUrl;
        this.webSocketConnectListener = webSocketConnectListener;

        try {
        // 需要判断当前是否已登陆
        IMMyUser user = AppConfigHolder.getComponents().userStore.getUser();
        if (user == null) {
            throw new IMUserLoginException(CUSTOM_CLOSE_REASON);
        }

        ApiConfig config = ApiClient.getInstance().getConfig();
        // For example, the result is
        // "<url>?id=<uid>&package_name=<pkg>&device_id=<appKey>&platform=android&cursor=<cursor>&token=<getToken
        // result>".
        String socketUrl = String.format("%s?id=%s&package_name=%s&device_id=%s&platform=android&cursor=%s&token=%s",
                serverUrl, user.getUid(), config.getPackageName(), config.getAppKey(),
                ImPrefs.getCursor(user.getUid()), getToken(user));

        Log.i(TAG, "开始连接=" + serverUrl);

        IMDeviceInfo deviceInfo = new IMDeviceInfo(baseUrl, Thread.currentThread().getName(),
                System.currentTimeMillis(), Build.MODEL, AppConfigHolder.isBackground());

        if (webSocket != null) {
            // Detaches this client from the old socket so its late events do not update state for
            // the new one.
            webSocket.removeListener(this);
        }

        // connect() here is blocking, so the caller's thread waits up to TIMEOUT (15 s) for the
        // socket to open.
        webSocket = new WebSocketFactory()
                .createSocket(socketUrl, TIMEOUT)
                .addHeader(ZUBER_WS_VERSION, SOCKET_PROTOCOL_VERSION)
                .addHeader(ZUBER_DEVICE_INFO, deviceInfo.toString())
                .setPingInterval(PING_INTERVAL)
                .addListener(this)
                .setPingPayloadGenerator(this)
                .connect();
        } catch (Exception e) {
            // A login failure is rethrown as is; IllegalArgumentException maps to 4096; every other failure maps to 4098.
            if (e instanceof IMUserLoginException) {
                throw (IMUserLoginException) e;
            }
            // createSocket throws IllegalArgumentException for a malformed URI, which maps to
            // 4096.
            if (e instanceof IllegalArgumentException) {
                throw new IMWebSocketException(4096, e);
            } else {
                throw new IMWebSocketException(4098, e);
            }
        }
    }

    /**
     * Does nothing when there is no socket or it is not open. Otherwise it sends the close frame
     * and detaches this client from that socket.
     */
    public void disconnect(int code, String reason) {
        if (webSocket == null) {
            Log.w(TAG, "WebSocket is null");
            return;
        }

        if (!webSocket.isOpen()) {
            Log.w(TAG, "WebSocket is not open");
            return;
        }

        webSocket.disconnect(code, reason);
        webSocket.removeListener(this);
    }

    @Override
    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onCloseFrame(websocket, frame);
        String tag = "onCloseFrame=" + frame.toString();
        Log.i(TAG, tag);
        AppConfigHolder.getComponents().logger.info(TAG, tag);
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        super.onConnectError(websocket, exception);

        String errTag = String.format(
                "onConnectError=%s, Exception=%s",
                exception.getError() != null ? exception.getError().toString() : "",
                exception.getMessage()
        );

        Log.e(TAG, errTag);
        AppConfigHolder.getComponents().logger.error(TAG, errTag, exception);

        // The store is set to CLOSED before the listener hears of the error.
        AppConfigHolder.getWebSocketStateStore().setState(new IMWebSocketState(IMWebSocketState.CLOSED, "正在连接..."));
        webSocketConnectListener.onConnectError(exception);
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        // Resets retryCount and stamps the pong time so the manager's timeout is measured from
        // this moment. It stores OPEN and sends a ping at once rather than waiting the 27 s
        // interval.
        super.onConnected(websocket, headers);

        Log.i(TAG, "onConnected, Thread=" + getThreadName());

        webSocketConnectListener.onConnected();

        // 重置状态的一些变量
        retryCount = 0;

        // 记录最后收到pong包的时间
        IMWebSocketManager.getInstance().setLastReceivedPongTime(System.currentTimeMillis());

        // 连接成功后设置status为onconnected
        AppConfigHolder.getWebSocketStateStore().setState(new IMWebSocketState(IMWebSocketState.OPEN, ""));

        // 直接发送ping包
        websocket.sendPing();
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);

        Log.i(TAG, String.format(Locale.CHINESE, "onDisconnected[%s%d]=(closedByServer=%s, serverCloseFrame=%s, clientCloseFrame=%s)",
                Thread.currentThread().getName(), Thread.currentThread().getId(),
                closedByServer, serverCloseFrame, clientCloseFrame));

        // For a close started by this client, only code 9999 is forwarded to the listener; other
        // codes are only logged.
        if (!closedByServer && clientCloseFrame != null) {

            int closeCode = clientCloseFrame.getCloseCode();

            // Code://9999 自定义客户端主动断开连接
            String logContent = "onDisconnected=Client[closeCode=" + closeCode + ", reason="
                    + clientCloseFrame.getCloseReason() + "]";
            AppConfigHolder.getComponents().logger.log(TAG, logContent);

            switch (closeCode) {
                case CUSTOM_CODE:
                    Log.i(TAG, "Code: " + closeCode + ", 客户端主动断连");
                    webSocketConnectListener.onDisconnected(clientCloseFrame);
                    break;
            }
        } else if (closedByServer && serverCloseFrame != null) {

            int closeCode = serverCloseFrame.getCloseCode();

            // 收到服务端close包
            String logContent = "onDisconnected=Server[closeCode=" + closeCode + ", reason="
                    + serverCloseFrame.getCloseReason() + "]";
            AppConfigHolder.getComponents().logger.log(TAG, logContent);

            // Drops the event when it arrives on a thread whose name now belongs to a newer
            // connection.
            if (!isInCurrentThread()) {
                Log.w(TAG, "已不属于当前连接线程");
                return;
            }

            switch (closeCode) {
                case 10001:
                case 10004:
                case 10009:
                case 10006:
                    // Code 10004 also posts a sticky event 4135 carrying the server's reason,
                    // before the close is forwarded.
                    if (closeCode == 10004) {
                        EventBusManager.getInstance().postStickyWithData(4135, serverCloseFrame.getCloseReason());
                    }
                    Log.e(TAG, "服务端断连, " + serverCloseFrame.getCloseCode() + ", " + serverCloseFrame.getCloseReason());
                    webSocketConnectListener.onDisconnected(serverCloseFrame);
                    break;
                // Codes 10005, 10003, 10002 and any other code are only logged and not forwarded.
                case 10005:
                    Log.w(TAG, "服务端心跳超时");
                    break;
                case 10003:
                case 10002:
                    Log.w(TAG, "注册频道或检验Token失败");
                    break;
                default:
                    Log.w(TAG, serverCloseFrame.toString());
                    break;
            }
        }
    }

    @Override
    public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onFrameSent(websocket, frame);
        Log.d(TAG, "onFrameSent=" + frame.toString() + ", Thread=" + Thread.currentThread().getName() + "[" + Thread.currentThread().getId() + "]");
    }

    @Override
    public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
        super.onPongFrame(websocket, frame);

        Log.d(TAG, "onPongFrame=" + frame.toString() + ", Thread=" + Thread.currentThread().getName() + "[" + Thread.currentThread().getId() + "]");
        IMWebSocketManager.getInstance().setLastReceivedPongTime(System.currentTimeMillis());
    }

    @Override
    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
        super.onSendError(websocket, cause, frame);

        // FLUSH_ERROR goes only to Logcat, not to the component logger.
        if (cause.getError() == WebSocketError.FLUSH_ERROR) {
            Log.e(TAG, cause.getMessage(), cause);
            return;
        }

        String tag = "onSendError=" + cause.getError().toString() + ", Exception=" + cause.getMessage();
        AppConfigHolder.getComponents().logger.error(TAG, tag, cause);
    }

    @Override
    public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
        super.onStateChanged(websocket, newState);
        Log.i(TAG, newState.toString() + ", " + getThreadName());
        // Every library state change is copied to the store with an empty message.
        AppConfigHolder.getWebSocketStateStore().updateState(newState, "");
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        super.onTextMessage(websocket, text);
    
        Log.d(TAG, "onTextMessage=" + text);

        // A text equal to "1020" returns before dispatch, so it also does not refresh the pong
        // time.
        if (String.valueOf(1020).equals(text)) {
            return ;
        }
        MessageReceiveHandler.onMessageReceive(text);
        // 收到文本消息，算作有收到pong包
        IMWebSocketManager.getInstance().setLastReceivedPongTime(System.currentTimeMillis());
    }

    private String getThreadName() {
        return String.format(Locale.CHINESE, "%s-%d", Thread.currentThread().getName(), Thread.currentThread().getId());
    }

    @Override
    public void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception {
        super.onThreadCreated(websocket, threadType, thread);

        // Runs for each thread the library creates; a later thread with the same name overwrites
        // the id, which isInCurrentThread compares against.
        THREAD_MAP.put(thread.getName(), thread.getId());
    }

    @Override
    public byte[] generate() {
        // Ping payload is the current time in milliseconds as text bytes in the platform default
        // charset.
        return String.valueOf(System.currentTimeMillis()).getBytes();
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }
}
