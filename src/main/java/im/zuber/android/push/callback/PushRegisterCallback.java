package im.zuber.android.push.callback;

/**
 * Receives the vendor push registration result. PushBus calls onRegisterFailed with code "-1" on
 * devices without a supported provider.
 */
public interface PushRegisterCallback {
    /**
     * 华为注册消息
     */
    void onHuaweiRegister(String msg);

    /**
     * 荣耀注册消息
     */
    void onHonorRegister(String msg);

    /**
     * 小米注册消息
     */
    void onXiaoMiRegister(String msg);

    /**
     * OPPO注册消息
     */
    void onOppoRegister(String msg);

    /**
     * VIVO注册消息
     */
    void onVivoRegister(String msg);

    /**
     * 魅族注册消息
     */
    void onMeizuRegister(String msg);


    /**
     * 注册失败
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onRegisterFailed(String code, String message);

}
