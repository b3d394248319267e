/*
 * Snapshot of a WebSocket connection: one of five numbered state codes (CREATED=1 through
 * CLOSED=5), an optional close code and an optional message.
 */
package im.zuber.android.imlib.models;

import java.util.Locale;

public class IMWebSocketState {
    /**
     * 状态编码 Created
     */
    public static final int CREATED = 1;
    /**
     * 状态编码 Connecting
     */
    public static final int CONNECTING = 2;
    /**
     * 状态编码 Open
     */
    public static final int OPEN = 3;
    /**
     * 状态编码 Closing
     */
    public static final int CLOSING = 4;
    /**
     * 状态编码 Closed
     */
    public static final int CLOSED = 5;

    /**
     * Expected to hold one of the five constants, although no constructor checks the value.
     */
    public int state;
    /**
     * A value of -1 means no close code was given. Only the three-argument constructor and
     * setCloseCode change it.
     */
    public int closeCode = -1;
    public String msg;

    public IMWebSocketState(int state) {
        this.state = state;
    }

    public IMWebSocketState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public IMWebSocketState(int state, int closeCode, String msg) {
        this.state = state;
        this.closeCode = closeCode;
        this.msg = msg;
    }

    /**
     * For example, OPEN with msg "ok" yields "state=3, msg=ok". closeCode is left out.
     */
    public String getLogString() {
        return String.format(Locale.CHINESE, "state=%d, msg=%s", state, msg);
    }

    public void setCloseCode(int closeCode) {
        this.closeCode = closeCode;
    }

    @Override
    public String toString() {
        // closeCode is not printed, so two states that differ only in close code produce the same
        // text.
        return "IMWebSocketState{" +
                "state=" + state +
                ", msg='" + msg + '\'' +
                '}';
    }
}
