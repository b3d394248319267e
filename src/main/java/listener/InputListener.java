/*
 * Callback through which the open chat screen receives incoming messages.
 */
package listener;

import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * The open chat screen: it is handed each message received while it is open.
 */
public interface InputListener {

    void receiveMessage(IMMessage message);
}
