/*
 * Relays vivo push events to PushBus. A clicked notification's skip content goes to the
 * notification callback's vivo handler, and a received registration ID goes to the registration
 * callback. Each value is passed on as received, with no empty check.
 */
package im.zuber.android.push.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

public class PushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // The skip content is read before the callback check, so it is fetched even when no
        // listener is registered.
        String skipContent = msg.getSkipContent();
        PushNotifiCallback pushNotifiProvider = PushBus.getPushNotifiProvider();
        if (null != pushNotifiProvider) {
            pushNotifiProvider.onVivoMiNotificationClicked(skipContent);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushRegisterCallback registerIdProvider = PushBus.getRegisterIdProvider();
        if (null != registerIdProvider) {
            registerIdProvider.onVivoRegister(regId);
        }
    }
}
