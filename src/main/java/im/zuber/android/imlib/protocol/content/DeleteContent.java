/*
 * Delete command payload that targets either a whole conversation object or specific message IDs.
 * Each factory fills just one of the two fields and leaves the other null, and encode serializes
 * the result to JSON.
 */
package im.zuber.android.imlib.protocol.content;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

public class DeleteContent extends MessageContent {

    public String conversationObjectId;
    /**
     * 要删除的消息ID
     */
    public List<String> messageIds;

    public static DeleteContent obtain(String conversationObjectId) {
        DeleteContent content = new DeleteContent();
        content.conversationObjectId = conversationObjectId;
        return content;
    }

    public static DeleteContent obtainForMessageId(String messageId) {
        DeleteContent content = new DeleteContent();
        // Capacity is 1 because exactly one ID is added, but the list stays mutable so callers can
        // append more IDs.
        content.messageIds = new ArrayList<>(1);
        content.messageIds.add(messageId);
        return content;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
