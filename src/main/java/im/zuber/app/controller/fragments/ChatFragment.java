/*
 * Shows the chat tab: a hint bar for the IM connection state, notification and push hints, a
 * like/comment header, and an embedded IMChatListFragment for the conversation list. onViewCreated
 * binds the views, registers the fragment with AppConfigHolder and the event bus, and attaches or
 * reuses the list fragment. refreshHintState runs on resume and whenever the tab becomes visible.
 * If the user is logged in but not connected, it connects the IM client first and then updates the
 * connection hint, notification view and push hint. Picking a conversation opens ChatActivity for
 * that conversation's contact and target.
 */
package im.zuber.app.controller.fragments;

import account.PushHelper;
import account.UserCache;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;

import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.imkit.fragments.IMChatListFragment;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;
import im.zuber.android.imlib.models.IMWebSocketState;
import im.zuber.android.push.component.PushBus;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.views.chat.OpenNotificationView;
import im.zuber.app.controller.views.topic.LikeCommentHeadView;

import io.reactivex.functions.Consumer;

import listener.ChatStateListener;

import navigation.IntentBuilder;

import rx.RxSchedulers;
import app.util.Logger;

public class ChatFragment extends HomeBaseFragment implements IMChatListFragment.ChatListListener, ChatStateListener {
    public static final boolean DEBUG = false;
    public static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * These view fields stay null until onViewCreated binds them; updateWebSocketState and
     * refreshHintState return early while their guard views are still null.
     */
    public TextView topHintView;
    public OpenNotificationView openNotificationView;
    public TextView pushNotSupportHintView;
    public LikeCommentHeadView likeCommentHeadView;
    /**
     * Holds either the list fragment already in the container or a new one, set in onViewCreated;
     * it reports taps back through ChatListListener.
     */
    public IMChatListFragment chatListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void updateWebSocketState(final IMWebSocketState state) {
        // Returns quietly when called before the view is bound or with no state.
        if (null == topHintView || null == state) {
            Log.d(TAG, "null == topHintView || null == newState");
            return;
        }
        Log.d(TAG, "WebSocket状态=" + state.toString());
        // The visibility and text changes are posted to the hint view so they run on its UI
        // thread, whatever thread delivered the state.
        topHintView.post(new Runnable() {
            @Override
            public void run() {
                // While AppConfigHolder reports no connection, the bar stays hidden whatever the
                // socket state says.
                if (!AppConfigHolder.isConnected()) {
                    topHintView.setVisibility(View.GONE);
                    return;
                }
                // A state value of 3 hides the bar; any other value shows it with state.msg, or
                // with the default string resource when that message is empty.
                if (state.state == 3) {
                    topHintView.setVisibility(View.GONE);
                } else {
                    topHintView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(state.msg)) {
                        topHintView.setText(R.string.sixinfuwuzhengzailianjie);
                    } else {
                        topHintView.setText(state.msg);
                    }
                }
            }
        });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each time the tab is shown, the hints are recomputed and the conversation list is
        // reloaded if the list fragment has been attached.
        refreshHintState();
        if (chatListFragment != null) {
            chatListFragment.refreshConversations();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes registerFragment from onViewCreated, so the event bus stops holding this fragment
        // once it is destroyed.
        unregisterFragment(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHintState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topHintView = view.findViewById(R.id.fragment_chat_top_hint);
        openNotificationView = view.findViewById(R.id.open_notification_view);
        pushNotSupportHintView = view.findViewById(R.id.fragment_chat_push_dont_support_hint);
        likeCommentHeadView = view.findViewById(R.id.like_comment_head_view);
        AppConfigHolder.register(this);

        // After recreation the fragment manager may already hold the list fragment in this
        // container. Reusing it avoids adding a second copy, and the listener is set on both paths
        // so taps reach this instance.
        Fragment existing = getFragmentManager().findFragmentById(R.id.fragment_chat_list);
        if (existing instanceof IMChatListFragment) {
            chatListFragment = (IMChatListFragment) existing;
            chatListFragment.setListener(this);
        } else {
            chatListFragment = new IMChatListFragment();
            chatListFragment.setListener(this);
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            getFragmentManager().beginTransaction().add(R.id.fragment_chat_list, chatListFragment).commitAllowingStateLoss();
        }

        registerFragment(this);
    }

    public final void refreshHintState() {
        // Skipped until onViewCreated has bound the views, since the success action below writes
        // to them.
        if (likeCommentHeadView == null) {
            return;
        }
        likeCommentHeadView.updateMessageBadge();
        // The Boolean argument is never read; the action only re-reads the current client,
        // database, notification and login state.
        Consumer<Boolean> successAction = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updateWebSocketState(AppConfigHolder.getImClient().getState());
                if (!AppConfigHolder.isDatabaseReady()) {
                    AppConfigHolder.getDatabase().contacts.refresh();
                }
                //更新通知栏权限显示
                if (null != openNotificationView) {
                    openNotificationView.refresh();
                }
                //更新是否显示推送不支持的提示
                if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && !PushHelper.isPushSupported(getContext())) {
                    pushNotSupportHintView.setVisibility(View.VISIBLE);
                } else {
                    pushNotSupportHintView.setVisibility(View.GONE);
                }
                //补偿机制 防止极端情况下push的tokenID获取不到
                if (UserCache.getInstance().isLoggedIn()) {
                    String tokenID = PushHelper.currentRegisterId();
                    FragmentActivity activity = getActivity();
                    // The register id is fetched only while notificationSettingsOpened is set. The
                    // flag is cleared right after the fetch, so later refreshes do not fetch again
                    // until something sets it anew.
                    if (tokenID == null && PushHelper.notificationSettingsOpened && PushBus.areNotificationsEnabled(activity)) {
                        PushHelper.fetchRegisterId(activity);
                        PushHelper.notificationSettingsOpened = false;
                    }

                }
            }
        };
        // A logged-in user without an IM connection connects first, and the hints update only if
        // the connection succeeds. A failure is printed and reported through ApiClient.logError
        // under the CHAT category, leaving the hints unchanged.
        if (!AppConfigHolder.isConnected() && UserCache.getInstance().isLoggedIn()) {
            AppConfigHolder.connect(getContext())
                    .compose(RxSchedulers.io())
                    .subscribe(successAction, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            ApiClient.getInstance().logError(
                                    CommonsLogParamBuilder.ErrorCategory.CHAT,
                                    "ChatFragment Error. " + throwable.getMessage(),
                                    throwable
                            );
                        }
                    });
        } else {
            try {
                // Otherwise the same action runs at once on the calling thread, and any exception
                // it throws is reported the same way as a connection error.
                successAction.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
                ApiClient.getInstance().logError(
                        CommonsLogParamBuilder.ErrorCategory.CHAT,
                        "ChatFragment Error. " + e.getMessage(),
                        e
                );
            }
        }
    }

    @Override
    public void onConversationSelected(IMMessageConversation conversation) {
        // Nothing happens unless IntentBuilder's checkUserInfo passes.
        if (IntentBuilder.from(getContext()).checkUserInfo()) {
            try {
                // The contact is looked up by the conversation's forUid; if that lookup throws
                // IMDatabaseException, the trace is printed and no chat is opened.
                IMUser user = ContactManager.queryContact(conversation.getForUid());
                Logger.i(false, TAG, "【ChatFragment.onChatItemClick()】【getForUid=" + conversation.getForUid() + "】");
                Logger.i(false, TAG, "【ChatFragment.onChatItemClick()】【getConversationType=" + conversation.getConversationType() + "】");
                Logger.i(false, TAG, "【ChatFragment.onChatItemClick()】【getTargetId=" + conversation.getTargetId() + "】");
                startActivity(ChatActivity.createIntent(
                        getContext()
                        , user
                        , conversation.getConversationType()
                        , conversation.getTargetId()
                ));
            } catch (IMDatabaseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * List refresh callbacks need no action here.
     */
    @Override
    public void onRefresh() {}
}
