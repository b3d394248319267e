/*
 * Envelope of one message from the server: a version, a cursor and a timestamp, plus optional
 * notification, letter and command parts, all printed by toString.
 */
package im.zuber.android.imlib.protocol.response;

/**
 * 返回数据的实体
 */
public class IMMessageResponse {

    // 协议版本
    public String version = "3.0";

    public String cursor;

    /*通知*/
    public IMNotification notification;

    public Long createTime;

    public IMLetterResponse letter;

    public IMCommandResponse command;

    @Override
    public String toString() {
        return "IMMessageResponse {" +
                "version='" + version + '\'' +
                ", cursor='" + cursor + '\'' +
                ", notification=" + notification +
                ", createTime=" + createTime +
                ", letter=" + letter +
                ", command=" + command +
                '}';
    }
}
