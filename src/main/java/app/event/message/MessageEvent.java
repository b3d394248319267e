/*
 * Carries an int event code and optional typed data through the event bus; data stays null when
 * the one-argument constructor is used.
 */
package app.event.message;

public class MessageEvent<T> {

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this(code);
        this.data = data;
    }

    //事件类型
    public int code;
    //事件携带的数据
    public T data;

    @Override
    public String toString() {
        return "MessageEvent{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
