/*
 * Unchecked exception thrown when a logged-in user is required but none is present.
 */
package im.zuber.android.imlib.exceptions;

public class IMUserLoginException extends RuntimeException {
    public IMUserLoginException(String message) {
        super(message);
    }
}
