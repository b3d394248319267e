/*
 * Callbacks IMWebSocketClient uses to report a connect, a forwarded close frame or a connect
 * error.
 */
package im.zuber.android.imlib.websocket;

import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

public interface IMWebSocketConnectListener {
    void onConnected();
    void onDisconnected(WebSocketFrame cause);
    void onConnectError(WebSocketException exception);
}
