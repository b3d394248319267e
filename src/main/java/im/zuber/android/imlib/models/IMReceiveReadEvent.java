/*
 * Event payload pairing a list of messages with a target user id. The constructor takes the list
 * first and the id second.
 */
package im.zuber.android.imlib.models;

import im.zuber.android.imlib.database.pojo.IMMessage;

import java.util.List;

public class IMReceiveReadEvent {
    public String toUserId;
    public List<IMMessage> messages;

    public IMReceiveReadEvent(List<IMMessage> messages, String toUserId) {
        this.toUserId = toUserId;
        this.messages = messages;
    }
}
