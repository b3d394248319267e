package im.zuber.android.push.base;

import android.app.Activity;
import android.content.Context;

import im.zuber.android.push.callback.PushRegisterCallback;

/**
 * 推送基础接口
 */
public interface Push {
    /**
     * 是否支持接入厂商推送
     */
    boolean isSupportPush(Context context);

    /**
     * 注册各种厂商推送服务
     * 需要再application中调用
     */
    void registerPushInApplication(Context context);

    /**
     * 获取消息推送唯一id
     */
    void getRegisterId(Context context, PushRegisterCallback registerIdProvider);

    /**
     * 在Activity中注册推送服务
     */
    void registerPushInActivity(Activity activity);

    /**
     * 停止推送
     */
    void stopPush(Context context);

    /**
     * 打开通知设置界面
     */
    void openNotificationSettings(Context context);

    /**
     * 清空通知
     */
    void clearNotification(Context context);
}
