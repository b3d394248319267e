package im.zuber.android.push.callback;

/**
 * 通知栏消息点击事件接口
 */
public interface PushNotifiCallback {
    /**
     * @param content 推送的消息
     */
    void onXiaoMiNotificationClicked(String content);

    /**
     * @param content 推送的消息
     */
    void onHuaweiNotificationClicked(String content);

    /**
     * @param content 推送的消息
     */
    void onOppoNotificationClicked(String content);

    /**
     * @param content 推送的消息
     */
    void onVivoMiNotificationClicked(String content);

    /**
     * @param content 推送的消息
     */
    void onMeizuNotificationClicked(String content);
}
