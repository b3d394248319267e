/*
 * A callback for each instant message that is stored or changed.
 */
package callback;

import im.zuber.android.imlib.database.pojo.IMMessage;

/**
 * Told of each message stored or changed (the conversation list reloads on it).
 */
public interface MessageListener {

    void onMessageUpdate(IMMessage imMessage);
}
