/*
 * Server-side kind of ApiException whose only constructor forwards the code and message unchanged
 * to the parent.
 */
package im.zuber.android.api.error;

/**
 * ServerException （服务端异常）
 */
public class ServerException extends ApiException {

    public ServerException(int code, String msg) {
        super(code, msg);
    }
}
