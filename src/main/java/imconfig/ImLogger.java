/*
 * Hooks through which the IM code hands its logging and error reporting to the host app. They
 * cover local logs at several levels and reports sent to the server, some throttled to once an
 * hour, plus a token fetch and a log upload that answers with a string.
 */
package imconfig;

import im.zuber.android.beans.Response;

import java.util.List;

import io.reactivex.Observable;

/**
 * Logging and error reports of the IM library, done by the app.
 */
public interface ImLogger {

    void info(String tag, String content);

    void debug(String tag, String content);

    void logError(String tag, String content, Throwable error);

    /** Reports a message to the server at most once an hour. */
    void reportOnce(String tag, String message);

    void reportErrorOnce(String tag, String message, Throwable throwable);

    void reportError(String tag, String content, Throwable error);

    void reportError(String tag, String content);

    void traceLog(String tag, String content);

    Observable<Response<List<String>>> fetchPersonaToken();

    /** Uploads a log file and returns the server's answer. */
    String uploadLog(String fileName, String logContent);
}
