package im.zuber.android.api.params;

/**
 * CommonsLogParamBuilder
 */
public class CommonsLogParamBuilder {
    public String category;
    public String level;
    public String code;
    public String message;
    public String trace;

    /**
     * category above is a plain String, not this enum; renaming a constant changes its name()
     * text.
     */
    public enum ErrorCategory {
        ROOM,//开房间
        CHAT,//聊天
        WEBSOCKET,//websocket 异常
        STARTAPP,//开启app
        PUSH,//推送
        APPUPGRADE,//app更新
        VIDEO,//视频上传
        PICTURE,//图片上传
        GETUSERINFO,//获取用户信息接口
        LOGIN,//登录异常
        COMMONLOG,//不常用接口调用异常
        NETDETECTED_FOR_WEBSOCKET_ERROR,//由于WebSocket异常监测到的网络异常
        TEST_FOR_WEBSOCKET_ERROR,//用于测试
    }
}
