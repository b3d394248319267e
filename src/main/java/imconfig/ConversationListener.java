/*
 * A callback and a query the IM library uses for conversation updates and for unread counts by
 * conversation type.
 */
package imconfig;

import im.zuber.android.imlib.database.pojo.IMMessageConversation;

/**
 * Told when a stored conversation changes.
 */
public interface ConversationListener {

    void onConversationUpdate(IMMessageConversation conversation);

    int getUnreadCount(String conversationType);
}
