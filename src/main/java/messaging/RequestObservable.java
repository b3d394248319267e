/*
 * Bridges the websocket to RxJava for one request. On subscribe it registers the emitter under the
 * request id and sends the JSON, then leaves emission to ResponseRegistry.dispatch when the answer
 * frame comes in.
 */
package messaging;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;

import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMMessageResponse;
import im.zuber.android.imlib.websocket.IMWebSocketManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Sends one request as a JSON text frame over the open websocket and emits the server's answer
 * (the frame whose command has the request's id). Fails at once when no socket is open.
 */
public class RequestObservable implements ObservableOnSubscribe<IMMessageResponse> {

    private static final Gson GSON = new Gson();

    private final IMMessageRequest request;

    public RequestObservable(IMMessageRequest request) {
        this.request = request;
    }

    @Override
    public void subscribe(ObservableEmitter<IMMessageResponse> emitter) throws Exception {
        WebSocket webSocket = IMWebSocketManager.getInstance().getWebSocket();
        // Failing before registering means a closed socket leaves no entry in the registry.
        if (webSocket == null || !webSocket.isOpen()) {
            emitter.onError(new IllegalStateException("WebSocket未连接"));
            return;
        }
        final String requestId = request.requestId;
        // Registered before the frame is sent, so an answer that arrives right away already finds
        // its emitter. Disposal, whether by unsubscribe, timeout or error, removes the entry
        // again.
        ResponseRegistry.register(requestId, emitter);
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                ResponseRegistry.unregister(requestId);
            }
        });
        webSocket.sendText(GSON.toJson(request));
    }
}
