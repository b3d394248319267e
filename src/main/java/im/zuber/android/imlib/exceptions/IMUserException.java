/*
 * Unchecked exception for user-related errors that offers the four standard exception constructors
 * and adds no state of its own.
 */
package im.zuber.android.imlib.exceptions;

public class IMUserException extends RuntimeException {
    public IMUserException() {
    }

    public IMUserException(String message) {
        super(message);
    }

    public IMUserException(String message, Throwable cause) {
        super(message, cause);
    }

    public IMUserException(Throwable cause) {
        super(cause);
    }
}
