/*
 * Checked exception for database failures that carries a numeric code beside the message, with an
 * optional underlying cause.
 */
package im.zuber.android.imlib.exceptions;

public class IMDatabaseException extends Exception {
    public int code;

    public IMDatabaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public IMDatabaseException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
