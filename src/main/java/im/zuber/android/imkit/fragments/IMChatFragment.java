/*
 * Shows one chat conversation and sends, receives, pages and deletes its messages. onViewCreated
 * reads the conversation type, target id and current user id from the arguments, then resolves a
 * Conversation2 asynchronously; only inside that callback are the input control, recycler view,
 * adapter, listeners and media player built, so these fields stay null until it runs or if any
 * precondition fails. Older messages are inserted page by page at the top of the list by
 * loadMessages, which the scroll listener calls when item 0 is visible. Outgoing messages go
 * through sendMessage and incoming ones through receiveMessage, with read receipts sent back. A
 * layout listener and an adapter observer toggle the layout manager's stackFromEnd flag, and
 * onDestroyView undoes the registrations made on creation.
 */
package im.zuber.android.imkit.fragments;

import listener.InputListener;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.trello.rxlifecycle3.android.FragmentEvent;

import app.util.ToastUtil;
import app.util.KeyboardUtil;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.beans.bo.LocationSelectResult;
import im.zuber.android.beans.dto.bed.SnapshotBedResult;
import im.zuber.android.imkit.adapters.IMChatAdapter;
import im.zuber.android.imkit.view.ChatRecyclerView;
import im.zuber.android.imkit.view.IMInputMessageControl;
import im.zuber.android.imkit.view.IMVoiceRecorderView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.exceptions.IMMessageSendException;
import im.zuber.android.imlib.models.IMLocalImage;
import im.zuber.android.imlib.models.IMReceiveReadEvent;
import im.zuber.android.imlib.protocol.IMMessageBuilder;
import im.zuber.android.imlib.protocol.content.ImageMessage;
import im.zuber.android.imlib.protocol.content.LocationContent;
import im.zuber.android.imlib.protocol.content.SaleContent;
import im.zuber.android.imlib.protocol.content.Snapshot;
import im.zuber.android.imlib.protocol.content.SnapshotContent;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.android.imlib.protocol.content.VoiceMessage;

import java.util.List;

import im.zuber.app.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.ThreadMode;

import api.observer.DataDialogObserver;

import app.chat2.Conversation2;
import app.chat2.AppConfigHolder;
import app.chat2.ConversationHelper;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import draft.DraftManager;

import messaging.CommonMessageHandler;

import api.ApiClient;

import voice.VoicePlayer;

import rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

/**
 * Acts as the callback target for three listener types: the input control's send actions (text,
 * voice, images, emoji, file), InputListener, and the adapter's resend tap.
 */
