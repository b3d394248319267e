package im.zuber.android.imkit.adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.chat2.Conversation2;
import app.chat2.ConversationHelper;

import dateformat.DateLabels;

import draft.DraftManager;

import im.zuber.android.base.views.BadgeView;
import im.zuber.android.imkit.view.IMAvatar;
import im.zuber.android.imkit.view.IMChatListUserNameView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.protocol.content.TextContent;

import java.lang.ref.WeakReference;

import json.JsonUtils;

import im.zuber.app.R;

/**
 * Cursor-backed conversation list. Each row shows the peer, an unread badge, a read receipt, a
 * preview (draft or latest message) and a time. Every visible field is set or reset on each bind
 * because rows are recycled.
 */
public class IMChatListAdapter extends CursorAdapter {
    public final String TAG = IMChatListAdapter.class.getSimpleName();
    public static final int DEFAULT_LIMIT = 12;

    /**
     * Held weakly so the adapter does not keep the context alive. bindView calls get() without a
     * check, so the context must still exist while rows are bound.
     */
    public WeakReference<Context> contextRef;
    public String readText;
    public String unreadText;
    public int primaryColor;
    public int grayColor;
    public String voiceText;
    public String imageText;
    public String roomText;
    public String locationText;
    public String exchangeContactText;
    public String serviceCardText;
    public String unknownText;

