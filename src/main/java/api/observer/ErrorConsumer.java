/*
 * Rx error consumer that prints the stack trace and, when enableLog is true, sends the throwable
 * to the ApiClient log. It tags the entry with dataClass's name when a class was given.
 */
package api.observer;

import im.zuber.android.api.params.CommonsLogParamBuilder;

import io.reactivex.functions.Consumer;

import api.ApiClient;

public class ErrorConsumer<T> implements Consumer<Throwable> {
    /**
     * Only the boolean constructor can turn logging off. The other constructors keep it on.
     */
    public boolean enableLog = true;
    public Class<T> dataClass;

    public ErrorConsumer() {
    }

    public ErrorConsumer(Class<T> dataClass) {
        this.dataClass = dataClass;
    }

    public ErrorConsumer(boolean enableLog) {
        this.enableLog = enableLog;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (enableLog) {
            // A known data class selects logError with the class name, otherwise logException is
            // used.
            if (dataClass != null) {
                ApiClient.getInstance().
                        logError(CommonsLogParamBuilder.ErrorCategory.COMMONLOG, dataClass.getName(), throwable);
            } else {
                ApiClient.getInstance().logException(CommonsLogParamBuilder.ErrorCategory.COMMONLOG, throwable);
            }
        }
    }
}
