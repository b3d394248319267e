/*
 * Receives new HMS push tokens and lets the base service handle each one first. A non-empty token
 * is then stored in HuaweiPushProvider.cachedToken and reported through the PushBus registration
 * callback.
 */
package im.zuber.android.push.receiver;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;

import app.push2.HuaweiPushProvider;

import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

public class HuaweiPushReceiverService extends HmsMessageService {

    public HuaweiPushReceiverService() {

    }


    /**
     * Caches the new token and passes it to the register callback.
     *
     * @param token token
     * @param bundle bundle
     */
    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        if (!TextUtils.isEmpty(token)) {
            PushRegisterCallback registerIdProvider = PushBus.getRegisterIdProvider();
            if (null != registerIdProvider) {
                // The token is cached only when a callback exists; with no callback registered,
                // neither the cache nor any listener receives it.
                HuaweiPushProvider.cachedToken = token;
                registerIdProvider.onHuaweiRegister(token);
            }
        }
    }
}
