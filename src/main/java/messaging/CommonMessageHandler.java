/*
 * Sends commands over the websocket as request and answer pairs. Each public method wraps a
 * command in a request, and send turns that request into an observable that waits for the matching
 * answer through RequestObservable and ResponseRegistry. Each caller then maps success to its own
 * result. Only sendMarkRead subscribes by itself; the other methods send nothing until someone
 * subscribes.
 */
package messaging;

import com.google.gson.Gson;

import app.event.message.EventBusManager;

import im.zuber.android.beans.Response;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.IMCommand;
import im.zuber.android.imlib.protocol.content.DeleteContent;
import im.zuber.android.imlib.protocol.content.MarkReadContent;
import im.zuber.android.imlib.protocol.content.RevokeContent;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import im.zuber.android.imlib.protocol.response.IMMessageResponse;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Commands sent over the websocket (read receipt, revoke, delete). Each is an IMCommand sent as
 * an IMMessageRequest; the server answers with a command of the same request id whose content is
 * a Response envelope, code 0 meaning done.
 */
public class CommonMessageHandler {

    private static final Gson GSON = new Gson();

    /**
     * Counts from subscription until the matching answer arrives; a command with no answer within
     * 15 seconds fails with a timeout error.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private CommonMessageHandler() {
    }

    private static Observable<IMMessageResponse> send(IMCommand command) {
        // The request, and so its request id, is made once here. When timeout fires it disposes
        // the upstream, which runs RequestObservable's cancellable and drops the pending entry, so
        // a late answer no longer reaches this observer.
        return Observable.create(new RequestObservable(new IMMessageRequest(command)))
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .map(new Function<IMMessageResponse, IMMessageResponse>() {
                    @Override
                    public IMMessageResponse apply(IMMessageResponse response) throws Exception {
                        // The answer's command content is itself JSON of a Response envelope. A
                        // missing command gives null and so an error, and any code other than
                        // Response.SUCCESS fails with the server's msg.
                        Response<?> result = response.command != null
                                ? GSON.fromJson(response.command.content, Response.class) : null;
                        if (result == null) {
                            throw new IllegalStateException("未收到服务端响应");
                        }
                        if (result.code != Response.SUCCESS) {
                            throw new IllegalStateException(result.msg);
                        }
                        return response;
                    }
                });
    }

    /**
     * Tells the peer that the message (and those before it) was read. Fire and forget.
     */
    public static void sendMarkRead(String messageId, String conversationType, String targetId) {
        // Subscribed on io so the socket write stays off the caller's thread; success is ignored
        // and errors are only printed.
        send(IMCommand.obtain(targetId, conversationType, MarkReadContent.obtain(messageId)))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<IMMessageResponse>() {
                    @Override
                    public void accept(IMMessageResponse response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Revokes a sent message; on success the message is marked revoked locally (event 4122) and
     * its id is emitted.
     */
    public static Observable<String> revokeMessage(final String messageId, String conversationType, String targetId) {
        return send(IMCommand.obtain(targetId, conversationType, RevokeContent.obtain(messageId)))
                .map(new Function<IMMessageResponse, String>() {
                    @Override
                    public String apply(IMMessageResponse response) throws Exception {
                        // Runs only after the server accepted the revoke, so the local store and
                        // the event bus never see a revoke the server refused.
                        MessageReceiveHandler.markRevoked(messageId);
                        EventBusManager.getInstance().postWithData(4122, messageId);
                        return messageId;
                    }
                });
    }

    /**
     * Deletes the whole conversation with the target on the server.
     */
    public static Observable<Boolean> deleteConversation(String conversationType, String targetId) {
        return send(IMCommand.obtain(targetId, conversationType, DeleteContent.obtain(targetId)))
                .map(new Function<IMMessageResponse, Boolean>() {
                    @Override
                    public Boolean apply(IMMessageResponse response) throws Exception {
                        // Emits true only on success; failures arrive as errors, never as false.
                        return true;
                    }
                });
    }

    /**
     * Deletes one message on the server and emits it.
     */
    public static Observable<IMMessage> deleteMessageById(String conversationType, String targetId, final IMMessage message) {
        return send(IMCommand.obtain(targetId, conversationType, DeleteContent.obtainForMessageId(message.getMessageId())))
                .map(new Function<IMMessageResponse, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessageResponse response) throws Exception {
                        // Emits the caller's own message object unchanged once the server has
                        // confirmed.
                        return message;
                    }
                });
    }
}
