/*
 * Callback receiving each new websocket state as it changes.
 */
package listener;

import im.zuber.android.imlib.models.IMWebSocketState;

/**
 * Told when the websocket's state changes.
 */
public interface ChatStateListener {

    void updateWebSocketState(IMWebSocketState state);
}
