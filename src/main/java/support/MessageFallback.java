/*
 * Error-resume function for a message send. Whatever error comes in goes out still as an error,
 * but always as an IMMessageSendException tied to the message given at construction.
 */
package support;

import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.exceptions.IMMessageSendException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Error fallback of a message send: the error goes on as an IMMessageSendException that carries
 * the message, so the last handler can mark that message failed.
 */
public class MessageFallback implements Function<Throwable, ObservableSource<IMMessage>> {

    private final IMMessage message;

    public MessageFallback(IMMessage message) {
        this.message = message;
    }

    @Override
    public ObservableSource<IMMessage> apply(Throwable throwable) throws Exception {
        // An error that already is a send exception passes through unchanged, so it is not wrapped
        // a second time.
        if (throwable instanceof IMMessageSendException) {
            return Observable.error(throwable);
        }
        // The original error is kept as the cause, with this message attached.
        return Observable.error(new IMMessageSendException(throwable, message));
    }
}
