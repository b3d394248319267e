package im.zuber.android.imlib.protocol.content;

import java.util.Map;

/**
 * Base for message payloads: an optional extra map and an abstract encode returning the payload
 * string.
 */
abstract public class MessageContent {

    /**
     * 附加的消息
     */
    public Map<String, Object> extra;

    abstract public String encode();
}
