/*
 * Subscriber for Boolean responses whose result is discarded, for calls where only the request
 * matters.
 */
package api.observer;

import im.zuber.android.beans.Response;

import io.reactivex.functions.Consumer;

public class IgnoreResultConsumer implements Consumer<Response<Boolean>> {
    @Override
    public void accept(Response<Boolean> booleanResponse) {

    }
}
