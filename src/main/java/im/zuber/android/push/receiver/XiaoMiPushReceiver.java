/*
 * Relays Xiaomi push events to PushBus listeners. A clicked notification is first processed by the
 * base receiver and reported to the SDK as clicked, and then its content string goes to the
 * notification callback. A register command result supplies its first command argument as the push
 * token, which is logged and passed to the registration callback.
 */
package im.zuber.android.push.receiver;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

import java.util.List;

public class XiaoMiPushReceiver extends com.xiaomi.mipush.sdk.PushMessageReceiver {

    private final String TAG = XiaoMiPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        MiPushClient.reportMessageClicked(context, message);

        PushNotifiCallback pushNotifiProvider = PushBus.getPushNotifiProvider();
        if (null != pushNotifiProvider) {
            pushNotifiProvider.onXiaoMiNotificationClicked(message.getContent());
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the "register" command is handled; results of other commands, or a register result
        // with null or empty arguments, produce no callback.
        if ("register".equals(command)) {
            if (arguments != null && !arguments.isEmpty()) {
                String pushToken = arguments.get(0);
                //注册成功
                Log.d(TAG, "xiaomi psush Token: " + pushToken);
                PushRegisterCallback registerIdProvider = PushBus.getRegisterIdProvider();
                if (null != registerIdProvider) {
                    registerIdProvider.onXiaoMiRegister(pushToken);
                }
            }
        }
    }
}
