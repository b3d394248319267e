/*
 * Holds the url that message pages open, read from the url key.
 */
package im.zuber.android.beans.dto.init;

import com.google.gson.annotations.SerializedName;

/**
 * 消息跳转地址
 */
public class MessageSetting {
    @SerializedName("url")
    public String url;
}
