/*
 * Checked exception for a received message that is judged faulty, carrying an optional numeric
 * code.
 */
package im.zuber.android.imlib.exceptions;

/**
 * 收到了错误的消息信息
 */
public class IMMessageReceiveException extends Exception {
    /**
     * Stays 0 when built with the message-only or cause-only constructor.
     */
    public int code;

    public IMMessageReceiveException(int code, String message) {
        super(message);
        this.code = code;
    }

    public IMMessageReceiveException(String message) {
        super(message);
    }

    public IMMessageReceiveException(Throwable cause) {
        super(cause);
    }
}
