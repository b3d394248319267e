package im.zuber.android.beans.dto.init;

import json.FieldAlias;

/**
 * 消息跳转地址
 */
public class MessageSetting {
    /**
     * Held by Init.webMessageSetting; the value is used as given, with no check here.
     */
    @FieldAlias("url")
    public String url;
}