public class IMChatFragment extends IMFragment implements IMInputMessageControl.ControlListener, InputListener,
        IMChatAdapter.OnResendListener {
    public static final String TAG = "IMChatFragment";
    public static final String KEY_CONVERSATION_TYPE = "EXTRA_CHAT_CONVERSATION_TYPE";
    public static final String KEY_TARGET_ID = "EXTRA_CHAT_TARGET_ID";
    public static final String KEY_FROM_UID = "EXTRA_CHAT_MESSAGE_FROM_UID";
    public Conversation2 conversation;// 会话
    public ChatRecyclerView chatRecyclerView;
    public IMChatAdapter adapter;
    /**
     * Read once, when the adapter is built after the conversation resolves, so it must be set
     * through setAdapterListener before that.
     */
    public IMChatAdapter.OnMessageActionListener adapterListener;
    public IMInputMessageControl inputControl;
    /**
     * Held here so a value given before the input control exists is applied when onViewCreated
     * builds it.
     */
    public int roomButtonVisible = View.GONE;
    /**
     * Passed to the input control only once, at creation, so setInputProvider has to be called
     * before the conversation resolves.
     */
    public InputMessageControlProvider inputProvider;
    public FrameLayout hintLayout;
    public MediaPlayer mediaPlayer;
    public String conversationType;
    public String targetId;// 聊天目标(对方)id
    public String fromUid;// 当前登录的用户id
    /**
     * Index of the next page to request; it is advanced only after a non-empty page arrives and is
     * reset to 0 by reloadMessages.
     */
    public int page = 0; // 当前分页
    /**
     * Guards against overlapping loads: set by loadMessages and cleared when the load completes or
     * fails, or by reloadMessages.
     */
    public boolean loading = false;
    /**
     * Kept so reloadMessages can cancel a load that is still running.
     */
    private Disposable loadDisposable;
    public IMVoiceRecorderView voiceRecorderView;
    public LoadCompleteListener loadCompleteListener;
    public LinearLayoutManager layoutManager;
    /**
     * 滚动到顶部时加载更早的消息
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // adapter.autoScroll doubles as the "more pages may exist" flag; loadMessages clears
            // it after an empty or short page, after which reaching the top no longer loads
            // anything.
            if (!adapter.autoScroll) return;
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // 处于顶部
            if (firstVisibleItem == 0) {
                // onScrolled fires many times while item 0 stays visible; the loading flag inside
                // loadMessages turns the repeated calls into a single request.
                loadMessages();
            }
        }
    };
    /**
     * Runs whenever the recycler view's bounds change, for example when the soft keyboard resizes
     * the window.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The visible area may have grown or shrunk, so the stacking mode is re-evaluated
            // before any scrolling.
            updateStackFromEnd();
            int bottomPosition = adapter.getItemCount() - 1;
            if (bottomPosition < 0) return;
            // oldBottom of 0 is the first layout, so only a real resize counts; the view follows
            // the last message only if it was already visible. Example: bottom moves from 1800 to
            // 1100 with item 29 of 30 visible, so the list smooth-scrolls to 29.
            if (oldBottom != 0 && oldBottom != bottom &&
                    layoutManager.findLastVisibleItemPosition() == bottomPosition) {// 在底部，自动滚动到底部
                chatRecyclerView.smoothScrollToPosition(bottomPosition);
            }
            // With valid positions the first fully visible index is never below the first visible
            // one, so this sum matches only when no item is fully visible (-1) and item 0 is first
            // visible; the list then scrolls to item 0.
            if (!layoutManager.getStackFromEnd() &&
                    (layoutManager.findFirstCompletelyVisibleItemPosition() + 1) == layoutManager.findFirstVisibleItemPosition()) {
                chatRecyclerView.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    };

    /**
     * Flips stackFromEnd so that a list that fits on screen lines up from the top, while a longer
     * list lines up from the bottom like a chat.
     */
    public final void updateStackFromEnd() {
        int count = adapter.getItemCount();
        // First case: stacked from the end and every item fully visible. Example: 3 messages with
        // positions 0 and 2 fully visible, so stacking is turned off.
        if (layoutManager.getStackFromEnd() &&
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                layoutManager.findLastCompletelyVisibleItemPosition() == (count - 1)) {
            // The change is posted to run after the current layout or change notification instead
            // of altering the layout manager from inside it.
            chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.setStackFromEnd(false);
                    Log.d("IMClient", "stackFromEnd false");
                }
            });

        } else if (!layoutManager.getStackFromEnd() &&
                layoutManager.findFirstCompletelyVisibleItemPosition() != 0 &&
                count > layoutManager.findLastCompletelyVisibleItemPosition()) {
            chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.setStackFromEnd(true);
                    Log.d("IMClient", "stackFromEnd true");
                }
            });
        }
    }

    /**
     * Keeps the view at the newest message when messages are appended and rechecks the stacking
     * mode when messages are removed.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // 在列表末尾新增消息时，滚动到最后一行
            int positionEnd = positionStart + itemCount;
            // positionStart 0 excludes the older pages inserted at the top by loadMessages, so
            // paging never jumps to the bottom. Example: 10 items, one added at 10, count 11,
            // positionEnd 11, so it scrolls to position 10.
            if (positionStart != 0 && positionEnd >= adapter.getItemCount()) {
                chatRecyclerView.smoothScrollToPosition(positionEnd - 1);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            // A removal can let the whole list fit on screen, so the stacking mode is
            // re-evaluated.
            updateStackFromEnd();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.im_fragment_chat;
    }

    public Conversation2 getConversation() {
        return conversation;
    }

    public FrameLayout getHintLayout() {
        return hintLayout;
    }

    public IMInputMessageControl getInputControl() {
        return inputControl;
    }

    /**
     * Each of the early returns below leaves the conversation, adapter and views null; the other
     * callbacks check for that where noted.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args == null) return;

        if (!AppConfigHolder.isLoggedIn()) {
            ToastUtil.show(getContext(), getResources().getString(R.string.im_dangqianyonghuweidenglu));
            return;
        }

        conversationType = args.getString(KEY_CONVERSATION_TYPE);
        targetId = args.getString(KEY_TARGET_ID);
        fromUid = args.getString(KEY_FROM_UID);
        if (TextUtils.isEmpty(fromUid)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.im_wufahuoqumubiaoyonghu));
            return;
        }

        // Bound to DESTROY so a late result cannot touch a destroyed fragment, and delivered on
        // the main thread because the callback builds views.
        ConversationHelper.getOrCreateConversation(conversationType, targetId, fromUid)
                .compose(this.<Conversation2>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.<Conversation2>mainThread())
                .subscribe(new Consumer<Conversation2>() {
                    @Override
                    public void accept(Conversation2 createdConversation) throws Exception {
                        conversation = createdConversation;
                        // Registration waits until the conversation exists, because onEventMessage
                        // uses the adapter; it is undone in onDestroyView.
                        EventBusManager.getInstance().register(IMChatFragment.this);// 注册事件总线监听
                        // Paired with clearCurrentChat in onDestroyView.
                        AppConfigHolder.setCurrentChat(IMChatFragment.this);
                        hintLayout = (FrameLayout) findView(R.id.im_chat_hint_layout);
                        voiceRecorderView = (IMVoiceRecorderView) findView(R.id.im_voice_recorder_view);
                        inputControl = (IMInputMessageControl) findView(R.id.im_input_message_control);
                        inputControl.setIMInputMessageControlListener(IMChatFragment.this);
                        // inputProvider is read here once; setting it later has no effect on this
                        // control.
                        inputControl.setIMInputMessageControlProvider(inputProvider);
                        inputControl.setVoiceRecorderView(voiceRecorderView);
                        // Applies the value that setRoomButtonVisible2 may have stored before the
                        // control existed.
                        inputControl.setRoomButtonVisible(roomButtonVisible);

                        // 还原草稿
                        String draftText = DraftManager.getInstance().getDraft(targetId);
                        if (!TextUtils.isEmpty(draftText)) {
                            inputControl.getInputEdit().setText(draftText);
                        }

                        chatRecyclerView = (ChatRecyclerView) findView(R.id.im_chat_recycler_view);
                        layoutManager = new IMLinearLayoutManager(getContext());
                        // The first page starts pinned to the bottom; updateStackFromEnd turns
                        // this off later if all messages fit on screen.
                        layoutManager.setStackFromEnd(true);
                        chatRecyclerView.setLayoutManager(layoutManager);
                        chatRecyclerView.addOnScrollListener(scrollListener);
                        chatRecyclerView.addOnLayoutChangeListener(layoutChangeListener);

                        adapter = new IMChatAdapter(IMChatFragment.this);

                        // The observer must be registered before the first page is inserted so
                        // appended messages trigger scrolling from the start.
                        adapter.registerAdapterDataObserver(adapterDataObserver);
                        adapter.setActionListener(adapterListener);
                        adapter.setResendListener(IMChatFragment.this);
                        chatRecyclerView.setAdapter(adapter);
                        ((SimpleItemAnimator) chatRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        chatRecyclerView.getItemAnimator().setChangeDuration(0);

                        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // 收起表情盘和功能面板
                                inputControl.hideExtPanels();
                                // Returning true only when the keyboard was open consumes the tap
                                // that closes it, so that tap does not also reach the list;
                                // otherwise the touch passes through.
                                if (KeyboardUtil.isKeyboardShowing(getActivity())) {

                                    KeyboardUtil.hideKeyboard(chatRecyclerView);
                                    return true;
                                }
                                return false;
                            }
                        });

                        // 键盘弹出时滚动到最后一条消息
                        KeyboardUtil.addVisibilityListener(getActivity(), new KeyboardUtil.KeyboardVisibilityListener() {
                            @Override
                            public void onVisibilityChanged(boolean visible) {
                                if (!visible) return;
                                int count = adapter.getItemCount();
                                int pos = count - 1;
                                // pos > 0 means at least two messages; with one or none the list
                                // is left as is.
                                if (pos > 0) {
                                    chatRecyclerView.scrollToPosition(pos);
                                }
                            }
                        });


                        // Created once per view and played in receiveMessage for messages from the
                        // other side; released in onDestroyView.
                        mediaPlayer = MediaPlayer.create(getContext(), R.raw.im_music);

                        // 加载消息列表
                        loadMessages();

                        // Runs on the io scheduler; a failure is only printed and does not affect
                        // the view.
                        conversation.markAllAsRead()
                                .compose(RxSchedulers.<Boolean>io())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        // noop
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure leaves the fragment without a conversation, so sendMessage
                        // returns early and nothing is loaded.
                        ToastUtil.show(getContext(), getResources().getString(R.string.im_wufahuoqudaoyonghuhuihua));
                        ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.CHAT,
                                "获取会话失败,[" + fromUid + "]", throwable);
                    }
                });

    }

    /**
     * Saves whatever is in the input box as the draft for targetId on every pause, so it is
     * restored on the next onViewCreated.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (inputControl != null && inputControl.getInputEdit() != null) {
            // A failing save is reported instead of thrown so the pause itself still completes.
            try {
                // 保存草稿
                DraftManager.getInstance().saveDraft(targetId, inputControl.getInputEdit().getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                ApiClient.getInstance().reportException("\u653e\u5165\u8349\u7a3f\u7bb1\u5f02\u5e38");
            }
            return;
        }
        // Reached when the input control was never built, e.g. the conversation had not resolved
        // or a precondition failed.
        Log.i(TAG, "inputMessageControl#getMessageEditText is null");
    }

    /**
     * Sends a read receipt for the latest stored message each time the fragment resumes, resolving
     * the conversation first if onViewCreated has not yet done so.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Exceptions thrown while assembling the chain are logged with fromUid instead of crashing
        // the resume.
        try {
            (conversation == null ?
                    ConversationHelper.getOrCreateConversation(conversationType, targetId, fromUid)
                            .compose(RxSchedulers.<Conversation2>io())
                            .flatMap(new Function<Conversation2, ObservableSource<IMMessage>>() {
                                @Override
                                public ObservableSource<IMMessage> apply(Conversation2 conversation)
                                        throws Exception {
                                    // Stores the resolved conversation so later calls in this
                                    // fragment reuse it.
                                    IMChatFragment.this.conversation = conversation;
                                    return conversation.queryLatestMessageObservable();
                                }
                            }) :
                    conversation.queryLatestMessageObservable())
                    .compose(RxSchedulers.<IMMessage>io())
                    .subscribe(new Consumer<IMMessage>() {
                        @Override
                        public void accept(IMMessage imMessage) throws Exception {
                            // 发送最后一条消息的已读回执
                            if (imMessage != null && imMessage.getMessageId() != null) {
                                CommonMessageHandler.sendMarkRead(imMessage.getMessageId(),
                                        imMessage.getConversationType(), targetId);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            AppConfigHolder.getInstance().logger.error(TAG, "目标用户[" + fromUid + "]" + e.getMessage(), e);
        }
    }

    /**
     * Handles one incoming message: drops it unless it belongs to this chat's target, then plays a
     * sound, marks it read, appends it and sends a read receipt.
     */
    @Override
    public void receiveMessage(final IMMessage message) {
        if (message == null) return;

        Flowable.just(message)
                .filter(new Predicate<IMMessage>() {
                    @Override
                    public boolean test(IMMessage message) throws Exception {
                        // Messages for any other target are filtered out here, so nothing below
                        // runs for them.
                        return targetId.equals(message.getTargetId());
                    }
                })
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message)
                            throws Exception {
                        // 播放消息音乐
                        if (AppConfigHolder.isSoundEnabled() && !fromUid.equals(message.getFromUid())) {
                            mediaPlayer.start();
                        }
                        // A database failure while marking read is ignored so the message is still
                        // shown.
                        try {
                            conversation.markAsRead(message);
                        } catch (IMDatabaseException e) {
                            //noop
                        }

                        // Appending triggers adapterDataObserver, which scrolls to the new last
                        // row.
                        adapter.addMessage(message);
                        return message;
                    }
                })
                .compose(RxSchedulers.<IMMessage>computation())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage message) throws Exception {
                        // Do-not-disturb only suppresses the read receipt; the message has already
                        // been added to the list.
                        if (AppConfigHolder.isDoNotDisturb()) {
                            return;
                        }
                        if (message != null) {
                            try {
                                // 发送已读回执
                                CommonMessageHandler.sendMarkRead(message.getMessageId(),
                                        message.getConversationType(), targetId);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Every step is guarded or null-checked so it works when the conversation never resolved and
     * the views were never built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(IMChatFragment.this);// 注销事件总线监听
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (chatRecyclerView != null) {
            chatRecyclerView.removeOnScrollListener(scrollListener);
            chatRecyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        AppConfigHolder.clearCurrentChat(IMChatFragment.this);
        // Stops any voice playback started from this chat's messages.
        VoicePlayer.getInstance().stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Runs on the main thread because both branches change the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        if (event.code == 4123) { // 已读回执通知
            IMReceiveReadEvent readEvent = (IMReceiveReadEvent) event.data;
            // Read receipts meant for a different user are ignored.
            if (!fromUid.equals(readEvent.toUserId)) return;
            adapter.markReceiveRead(readEvent.messages);
        } else if (event.code == 4122) { // 消息撤回通知
            String messageId = (String) event.data;
            IMMessage message = adapter.findMessageById(messageId);
            markRevoked(message);
        }
    }

    /**
     * Marks a message as revoked: flags are set, the change is written through the conversation on
     * the io scheduler, and the adapter item is refreshed on the main thread.
     */
    public void markRevoked(final IMMessage message) {
        Observable.just(message)
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message) throws Exception {
                        // The revoked message is also marked read.
                        message.setIsRevoke(1);
                        message.setIsRead(1);
                        return message;
                    }
                })
                .compose(RxSchedulers.<IMMessage>io())
                .flatMap(new Function<IMMessage, ObservableSource<IMMessage>>() {

                    @Override
                    public ObservableSource<IMMessage> apply(IMMessage message) throws Exception {
                        return conversation.updateMessageObservable(message);
                    }
                })
                .compose(RxSchedulers.<IMMessage>mainThread())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage message) throws Exception {
                        adapter.updateMessage(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Resends a failed message by deleting the stored copy, removing it from the list and sending
     * a fresh copy that is appended at the end.
     */
    @Override
    public void onResendClick(final IMMessage message) {
        conversation.deleteMessageObservable(message)
                .compose(RxSchedulers.<IMMessage>mainThread())
                .map(new Function<IMMessage, IMMessage>() {
                    @Override
                    public IMMessage apply(IMMessage message) throws Exception {
                        adapter.removeMessage(message);
                        // The copy keeps the content, type and direction; the first two
                        // constructor arguments are null, the third is empty, one field is fixed
                        // at 2 and the timestamp is the current time.
                        return new IMMessage(null, null, "",
                                message.getConversationType(), message.getConversationId(), message.getTargetId(),
                                message.getIsCount(), message.getFromUid(), message.getToUid(), message.getContent(),
                                message.getType(), message.getMessageType(), message.getDirect(),
                                2, message.getIsRead(),
                                message.getIsReceiveRead(), message.getIsVoiceRead(), message.getIsRevoke(), System.currentTimeMillis());
                    }
                })
                .compose(RxSchedulers.<IMMessage>io())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage message) throws Exception {
                        // The copy goes through sendMessage, so the adapter adds it as a new item.
                        sendMessage(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onLocalImagesPicked(List<IMLocalImage> images) {
        // Each picked image becomes its own message, sent in pick order; one failing does not stop
        // the others.
        for (IMLocalImage localImage : images) {
            sendMessage(IMMessageBuilder.obtain(fromUid, conversation.getConversation(),
                    ImageMessage.obtain(localImage.path, localImage.width, localImage.height)));
        }
    }


    @Override
    public void onTextSend(String text) {
        conversation.getConversation().getTargetId();
        sendMessage(
                IMMessageBuilder.obtain(fromUid, conversation.getConversation(),
                        TextContent.obtain(text))
        );
    }

    @Override
    public void onVoiceSend(String path, int voiceDuration) {
        sendMessage(IMMessageBuilder.obtain(fromUid,
                conversation.getConversation(), VoiceMessage.obtain(path, voiceDuration))
        );
    }

    /**
     * Fetches a sale snapshot for the given id through the stat service and sends it as
     * SaleContent; on an API error only a toast is shown and nothing is sent.
     */
    @Override
    public void onEmojiSend(String id) {
        ApiClient.getInstance().getStatService()
                .getSaleSnapshot(new SaleIdParamBuilder(id))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<SnapshotBedResult>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.show(getContext(), "发送失败");
                    }

                    @Override
                    public void onData(SnapshotBedResult data) {
                        IMMessage lastMessage = IMMessageBuilder.obtain(fromUid, conversation.getConversation(),
                                SaleContent.obtain(data.id, new Snapshot(data.snapshot)));
                        sendMessage(lastMessage);
                    }
                });

    }

    /**
     * Fetches a snapshot for the given id and sends it as SnapshotContent carrying the snapshot's
     * targetParam; on an API error only a toast is shown.
     */
    @Override
    public void onFileSend(String fid) {
        ApiClient.getInstance().getTerminal().getSnapshotBed(new IdParamBuilder(fid))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<SnapshotBedResult>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.show(getContext(), "发送失败");
                    }

                    @Override
                    public void onData(SnapshotBedResult data) {
                        IMMessage lastMessage = IMMessageBuilder.obtain(fromUid, conversation.getConversation(),
                                SnapshotContent.obtain(data.snapshot.targetParam, data.id, new Snapshot(data.snapshot)));
                        sendMessage(lastMessage);
                    }
                });
    }

    public void sendLocation(LocationSelectResult data) {
        // 地图消息
        IMMessage lastMessage = IMMessageBuilder.obtain(fromUid, conversation.getConversation(),
                LocationContent.obtain(data.location.lng, data.location.lat, data.title, data.subTitle));
        sendMessage(lastMessage);
    }

    /**
     * 分页加载消息，插入到列表顶部
     */
    public final synchronized void loadMessages() {
        if (loading) return;
        loading = true;
        loadDisposable = conversation.loadMessages(page)
                .compose(this.<List<IMMessage>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IMMessage>>() {
                    @Override
                    public void accept(List<IMMessage> imMessages) throws Exception {
                        // An empty result ends paging by clearing autoScroll; page is not advanced
                        // and the listener is not called.
                        if (imMessages == null || imMessages.isEmpty()) {// 消息列表为空
                            adapter.autoScroll = false;
                        } else {
                            // A page of any size other than 20 also ends paging. Example: 7
                            // messages arrive, so they are inserted but later scrolls to the top
                            // load nothing.
                            if (imMessages.size() != 20) {
                                adapter.autoScroll = false;
                            }
                            adapter.insertMessagesAndNotify(0, imMessages);
                            // After the first page the previously first item has moved down by the
                            // number inserted (e.g. from 0 to 20), so that item is rebound now
                            // that others precede it.
                            if (0 != page) {
                                adapter.notifyItemChanged(imMessages.size());
                            }
                            page++;
                            if (loadCompleteListener != null) loadCompleteListener.onLoadComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The flag is cleared on error as well, otherwise paging would stay
                        // blocked.
                        loading = false;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        loading = false;
                    }
                });
    }

    /**
     * Restarts paging from page 0 with an empty list.
     */
    public void reloadMessages() {
        // The list is cleared before paging restarts at 0. A load that is already running is
        // cancelled so its page does not land in the cleared list.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // A disposed load never reaches its completion action, so the flag is cleared here or the
        // new load would be refused.
        loading = false;
        adapter.clearMessages();
        page = 0;
        loadMessages();
    }

    public void setLoadCompleteListener(LoadCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void setAdapterListener(IMChatAdapter.OnMessageActionListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setInputProvider(InputMessageControlProvider inputProvider) {
        this.inputProvider = inputProvider;
    }

    /**
     * Deletes a message locally and, if it has a message id, on the server first.
     */
    public void deleteMessage(final IMMessage message) {
        final boolean isRemoteDelete = !TextUtils.isEmpty(message.getMessageId());

        // 服务器删除消息
        (isRemoteDelete ? CommonMessageHandler.deleteMessageById(message.getConversationType(),
                message.getTargetId(), message) : Observable.just(message))
                .flatMap(new Function<IMMessage, ObservableSource<IMMessage>>() {
                    @Override
                    public ObservableSource<IMMessage> apply(IMMessage message) throws
                            Exception {
                        return conversation.deleteMessageObservable(message);
                    }
                })
                .compose(RxSchedulers.<IMMessage>mainThread())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage message) throws Exception {
                        adapter.removeMessage(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        String msg = "删除消息失败, " + throwable.getMessage();
                        // Failures are logged with the error message; the list is left unchanged.
                        AppConfigHolder.getInstance().logger.error(TAG, msg, throwable);
                    }
                });
    }

    /**
     * Scrolls to a message and records it as selected; does nothing before the adapter and list
     * exist.
     */
    public void scrollToMessage(final IMMessage message, String conversationId) {
        if (adapter == null || chatRecyclerView == null) return;
        final int position = adapter.indexOfMessage(message);
        // The selection and conversation id are stored even when the message is not found and
        // position is -1.
        adapter.selectedPosition = position;
        adapter.conversationId = conversationId;
        if (position != -1) {
            // Posted so the scroll happens after any pending layout of the list.
            chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    chatRecyclerView.scrollToPosition(position);
                }
            });
        }
    }

    /**
     * Adds no methods to the input control's provider type.
     */
    public interface InputMessageControlProvider extends IMInputMessageControl.ControlProvider {

    }

    /**
     * Called after each page that contained messages, not after empty or failed loads.
     */
    public interface LoadCompleteListener {
        void onLoadComplete();
    }

    /**
     * Sends a message through the conversation; returns without sending when the conversation has
     * not resolved yet.
     */
    public void sendMessage(IMMessage lastMessage) {
        if (conversation == null) return;
        conversation.sendMessage(lastMessage, new Function<IMMessage, IMMessage>() {
            @Override
            public IMMessage apply(IMMessage iMMessage) throws Exception {
                // The function given to the conversation adds the message to the list so it can be
                // shown before the send result arrives.
                adapter.addMessage(iMMessage);

                return iMMessage;
            }
        })
                .compose(RxSchedulers.<IMMessage>mainThread())
                .subscribe(new Consumer<IMMessage>() {
                    @Override
                    public void accept(IMMessage message) throws Exception {
                        // On success the list item is replaced with the message the conversation
                        // returns.
                        adapter.updateMessage(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        // A send exception carries the failed message, which replaces the list
                        // item; other errors are only printed.
                        if (throwable instanceof IMMessageSendException) {
                            IMMessageSendException messageSendException = (IMMessageSendException) throwable;
                            adapter.updateMessage(messageSendException.message);

                            if (messageSendException.isShowToast) {
                                ToastUtil.show(getContext(), messageSendException.getMessage());
                            }
                        }
                    }
                });


    }

    /**
     * Lower-cases the content and reports true if any of the listed markers appears in it.
     */
    public final boolean containsContactInfo(IMMessage msg) {
        String text = msg.getContent().toLowerCase();
        return text.contains(getResources().getString(R.string.im_weixin)) ||
                text.contains(getResources().getString(R.string.im_shouji)) ||
                text.contains("wx") ||
                text.contains("weixin") ||
                text.contains("wechat") ||
                text.contains("tel") ||
                text.matches("\\d{11}") ||
                text.contains(getResources().getString(R.string.im_jiaxia)) ||
                text.contains(getResources().getString(R.string.im_dianhua)) ||
                text.contains(getResources().getString(R.string.im_qq)) ||
                text.contains(getResources().getString(R.string.im_jiaxiavxin));
    }

    public void setRoomButtonVisible2(int visible) {
        // Kept until the input control has been built, which then takes it.
        roomButtonVisible = visible;
        if (inputControl != null)
            inputControl.setRoomButtonVisible(visible);
    }
}
