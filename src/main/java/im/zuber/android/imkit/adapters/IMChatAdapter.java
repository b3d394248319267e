/*
 * Shows a chat conversation in a RecyclerView by turning each stored IMMessage into a row.
 * getItemViewType maps a message's type and direction to a view-type constant, onCreateViewHolder
 * inflates the matching layout and presenter, and onBindViewHolder hands the message and its
 * position to that presenter's bindMessage. All methods share one synchronized message list: the
 * mutators change it and then send the matching RecyclerView notifications. Row views that report
 * taps to this adapter are told apart by view id and carry their row position in the
 * im_item_chat_position tag; onClick and onLongClick use that tag to look up the message and pass
 * it to the registered listeners.
 */
package im.zuber.android.imkit.adapters;

import rx.RxSchedulers;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.adapters.presenter.IMChatBedPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatHintPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveBedPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveContactPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveImagePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveLocationPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveRoomPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveSalePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveServicePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveSnapshotPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveTextPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatReceiveVoicePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatRoomPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendBedPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendContactPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendImagePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendLocationPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendRoomPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendSalePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendServicePresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendSnapshotPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendTextPresenter;
import im.zuber.android.imkit.adapters.presenter.IMChatSendVoicePresenter;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ImageMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.zuber.app.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.chat2.AppConfigHolder;

import json.JsonUtils;

import app.dialog.PositionClickListener;

