/*
 * Hook that the API layer calls on each error, before the observer.
 */
package api.handler;

/**
 * Sees every API error before the observer does. Returns true to let the observer's onApiError run
 * too, false when it has dealt with the error itself.
 */
public interface ApiResponseHandler {
    boolean handleError(int code, String msg);
}
