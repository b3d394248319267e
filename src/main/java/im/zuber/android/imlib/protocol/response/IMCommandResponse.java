/*
 * Command part of a server message. It reuses every IMContentResponse field unchanged and only
 * overrides toString to print them all.
 */
package im.zuber.android.imlib.protocol.response;

public class IMCommandResponse extends IMContentResponse {

    @Override
    public String toString() {
        return "IMCommandResponse{" +
                "requestId='" + requestId + '\'' +
                ", isCount=" + isCount +
                ", conversationType='" + conversationType + '\'' +
                ", targetId='" + targetId + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
