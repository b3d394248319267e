/*
 * Generic Gson envelope with a status code, a message and a typed result. It names the codes 0
 * (SUCCESS) and 401 (NO_LOGIN).
 */
package im.zuber.android.beans;

public class Response<T> {

    public static final int SUCCESS = 0;
    public static final int NO_LOGIN = 401;

    public int code;
    public String msg;
    public T result;
}