    /**
     * Labels and colors are resolved once here, not per row. The true flag turns on CursorAdapter
     * auto-requery.
     */
    public IMChatListAdapter(Context context, Cursor cursor) {
        super(context, cursor, true);
        contextRef = new WeakReference<>(context);
        readText = context.getString(R.string.im_read);
        unreadText = context.getString(R.string.im_unread);
        primaryColor = ContextCompat.getColor(context, R.color.im_colorPrimary);
        grayColor = ContextCompat.getColor(context, R.color.gray_999);
        voiceText = context.getString(R.string.im_chat_list_voice);
        imageText = context.getString(R.string.im_chat_list_image);
        roomText = context.getString(R.string.im_chat_list_room);
        locationText = context.getString(R.string.im_chat_list_location);
        exchangeContactText = "[交换联系方式]";
        serviceCardText = "[服务卡]";
        unknownText = context.getString(R.string.im_chat_list_unknown);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final IMMessageConversation dbConversation;
        try {
            // If the cursor row cannot be parsed, the bind stops and the view keeps what it showed
            // before.
            dbConversation = ConversationHelper.fromCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        final Conversation2 conversation = ConversationHelper.toConversation2(dbConversation);
        IMMessage latestMessage = conversation.queryLatestMessage();

        // The peer is the other party. With no message it is looked up by the conversation's uid.
        // Direct 1 marks a message sent from this side (receipts, send failure and im_revoke_send
        // all key on it), so the peer is the recipient; otherwise the peer is the sender.
        IMUser targetUser = null;
        if (latestMessage == null) {
            try {
                targetUser = ContactManager.queryContact(dbConversation.getForUid());
            } catch (IMDatabaseException e) {
                e.printStackTrace();
            }
        } else {
            if (latestMessage.getDirect().intValue() == 1) {
                targetUser = latestMessage.getToUser();
            } else {
                targetUser = latestMessage.getFromUser();
            }
        }
        // Without a peer the row is only logged and left unbound.
        if (targetUser == null) {
            AppConfigHolder.getInstance().logger.error(TAG, "IMChatListAdapter targetUser is null");
            return;
        }

        final ChatListViewHolder holder = (ChatListViewHolder) view.getTag();
        holder.userNameView.bindUser(targetUser);
        holder.avatar.loadBorderedAvatar(targetUser.getAvatar());
        // Hidden first so a recycled row never keeps a cover; only BED, APARTMENT and SALE
        // conversations show it again.
        holder.coverView.setVisibility(View.GONE);

        if (dbConversation.getConversationType().equals("BED") || dbConversation.getConversationType().equals("APARTMENT") || dbConversation.getConversationType().equals("SALE")) {
            holder.coverView.setVisibility(View.VISIBLE);
            // The cover URL is built from the conversation's target id, with default_house_avatar
            // as the placeholder.
            holder.coverView.loadAvatarWithPlaceholder(String.format("https://img.example/conversation_%s.jpg", dbConversation.getTargetId()), R.drawable.default_house_avatar);
        }

        // Created lazily on the first bind and kept in the holder, so a recycled row reuses one
        // badge anchored on its avatar.
        if (holder.badge == null) {
            holder.badge = new BadgeView(contextRef.get(), holder.avatar);
            holder.badge.setBadgePosition(2);
            holder.badge.setBadgeMargin(0);
            holder.badge.setBadgeBackgroundColor(ContextCompat.getColor(contextRef.get(), R.color.colorBadge));
        }

        long unreadCount = conversation.countUnreadMessages();
        // A count of zero hides the badge; otherwise formatUnreadCount supplies the text.
        if (unreadCount > 0) {
            holder.badge.setText(conversation.formatUnreadCount(unreadCount));
            holder.badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.badge.show();
        } else {
            holder.badge.hide();
        }

        // The receipt shows only when the setting is on and the latest message was sent from this
        // side. It must not have status 0 (the state that shows statusFailView) and must not be
        // revoked.
        boolean showReadReceipt = AppConfigHolder.getInstance().settings.isReadReceiptEnabled()
                && latestMessage != null
                && latestMessage.getStatus().intValue() != 0
                && latestMessage.getDirect() != null
                && latestMessage.getDirect().intValue() == 1
                && (latestMessage.getIsRevoke() == null || latestMessage.getIsRevoke() != null && latestMessage.getIsRevoke().intValue() != 1);
        if (showReadReceipt) {
            holder.receiveReadView.setVisibility(View.VISIBLE);
            if (latestMessage.getIsReceiveRead() != null && latestMessage.getIsReceiveRead().intValue() == 1) {
                holder.receiveReadView.setText(readText);
                holder.receiveReadView.setTextColor(primaryColor);
            } else {
                holder.receiveReadView.setText(unreadText);
                holder.receiveReadView.setTextColor(grayColor);
            }
        } else {
            holder.receiveReadView.setVisibility(View.GONE);
        }
        String draftText = DraftManager.getInstance().getDraft(dbConversation.getTargetId());
        // A non-empty draft takes priority over the latest message. The draft string resource is
        // parsed as HTML; the two-argument fromHtml exists only from N, so older devices use the
        // one-argument form.
        if (!TextUtils.isEmpty(draftText)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.messageView.setText(Html.fromHtml(contextRef.get().getString(R.string.im_chat_list_draft, draftText), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.messageView.setText(Html.fromHtml(contextRef.get().getString(R.string.im_chat_list_draft, draftText)));
            }
        } else if (latestMessage != null && !TextUtils.isEmpty(latestMessage.getContent())) {
            if (latestMessage.getIsRevoke() != null && latestMessage.getIsRevoke().intValue() == 1) {
                // A revoked message shows a notice worded by direction instead of its content.
                holder.messageView.setText(latestMessage.getDirect().intValue() == IMMessage.Direct.SEND ? R.string.im_revoke_send : R.string.im_revoke_receive);
            } else {
                switch (latestMessage.getType()) {
                    case IMMessage.Type.TXT: {
                        String messageText = latestMessage.getContent();
                        // Text content may itself be JSON. For example {"content":"hi"} shows "hi"
                        // and a failed parse shows "". An object without "content" shows an
                        // upgrade prompt, and plain text shows as is.
                        if (messageText.startsWith("{") && messageText.endsWith("}")) {
                            if (messageText.contains("content")) {
                                TextContent textContent = JsonUtils.tryFromJson(messageText, TextContent.class);
                                if (textContent != null) {
                                    messageText = textContent.content;
                                } else {
                                    messageText = "";
                                }
                            } else {
                                messageText = "暂不支持该类型消息显示，请升级App";
                            }
                        }
                        holder.messageView.setText(messageText);
                    }
                    break;
                    // 图片消息
                    case IMMessage.Type.IMAGE:
                        holder.messageView.setText(imageText);
                        break;
                    // 语音
                    case IMMessage.Type.VOICE:
                        holder.messageView.setText(voiceText);
                        break;
                    case IMMessage.Type.LOCATION:
                        holder.messageView.setText(locationText);
                        break;
                    case IMMessage.Type.ROOM:
                        holder.messageView.setText(roomText);
                        break;
                    // CHAT_ROOM and CHAT_BED show an empty preview.
                    case IMMessage.Type.CHAT_ROOM:
                        holder.messageView.setText("");
                        break;
                    case IMMessage.Type.BED:
                        holder.messageView.setText(roomText);
                        break;
                    case IMMessage.Type.CHAT_BED:
                        holder.messageView.setText("");
                        break;
                    case IMMessage.Type.SNAPSHOT:
                        holder.messageView.setText(roomText);
                        break;
                    case IMMessage.Type.CONTACT:
                        holder.messageView.setText(exchangeContactText);
                        break;
                    case IMMessage.Type.SERVICE:
                        holder.messageView.setText(serviceCardText);
                        break;
                    case IMMessage.Type.SALE:
                        holder.messageView.setText(roomText);
                        break;
                    // Any type not listed falls back to unknownText.
                    default:
                        holder.messageView.setText(unknownText);
                        break;
                }
                // 消息发送失败，显示状态
                if (latestMessage.getDirect().intValue() == IMMessage.Direct.SEND
                        && latestMessage.getStatus().intValue() == IMMessage.Status.FAIL) {
                    holder.statusFailView.setVisibility(View.VISIBLE);
                } else {
                    holder.statusFailView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.messageView.setText("");
        }
        // The time shows only for a positive createTime; otherwise it is cleared so a recycled row
        // drops the old label.
        if (latestMessage != null && latestMessage.getCreateTime() != null && latestMessage.getCreateTime() > 0) {
            holder.timeView.setText(DateLabels.formatTimeLabel(latestMessage.getCreateTime()));
        } else {
            holder.timeView.setText("");
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.im_item_chat_list, viewGroup, false);
        // bindView gets this holder back from the tag by a cast, so every row view must come from
        // here.
        view.setTag(new ChatListViewHolder(view));
        return view;
    }


    /**
     * Used only as a view cache through the view tag. badge starts null and is built in bindView.
     */
    public static class ChatListViewHolder extends RecyclerView.ViewHolder {
        public BadgeView badge;
        public IMAvatar avatar;
        public IMAvatar coverView;
        public IMChatListUserNameView userNameView;
        public TextView timeView;
        public TextView messageView;
        public TextView receiveReadView;
        public TextView statusFailView;

        public ChatListViewHolder(View itemView) {
            super(itemView);
            avatar = (IMAvatar) itemView.findViewById(R.id.im_avatar_view);
            coverView = (IMAvatar) itemView.findViewById(R.id.im_coverview);
            userNameView = (IMChatListUserNameView) itemView.findViewById(R.id.im_item_chat_list_user_name);
            timeView = (TextView) itemView.findViewById(R.id.im_item_chat_list_time);
            messageView = (TextView) itemView.findViewById(R.id.im_item_chat_list_message);
            receiveReadView = (TextView) itemView.findViewById(R.id.im_item_chat_list_receive_read);
            statusFailView = (TextView) itemView.findViewById(R.id.im_item_chat_list_message_status_fail);
        }
    }
}