public class IMChatAdapter extends RecyclerView.Adapter<IMChatPresenter> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * View-type numbers returned by getItemViewType and switched on in onCreateViewHolder; any
     * number that onCreateViewHolder does not match is drawn with the received-text layout.
     */
    public static final int TYPE_RECEIVE_CONTACT = 19;
    public static final int TYPE_SEND_SERVICE = 20;
    public static final int TYPE_RECEIVE_SERVICE = 21;
    public static final int TYPE_SEND_SALE = 22;
    public static final int TYPE_RECEIVE_SALE = 23;

    public static final int TYPE_UNKNOWN = 50;

    public static final int TYPE_RECEIVE_TEXT = 1;
    public static final int TYPE_SEND_TEXT = 2;
    public static final int TYPE_RECEIVE_VOICE = 3;
    public static final int TYPE_SEND_VOICE = 4;
    public static final int TYPE_RECEIVE_IMAGE = 5;
    public static final int TYPE_SEND_IMAGE = 6;
    public static final int TYPE_RECEIVE_ROOM = 7;
    public static final int TYPE_SEND_ROOM = 8;
    public static final int TYPE_HINT = 9;
    public static final int TYPE_ROOM = 10; // 房间
    public static final int TYPE_BED = 11;
    public static final int TYPE_SEND_BED = 12; // 发送的房源卡片
    public static final int TYPE_RECEIVE_BED = 13; // 接收的房源卡片
    public static final int TYPE_SEND_LOCATION = 14;
    public static final int TYPE_RECEIVE_LOCATION = 15;

    public static final int TYPE_SEND_SNAPSHOT = 16;
    public static final int TYPE_RECEIVE_SNAPSHOT = 17;
    public static final int TYPE_SEND_CONTACT = 18;

    public final String tag = IMChatAdapter.class.getSimpleName();
    /**
     * Holds the hosting fragment for getContext and getFragment; see the constructor for why it is
     * weak.
     */
    public WeakReference<RxFragment> fragmentRef;
    /**
     * The rows in display order. Each method that loops over it locks the list first, so another
     * thread's add or remove cannot shift indexes in the middle of a scan.
     */
    public final List<IMMessage> messages = Collections.synchronizedList(new ArrayList<>());
    public OnMessageActionListener actionListener;
    public OnResendListener resendListener;
    public String conversationId;
    public boolean autoScroll = true;
    /**
     * Starts at -1, meaning no row is selected.
     */
    public int selectedPosition = -1;

    /**
     * Only a weak reference is kept, so the adapter does not keep the fragment alive. getContext
     * and getFragment need the fragment to still exist.
     */
    public IMChatAdapter(RxFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Clears the list and notifies the removal while holding the lock, then adds the new messages
     * and announces them as an insert starting at row 0.
     */
    public void replaceMessages(List<IMMessage> messages) {
        synchronized (this.messages) {
            int oldCount = this.messages.size();
            this.messages.clear();
            notifyItemRangeRemoved(0, oldCount);
        }
        this.messages.addAll(messages);
        notifyItemRangeInserted(0, this.messages.size());
        notifyItemChanged(0, this.messages.size());

    }

    /**
     * Marks local messages read from a list of read receipts, then refreshes only the affected
     * rows. The receipts list passed in is changed: each receipt that matches is removed from it.
     */
    public void markReceiveRead(List<IMMessage> messages) {
        Observable.just(messages)
                .map(new Function<List<IMMessage>, Integer[]>() {
                    @Override
                    public Integer[] apply(List<IMMessage> messages) {
                        // index ends as the lowest local row that matched a receipt, or -1 if none
                        // matched. itemCount counts every row visited from the first (highest)
                        // match downward, so index and itemCount together cover every updated row.
                        int index = -1;
                        int itemCount = 0;
                        synchronized (IMChatAdapter.this.messages) {
                            for (int i = IMChatAdapter.this.messages.size() - 1; i >= 0; i--) {
                                IMMessage localMessage = IMChatAdapter.this.messages.get(i);
                                // 从后面往前查找，而且看到匹配的就移除，因此，要求每个消息的回执发来的顺序是正确的，否则可能会出现消息已经读取了，但是回执没有更新的情况
                                int j = messages.size() - 1;
                                if (j >= 0) {
                                    IMMessage receiveMessage = messages.get(j);
                                    if (localMessage.getMessageId() != null && localMessage.getMessageId().equals(receiveMessage.getMessageId())) {
                                        localMessage.setIsReceiveRead(1);
                                        localMessage.setIsRead(1);
                                        index = i;
                                        messages.remove(receiveMessage);
                                    }
                                    if (index != -1) {
                                        itemCount++;
                                    }
                                    // Stops as soon as every receipt has been used, so rows older
                                    // than the oldest match are never visited.
                                    if (messages.isEmpty()) {
                                        break;
                                    }
                                }
                            }
                        }
                        return new Integer[]{index, itemCount};
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Integer[]>() {
                    @Override
                    public void accept(Integer[] positionAndItemCount) {
                        // An empty receipts list, or one with no match, gives [-1, 0], and no
                        // refresh is sent.
                        if (positionAndItemCount[0] >= 0 && positionAndItemCount[1] > 0) {
                            if (AppConfigHolder.debugEnabled) {
                                AppConfigHolder.getInstance().logger.debug(tag, "[setMessageReceiveRead] index: " + positionAndItemCount[0] + ", itemCount: " + positionAndItemCount[1]);
                            }
                            notifyItemRangeChanged(positionAndItemCount[0], positionAndItemCount[1]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppConfigHolder.getInstance().logger.error(tag, throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * 更新显示地消息。
     */
    public void updateMessage(IMMessage message) {
        // Looks from the newest row backward and replaces only the first row that has the same
        // message id or the same record id. The new object takes that row's place, and only that
        // row is redrawn.
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage localMessage = messages.get(i);
                if (isSameMessageId(localMessage, message) || isSameRecordId(localMessage, message)) {
                    messages.set(i, message);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * The new message goes at the end, and only that last row is notified.
     */
    public void addMessage(IMMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
        notifyItemChanged(messages.size() - 1);
    }

    /**
     * Maps the stored message type and direction to a view type. A direct of Direct.SEND means
     * sent; any other value is drawn as received.
     */
    @Override
    public int getItemViewType(int position) {
        IMMessage message = getMessage(position);
        int type = message.getType();
        int direct = message.getDirect();
        boolean isSend = direct == IMMessage.Direct.SEND;
        // HINT, CHAT_ROOM and CHAT_BED messages get one view type whatever their direction. A type
        // not listed here falls back to the text layouts, split by direction.
        switch (type) {
            case IMMessage.Type.TXT: {
                return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
            }
            case IMMessage.Type.IMAGE: {
                return isSend ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
            }
            case IMMessage.Type.VOICE: {
                return isSend ? TYPE_SEND_VOICE : TYPE_RECEIVE_VOICE;
            }
            case IMMessage.Type.LOCATION: {
                return isSend ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
            }
            case IMMessage.Type.ROOM: {
                return isSend ? TYPE_SEND_ROOM : TYPE_RECEIVE_ROOM;
            }
            case IMMessage.Type.HINT: {
                return TYPE_HINT;
            }
            case IMMessage.Type.CHAT_ROOM: {
                return TYPE_ROOM;
            }
            case IMMessage.Type.BED: {
                return isSend ? TYPE_SEND_BED : TYPE_RECEIVE_BED;
            }
            case IMMessage.Type.CHAT_BED: {
                return TYPE_BED;
            }
            case IMMessage.Type.SNAPSHOT: {
                return isSend ? TYPE_SEND_SNAPSHOT : TYPE_RECEIVE_SNAPSHOT;
            }
            case IMMessage.Type.CONTACT: {
                return isSend ? TYPE_SEND_CONTACT : TYPE_RECEIVE_CONTACT;
            }
            case IMMessage.Type.SERVICE: {
                return isSend ? TYPE_SEND_SERVICE : TYPE_RECEIVE_SERVICE;
            }
            case IMMessage.Type.SALE: {
                return isSend ? TYPE_SEND_SALE : TYPE_RECEIVE_SALE;
            }
            default:
                return isSend ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
        }
    }

    /**
     * Rows after the insertion point move down by one. Refreshing them from position onward makes
     * each one rebind and pass its new position to bindMessage.
     */
    public void insertMessage(IMMessage message, int position) {
        messages.add(position, message);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, messages.size() - 1);
    }

    /**
     * With notify false, the list changes but RecyclerView is not told. The caller must then send
     * its own notification before the next layout pass, or the adapter and the view will disagree
     * on the row count.
     */
    public void insertMessages(int start, List<IMMessage> messages, boolean notify) {
        this.messages.addAll(start, messages);
        if (notify) {
            notifyItemRangeInserted(start, messages.size());
        }
    }

    /**
     * Records the old size first, because that is the index where the first appended message
     * lands.
     */
    public void appendMessages(List<IMMessage> messages) {
        int inptStart = this.messages.size();
        this.messages.addAll(messages);
        notifyItemRangeInserted(inptStart, messages.size());
        notifyItemRangeChanged(inptStart, messages.size());
    }

    public void setActionListener(OnMessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setResendListener(OnResendListener resendListener) {
        this.resendListener = resendListener;
    }

    @Override
    public void onClick(View v) {
        // Without an action listener, every tap on a row is ignored.
        if (this.actionListener == null) {
            return;
        }

        int i = v.getId();
        if (i == R.id.im_avatar_view) {
            this.actionListener.onAvatarClick((String) v.getTag(R.id.im_item_chat_tag_user_id));
        } else if (i == R.id.im_view_message_status) {
            // The row position comes from the view's tag, which is set when the row is bound. If
            // the list has changed since then, the position may point to a different message.
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            if (message.getDirect() != IMMessage.Direct.SEND) { // 只有发送的消息才能重发
                return;
            }

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.im_hint)
                    .setMessage(R.string.im_hint_chat_resend)
                    .setPositiveButton(R.string.im_enter, new PositionClickListener<Integer>(position) {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the message again by position when the user confirms, not when
                            // the dialog opened, and passes it to resendListener.
                            IMMessage message = getMessage(position);
                            resendListener.onResendClick(message);
                        }
                    })
                    .setNegativeButton(R.string.im_cancel, null)
                    .setCancelable(false)
                    .show();
        } else if (i == R.id.im_item_chat_send_image || i == R.id.im_item_chat_receive_image) {
            IMMessage message = getMessage((int) v.getTag(R.id.im_item_chat_position));

            // 查找所有的提取内容
            ArrayList<String> paths = new ArrayList<>();
            List<IMMessage> showMessages = new ArrayList<>();

            for (int i1 = 0; i1 < messages.size(); i1++) {
                IMMessage localMessage = messages.get(i1);
                // 筛选未被撤销的图片
                if (localMessage.getType() == IMMessage.Type.IMAGE &&
                        localMessage.getIsRevoke() == 0) {
                    ImageMessage content = JsonUtils.fromJson(localMessage.getContent(), ImageMessage.class);
                    paths.add(TextUtils.isEmpty(content.localFilePath) ? content.remoteURL : content.localFilePath);
                    showMessages.add(localMessage);
                }
            }

            int index = 0;
            if (message.getType() == IMMessage.Type.IMAGE) {
                // The index is the tapped message's place in the filtered gallery list, not its
                // row in the adapter. For example, if the only images are rows 2, 5 and 9 and the
                // user taps row 5, the index is 1.
                index = showMessages.indexOf(message);
                this.actionListener.onImageClick(paths, message, index);
            }

        } else if (i == R.id.im_view_chat_btn_send) {

        } else if (i == R.id.im_view_chat_btn_send_bed) {
            // The bed button carries its Room in the plain tag, not in the position tag.
            Room room = (Room) v.getTag();
            this.actionListener.onBedClick(room);
        } else if (i == R.id.im_item_chat_send_room || i == R.id.im_item_chat_receive_room) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            this.actionListener.onMessageClick(message, position);
        } else if (i == R.id.im_item_chat_send_location_layout || i == R.id.im_item_chat_receive_location_layout) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            this.actionListener.onMessageClick(message, position);
        } else if (i == R.id.im_item_chat_send_snapshot || i == R.id.im_item_chat_receive_snapshot) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            this.actionListener.onMessageClick(message, position);
        } else if (i == R.id.im_item_chat_receive_contact
                || i == R.id.im_item_chat_send_contact) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            this.actionListener.onMessageClick(message, position);
        }
        // This check is a separate if, not part of the else-if chain above. A view with this id
        // still ends up here, because none of the earlier ids can match it.
        if (i == R.id.im_item_chat_service_layout) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            IMMessage message = getMessage(position);
            this.actionListener.onMessageClick(message, position);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (this.actionListener == null) {
            return false;
        }

        int i = v.getId();
        if (i == R.id.im_item_chat_receive_image
                || i == R.id.im_item_chat_send_image
                || i == R.id.im_item_chat_send_room
                || i == R.id.im_item_chat_receive_voice_layout
                || i == R.id.im_item_chat_send_voice_layout
                || i == R.id.im_item_chat_receive_text
                || i == R.id.im_item_chat_receive_room
                || i == R.id.im_item_chat_send_text
                || i == R.id.im_item_chat_receive_location_layout
                || i == R.id.im_item_chat_send_location_layout
                || i == R.id.im_item_chat_send_snapshot
                || i == R.id.im_item_chat_receive_snapshot
                || i == R.id.im_item_chat_send_contact
                || i == R.id.im_item_chat_receive_contact) {
            int position = (int) v.getTag(R.id.im_item_chat_position);
            this.actionListener.onMessageLongClick(getMessage(position), position);
            return true;
        }
        return false;
    }

    /**
     * Matches by database record id only, from the newest row backward, and removes at most one
     * row. The rows after it are then refreshed so they rebind with their shifted positions.
     */
    public void removeMessage(IMMessage message) {
        synchronized (this.messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage localMessage = messages.get(i);

                if (isSameRecordId(localMessage, message)) {
                    this.messages.remove(i);
                    notifyItemRemoved(i);
                    notifyItemRangeChanged(i, this.messages.size());
                    break;
                }
            }
        }
    }

    /**
     * An empty list sends no notification.
     */
    public void clearMessages() {
        int itemCount = this.messages.size();
        if (itemCount > 0) {
            this.messages.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    /**
     * Searches from the newest row backward. It returns null when nothing matches, including when
     * the stored message id is null.
     */
    public IMMessage findMessageById(String messageId) {
        synchronized (this.messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage localMessage = messages.get(i);
                if (matchesMessageId(localMessage, messageId)) {
                    return localMessage;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching rule as updateMessage, so both methods find the same row. Returns -1
     * when no row matches.
     */
    public int indexOfMessage(IMMessage message) {
        synchronized (this.messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage localMessage = messages.get(i);
                if (isSameMessageId(localMessage, message) || isSameRecordId(localMessage, message)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Both ids must be present and non-empty, so two messages that both lack an id never count as
     * the same message.
     */
    public final boolean isSameMessageId(IMMessage left, IMMessage right) {
        return !TextUtils.isEmpty(left.getMessageId())
                && !TextUtils.isEmpty(right.getMessageId())
                && left.getMessageId().equals(right.getMessageId());
    }

    public final boolean matchesMessageId(IMMessage left, String messageId) {
        return left.getMessageId() != null && left.getMessageId().equals(messageId);
    }

    /**
     * Compares the unboxed long values, because == on two Long objects compares references, and
     * equal ids held in separate objects would fail to match.
     */
    public final boolean isSameRecordId(IMMessage left, IMMessage right) {
        return left.getId() != null
                && right.getId() != null
                && left.getId().longValue() == right.getId().longValue();
    }

    public void insertMessagesAndNotify(int start, List<IMMessage> messages) {
        insertMessages(start, messages, true);
    }

    public Context getContext() {
        // Used by onCreateViewHolder to inflate every row and by onClick to build the resend
        // dialog.
        return fragmentRef.get().getContext();
    }

    public RxFragment getFragment() {
        return fragmentRef.get();
    }

    public IMMessage getMessage(int position) {
        return this.messages.get(position);
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * Returns the adapter's own synchronized list, not a copy. Code that iterates over it outside
     * this class should lock on it, as the methods here do.
     */
    public List<IMMessage> getMessages() {
        return this.messages;
    }

    @Override
    public void onBindViewHolder(@NonNull IMChatPresenter holder, int position) {
        // Passes an empty payload list so that both bind paths go through the overload below.
        onBindViewHolder(holder, position, new ArrayList<>(0));
    }

    @Override
    public void onBindViewHolder(@NonNull IMChatPresenter holder, int position, final @NonNull List<Object> payloads) {
        try {
            // When a payload is present, its first element is used as the message to draw in place
            // of the stored one, so it must be an IMMessage. Any exception during binding is
            // printed and swallowed, so one bad row does not stop the list from rendering.
            IMMessage message = payloads.isEmpty() ? getMessage(position) : (IMMessage) payloads.get(0);
            holder.bindMessage(IMChatAdapter.this, message, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public IMChatPresenter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEND_TEXT) {
            // Each row is inflated against the parent for layout parameters but not attached,
            // because RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_normal, parent, false);
            return new IMChatSendTextPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_TEXT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_normal, parent, false);
            return new IMChatReceiveTextPresenter(itemView);
        } else if (viewType == TYPE_SEND_VOICE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_voice, parent, false);
            return new IMChatSendVoicePresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_VOICE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_voice, parent, false);
            return new IMChatReceiveVoicePresenter(itemView);
        } else if (viewType == TYPE_SEND_IMAGE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_image, parent, false);
            return new IMChatSendImagePresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_IMAGE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_image, parent, false);
            return new IMChatReceiveImagePresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_ROOM) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_room, parent, false);
            return new IMChatReceiveRoomPresenter(itemView);
        } else if (viewType == TYPE_SEND_ROOM) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_room, parent, false);
            return new IMChatSendRoomPresenter(itemView);
        } else if (viewType == TYPE_HINT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_hint, parent, false);
            return new IMChatHintPresenter(itemView);
        } else if (viewType == TYPE_SEND_SNAPSHOT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_snapshot, parent, false);
            return new IMChatSendSnapshotPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_SNAPSHOT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_snapshot, parent, false);
            return new IMChatReceiveSnapshotPresenter(itemView);
        } else if (viewType == TYPE_ROOM) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_room, parent, false);
            return new IMChatRoomPresenter(itemView);
        } else if (viewType == TYPE_BED) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_bedroom, parent, false);
            return new IMChatBedPresenter(itemView);
        } else if (viewType == TYPE_SEND_BED) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_bedroom, parent, false);
            return new IMChatSendBedPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_BED) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_bedroom, parent, false);
            return new IMChatReceiveBedPresenter(itemView);
        } else if (viewType == TYPE_SEND_SALE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_sale, parent, false);
            return new IMChatSendSalePresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_SALE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_sale, parent, false);
            return new IMChatReceiveSalePresenter(itemView);
        } else if (viewType == TYPE_SEND_LOCATION) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_location, parent, false);
            return new IMChatSendLocationPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_LOCATION) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_location, parent, false);
            return new IMChatReceiveLocationPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_CONTACT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_contact, parent, false);
            return new IMChatReceiveContactPresenter(itemView);
        } else if (viewType == TYPE_SEND_CONTACT) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_contact, parent, false);
            return new IMChatSendContactPresenter(itemView);
        } else if (viewType == TYPE_RECEIVE_SERVICE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_service, parent, false);
            return new IMChatReceiveServicePresenter(itemView);
        } else if (viewType == TYPE_SEND_SERVICE) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_send_service, parent, false);
            return new IMChatSendServicePresenter(itemView);
        } else {
            // Covers TYPE_UNKNOWN and any other number not matched above.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.im_item_chat_receive_normal, parent, false);
            return new IMChatReceiveTextPresenter(itemView);
        }
    }

    /**
     * Receives the user actions routed by onClick and onLongClick. Message callbacks get the row
     * position that was read from the view tag.
     */
    public interface OnMessageActionListener {
        void onMessageClick(IMMessage message, int position);

        void onBedClick(Room room); // 点击卡片

        /**
         * paths holds the gallery of non-revoked images, and position is the tapped image's index
         * within paths, not its adapter row.
         */
        void onImageClick(ArrayList<String> paths, IMMessage message, int position);

        void onAvatarClick(String userId);

        void onMessageLongClick(IMMessage message, int position); // 消息长按菜单
    }

    /**
     * Called only after the user confirms the resend dialog, and only for messages this side sent.
     */
    public interface OnResendListener {
        void onResendClick(IMMessage message);
    }

}
