/*
 * Shared table linking request ids to waiting emitters. RequestObservable registers before
 * sending, MessageReceiveHandler routes every frame through dispatch, and disposal removes
 * entries. A ConcurrentHashMap lets the socket thread and subscribers touch it at the same time.
 */
package messaging;

import im.zuber.android.imlib.protocol.response.IMMessageResponse;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.ObservableEmitter;

/**
 * Requests sent over the websocket that wait for the server's answer, keyed by request id. The
 * answer is a frame whose command carries the same request id.
 */
public class ResponseRegistry {

    private static final Map<String, ObservableEmitter<IMMessageResponse>> PENDING = new ConcurrentHashMap<>();

    private ResponseRegistry() {
    }

    /**
     * A fresh id for one request; the server echoes it in its answer.
     */
    public static String generateRequestId() {
        // A random UUID with its dashes removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void register(String requestId, ObservableEmitter<IMMessageResponse> emitter) {
        PENDING.put(requestId, emitter);
    }

    public static void unregister(String requestId) {
        PENDING.remove(requestId);
    }

    /**
     * Hands a server answer to the request waiting for it.
     *
     * @return false when the frame answers no pending request
     */
    public static boolean dispatch(IMMessageResponse response) {
        if (response == null || response.command == null || response.command.requestId == null) {
            return false;
        }
        // remove both looks up and clears the entry, so each id is answered once and a second
        // frame with the same id returns false.
        ObservableEmitter<IMMessageResponse> emitter = PENDING.remove(response.command.requestId);
        if (emitter == null) {
            return false;
        }
        // A disposed emitter still counts as handled, so its frame is not treated as a push.
        if (!emitter.isDisposed()) {
            emitter.onNext(response);
            emitter.onComplete();
        }
        return true;
    }
}
