/*
 * Receives push tokens from the Honor push SDK and forwards each non-empty token to the
 * registration callback held by PushBus, if one is registered. Data messages reach
 * onMessageReceived, which leaves them unhandled.
 */
package im.zuber.android.push.receiver;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;

import com.hihonor.push.sdk.HonorPushDataMsg;

import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

public class HonorMsgReceiverService extends HonorMessageService {

    public HonorMsgReceiverService() {
        super();
    }

    /**
     * This function is used to receive token information
     * @param newToken token
     */
    @Override
    public void onNewToken(String newToken) {
        // Null or empty tokens are dropped here, so the callback only ever receives a token with
        // content.
        if (!TextUtils.isEmpty(newToken)) {
            PushRegisterCallback registerIdProvider = PushBus.getRegisterIdProvider();
            if (null!= registerIdProvider){
                registerIdProvider.onHonorRegister(newToken);
            }
        }
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {

    }

}
