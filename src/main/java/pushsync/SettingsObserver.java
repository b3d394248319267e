/*
 * Watches a setting and copies the provider's current value into the client on every change. Once
 * the value is nonzero, it stops observing and, if a network is available, starts a sync.
 */
package pushsync;

import android.database.ContentObserver;
import android.os.Handler;

import netutil.ConnectivityUtils;
import pushcore.SettingsProvider;

public class SettingsObserver extends ContentObserver {
    public final PushClient2 client;

    public SettingsObserver(PushClient2 client, Handler handler) {
        super(handler);
        this.client = client;
    }

    @Override
    public void onChange(boolean selfChange) {
        PushClient2.setSettingValue(this.client, SettingsProvider.getInstance(PushClient2.getContext(this.client)).getValue());
        // A zero value keeps the observer registered, so it waits for the next change.
        if (PushClient2.getSettingValue(this.client) != 0) {
            // Unregistering first means later changes cannot trigger another sync.
            PushClient2.getContext(this.client).getContentResolver().unregisterContentObserver(this);
            if (ConnectivityUtils.isNetworkAvailable(PushClient2.getContext(this.client))) {
                this.client.sync();
            }
        }
    }
}
