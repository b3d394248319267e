/*
 * Checked exception for a failed send that keeps the message being sent, plus flags telling the
 * caller how to handle the failure.
 */
package im.zuber.android.imlib.exceptions;

import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * 发送消息发生的异常
 */
public class IMMessageSendException extends Exception {
    public IMMessage message;
    /**
     * The defaults are no toast, HTTP retry allowed, and not yet sent over HTTP. Only the
     * four-argument constructor sets isShowToast, and no constructor sets isHttpSent, so that flag
     * must be assigned directly after construction.
     */
    public boolean isShowToast = false;
    public boolean isRetryHttp = true;
    public boolean isHttpSent = false;

    public IMMessageSendException(String msg, IMMessage message) {
        super(msg);
        this.message = message;
    }

    public IMMessageSendException(Throwable cause, IMMessage message) {
        super(cause);
        this.message = message;
    }

    public IMMessageSendException(String msg, IMMessage message, boolean isShwoToast, boolean isRetryHttp) {
        super(msg);
        this.message = message;
        this.isShowToast = isShwoToast;
        this.isRetryHttp = isRetryHttp;
    }

    public IMMessageSendException(String msg, IMMessage message, boolean isRetryHttp) {
        super(msg);
        this.message = message;
        this.isRetryHttp = isRetryHttp;
    }
}
