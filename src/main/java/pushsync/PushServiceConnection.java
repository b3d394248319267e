/*
 * Service connection for PushClient2. On connect it stores a Messenger wrapping the binder, clears
 * the connecting flag, sends every queued message and then empties the queue. All of this runs
 * under the client's lock, so other code synchronizing on the client cannot queue messages in the
 * middle of the flush. On disconnect it clears the messenger and the flag without taking the lock.
 */
package pushsync;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import pushlog.PushLogger;

public class PushServiceConnection implements ServiceConnection {
    public final PushClient2 client;

    public PushServiceConnection(PushClient2 client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        synchronized (client) {
            PushClient2.setMessenger(client, new Messenger(service));
            PushClient2.setConnecting(client, false);
            for (Message msg : PushClient2.getPendingMessages(client)) {
                try {
                    PushClient2.getMessenger(client).send(msg);
                } catch (RemoteException e) {
                    PushLogger.logException(e);
                }
            }
            PushClient2.getPendingMessages(client).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        PushClient2.setMessenger(client, null);
        PushClient2.setConnecting(client, false);
    }
}
