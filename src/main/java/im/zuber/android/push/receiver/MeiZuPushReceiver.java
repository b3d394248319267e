/*
 * Bridges the Meizu push SDK's broadcast callbacks to the app's PushBus listeners. Registration
 * results arrive in onRegisterStatus, which reports either the push ID or the failure code and
 * message to the registration callback. Notification clicks are passed on as the message's
 * self-defined content string to the notification callback. The remaining callbacks, including
 * onRegister, have empty bodies, so only these two paths carry data out.
 */
package im.zuber.android.push.receiver;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

public class MeiZuPushReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegister(Context context, String pushId) {

    }

    /**
     * 注册状态回调，code为200表示注册成功
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // With no registration callback set, the status is read and then dropped.
        PushRegisterCallback registerIdProvider = PushBus.getRegisterIdProvider();
        if (null != registerIdProvider) {
            // The code is compared as the string "200"; any other value counts as a failure, and
            // its code and message are forwarded unchanged.
            if (registerStatus.code.equals("200")){
                registerIdProvider.onMeizuRegister(registerStatus.getPushId());
            }else{
                registerIdProvider.onRegisterFailed(registerStatus.code,registerStatus.message);
            }
        }
    }

    @Override
    public void onUnRegister(Context context, boolean b) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // The base receiver runs before the app listener is told, so the SDK's own click handling
        // comes first.
        super.onNotificationClicked(context, mzPushMessage);
        PushNotifiCallback pushNotifiProvider = PushBus.getPushNotifiProvider();
        if (null != pushNotifiProvider) {
            pushNotifiProvider.onMeizuNotificationClicked(mzPushMessage.getSelfDefineContentString());
        }
    }

}
