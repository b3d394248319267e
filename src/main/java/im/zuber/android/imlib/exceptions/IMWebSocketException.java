/*
 * Unchecked exception for WebSocket failures with an optional numeric code.
 */
package im.zuber.android.imlib.exceptions;

public class IMWebSocketException extends RuntimeException {
    /**
     * Left at 0 when the message-only constructor is used.
     */
    public int code;

    public IMWebSocketException(String message) {
        super(message);
    }

    public IMWebSocketException(int code, String message) {
        super(message);
        this.code = code;
    }

    public IMWebSocketException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
