package account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import api.ApiClient;
import api.observer.ErrorConsumer;
import api.observer.IgnoreResultConsumer;

import im.zuber.android.api.params.common.PushParamBuilder;
import im.zuber.android.push.callback.PushRegisterCallback;
import im.zuber.android.push.component.PushBus;

import rx.RxSchedulers;
/**
 * 绑定推送Registration ID
 */
public class PushRegisterImpl implements PushRegisterCallback {
    public static final String TAG = "k";

    public Context context;
    public Runnable pendingRunnable;
    public static String currentRegId;
    public Handler handler;

    public PushRegisterImpl(Context c) {
        this.context = c;

    }

    @Override
    public void onVivoRegister(String token) {
        scheduleRegister("vivo", token);

    }

    @Override
    public void onXiaoMiRegister(String regid) {
        scheduleRegister("xiaomi", regid);
    }

    @Override
    public void onHuaweiRegister(String token) {
        scheduleRegister("huawei", token);

    }

    @Override
    public void onOppoRegister(String regid) {
        scheduleRegister("oppo", regid);
    }

    @Override
    public void onHonorRegister(String regid) {
        scheduleRegister("honor",regid);
    }

    @Override
    public void onMeizuRegister(String regid) {
        scheduleRegister("meizu", regid);

    }

    @Override
    public void onRegisterFailed(String reason, String registerId) {

    }

    public final void scheduleRegister(final String platform,final String registrationId) {

        if (!PushBus.areNotificationsEnabled(context)) {
            clearRegistration();
            if (PushBus.isSupportPush(context)) {
                Log.e(TAG, "PushRegisterCallbackImpl 消息通知权限未打开");
            }
            return;
        }

        if (TextUtils.isEmpty(registrationId)){
            clearRegistration();
            return;
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(pendingRunnable);
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                reportRegistrationId(registrationId, platform);
            }
        };
        handler.postDelayed(pendingRunnable, 300);
    }


    public static String getRegisterId() {
        return PushRegisterImpl.currentRegId;
    }

    public static void reportRegistrationId(String registrationId, String platform) {
        currentRegId = registrationId;

        PushParamBuilder extra = new PushParamBuilder();
        extra.registrationId = registrationId;
        extra.channelId = NotificationHelper.CHANNEL_ID;
        extra.channelName = NotificationHelper.CHANNEL_NAME;
        extra.channelDes = NotificationHelper.CHANNEL_NAME;
        extra.platform = platform;

        if (UserCache.getInstance().isLoggedIn()) {
            ApiClient.getInstance()
                    .getLogService()
                    .bindPush(extra)
                    .compose(RxSchedulers.io())
                    .subscribe(new IgnoreResultConsumer(), new ErrorConsumer<>(PushRegisterImpl.class));
        }
    }


    public static void clearRegistration() {
        PushRegisterImpl.currentRegId = null;
        if (UserCache.getInstance().isLoggedIn()) {
            ApiClient.getInstance()
                    .getLogService()
                    .unbindPush()
                    .compose(RxSchedulers.io())
                    .subscribe(new IgnoreResultConsumer(), new ErrorConsumer<>(PushRegisterImpl.class));
        }
    }

}
