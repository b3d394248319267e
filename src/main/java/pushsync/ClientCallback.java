/*
 * Implements the push callback interface and keeps a reference to its PushClient2.
 */
package pushsync;

import pushcore.PushCallbacks;

public class ClientCallback implements PushCallbacks.PushCallback {
    public final PushClient2 client;

    public ClientCallback(PushClient2 client) {
        this.client = client;
    }
}
