/*
 * Contact card message holding a card type and the ID it points to, turned into a JSON string by
 * passing the whole object to JsonUtils.
 */
package im.zuber.android.imlib.protocol.content;

import json.JsonUtils;

/**
 * 名片消息
 */
public class ContactContent extends MessageContent {

    /**
     * 名片类型
     */
    public String type;
    /**
     * 名片对应的ID
     */
    public String contactId;


    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
