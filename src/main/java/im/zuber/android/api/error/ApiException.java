/*
 * Unchecked exception that carries a numeric code and a message; the two-argument constructor also
 * passes the message up as the exception's own text.
 */
package im.zuber.android.api.error;

/**
 * ApiException(接口异常)
 */
public class ApiException extends RuntimeException {
    public int code;
    public String msg;

    public ApiException() {
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
