package im.zuber.android.imlib.protocol.response;

/**
 * 内部处理 IMMessage 的包装类
 *
 */
public class IMMessageResponseHandler extends IMMessageResponse {

    /**
     * 处理消息累计数
     */
    public int handleNumCount = 0;
}
