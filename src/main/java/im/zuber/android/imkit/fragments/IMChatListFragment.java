/*
 * Shows the user's conversations in a ListView backed by a Cursor from
 * ConversationHelper.getConversations, with a footer view that shows loading, the empty state or
 * nothing. onViewCreated builds the list, the footer and the adapter and registers for EventBus
 * events and AppConfigHolder message callbacks; onDestroyView undoes both registrations and drops
 * the cursor. The list reloads on resume, on onMessageUpdate and on some event codes, and each
 * successful load swaps in a whole new cursor. A tap reads the conversation from its cursor row
 * and passes it to the ChatListListener. A long press offers deletion, which removes the
 * conversation through CommonMessageHandler and then locally before reloading.
 */
package im.zuber.android.imkit.fragments;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import io.reactivex.ObservableSource;

import callback.MessageListener;

import app.chat2.AppConfigHolder;
import app.chat2.ConversationHelper;

import com.trello.rxlifecycle3.android.FragmentEvent;

import app.database.DbHelper;

import dialog.DialogHelper;
import dialog.DialogItemAction;

import org.greenrobot.eventbus.Subscribe;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import im.zuber.android.imkit.adapters.IMChatListAdapter;
import im.zuber.android.imkit.view.ChatListFooterView;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import messaging.CommonMessageHandler;

import org.greenrobot.eventbus.ThreadMode;

import im.zuber.app.R;

import rx.RxSchedulers;

public class IMChatListFragment extends IMFragment implements MessageListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public final String TAG = "IMChatListFragment";

    public ListView listView;
    public IMChatListAdapter adapter;
    public ChatListFooterView footerView;

    /**
     * Called on each resume: a signed-out user gets an empty list without any query; otherwise
     * footer dividers are turned off and the conversations reload.
     */
    public void refreshConversations() {
        if (!AppConfigHolder.isLogin()) {
            showEmpty();
            return;
        }
        if (listView != null) {
            listView.setFooterDividersEnabled(false);
        }
        loadConversations();
    }

    @Override
    public void onMessageUpdate(IMMessage imMessage) {
        // Message callbacks can arrive before the view is built, so a null listView skips the
        // reload.
        if (listView != null) {
            loadConversations();
        }
    }

    @SuppressLint("CheckResult")
    public void loadConversations() {
        if (listView == null) {
            return;
        }
        // The subscription is disposed on the fragment's DESTROY event, so a query that finishes
        // after that does not touch the adapter or the footer.
        ConversationHelper.getConversations()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .compose(RxSchedulers.io())
            .subscribe(new Consumer<Cursor>() {
                @Override
                public void accept(Cursor cursor) throws Exception {
                    // The footer doubles as the empty-state view: it is hidden when the new cursor
                    // has rows, and it shows the empty state when the cursor has none or no
                    // adapter exists yet.
                    if (adapter != null) {
                        adapter.changeCursor(cursor);
                        if (adapter.getCount() > 0) {
                            if (footerView != null) {
                                footerView.hideAll();
                            }
                        } else {
                            if (footerView != null) {
                                footerView.showEmpty();
                            }
                        }
                    } else {
                        if (footerView != null) {
                            footerView.showEmpty();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed query is printed and shown as an empty footer; the previous cursor
                    // stays in the adapter.
                    throwable.printStackTrace();
                    if (footerView != null) {
                        footerView.showEmpty();
                    }
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_fragment_chat_list;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * adapter and footerView are assigned in onViewCreated together with listView, so the listView
     * check covers them too.
     */
    public void showEmpty() {
        if (listView == null) {
            return;
        }
        adapter.changeCursor(null);
        footerView.showEmpty();
        listView.setFooterDividersEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls match the registrations made in onViewCreated, and changeCursor(null)
        // releases the adapter's cursor when the view goes away.
        EventBusManager.getInstance().unregister(this);
        AppConfigHolder.unregister(this);
        this.adapter.changeCursor(null);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMessage(MessageEvent eventMessage) {
        // Codes 4106, 4122 and 4123 each trigger a reload, and all other codes are ignored; the
        // handler runs on the main thread.
        switch (eventMessage.code) {
            case 4106: {
                loadConversations();
                break;
            }
            case 4122:
            case 4123:{
                loadConversations();
                break;
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener there is nothing to open the conversation, so the tap does nothing.
        if (listener == null) {
            return;
        }

        // Adapter positions exclude header views, so the headers are subtracted first; for
        // example, with one header, list position 1 is row 0. The footer ends up at position count
        // and fails the range check.
        position -= listView.getHeaderViewsCount();
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        Cursor cursor = (Cursor) adapter.getItem(position);
        if (cursor == null) {
            return;
        }
        // readEntity maps cursor columns from offset 0, so the conversation query has to put the
        // conversation's columns first.
        IMMessageConversation conversation = DbHelper.getInstance().getSession().getConversationDao().readEntity(cursor, 0);
        if (conversation != null) {
            listener.onConversationSelected(conversation);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true on every path consumes the long press, so no tap follows it.
        position -= listView.getHeaderViewsCount();
        if (position < 0 || position >= adapter.getCount()) {
            return true;
        }
        Cursor cursor = (Cursor) adapter.getItem(position);
        if (cursor == null) {
            return true;
        }
        IMMessageConversation conversation = DbHelper.getInstance().getSession().getConversationDao().readEntity(cursor, 0);
        if (conversation != null && getContext() != null) {
            if (conversation.getTargetId().equals(AppConfigHolder.get().userHolder.getUserId())) {// 不能删除与自己的会话
                return true;
            }
            // Confirming runs DeleteConversationClick for this conversation; the negative button
            // has no action.
            new DialogHelper.Builder(getContext())
                .setTitle("确定删除？")
                .setMessage("同时删除与该用户的其他聊天会话")
                .setPositiveButton(R.string.im_enter, new DeleteConversationClick(this, conversation))
                .setNegativeButton(R.string.im_cancel, null)
                .setCancelable(false)
                .show();
        }
        return true;
    }

    /**
     * 删除会话
     */
    public static class DeleteConversationClick extends DialogItemAction<IMMessageConversation> {
        private final IMChatListFragment fragment;

        /**
         * A conversation about a listing (its target is not the peer) is deleted by peer and target.
         */
        public final boolean group;

        public DeleteConversationClick(IMChatListFragment fragment, IMMessageConversation conversation) {
            super(conversation);
            this.fragment = fragment;
            this.group = !conversation.getTargetId().equals(conversation.getForUid());
        }

        @Override
        public void onClick(View v) {
            // On the server, a group conversation is deleted by its forUid and a single one by its
            // targetId.
            String targetId = item.getTargetId();
            String singleId = group ? item.getForUid() : targetId;

            // The server deletion runs first, and DeleteConversationMapper starts the local
            // deletion only when it emits. So a server failure leaves local data in place and goes
            // straight to DeleteErrorAction.
            CommonMessageHandler.deleteConversation(item.getConversationType(), singleId)
                .compose(RxSchedulers.main())
                .flatMap(new DeleteConversationMapper(this))
                .compose(RxSchedulers.main())
                .subscribe(new DeleteSuccessAction(this), new DeleteErrorAction(this));
        }

        public static class DeleteSuccessAction implements Consumer<Boolean> {
            private final DeleteConversationClick deleteClick;

            public DeleteSuccessAction(DeleteConversationClick deleteClick) {
                this.deleteClick = deleteClick;
            }

            @Override
            public void accept(Boolean deleted) throws Exception {
                // The reload and the post of code 4122 on the event bus happen only while the list
                // view is set.
                if (deleteClick.fragment.getListView() != null) {
                    deleteClick.fragment.loadConversations();
                    EventBusManager.getInstance().post(4122);
                }
            }
        }

        public static class DeleteErrorAction implements Consumer<Throwable> {
            private final DeleteConversationClick deleteClick;

            public DeleteErrorAction(DeleteConversationClick deleteClick) {
                this.deleteClick = deleteClick;
            }

            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // Failures from either step are printed and logged. The list is not reloaded, so
                // it still shows the conversation.
                AppConfigHolder.get().logger.error("IMChatListFragment", "删除会话异常" + throwable.getMessage(), throwable);
            }
        }

        public static class DeleteConversationMapper implements Function<Boolean, ObservableSource<Boolean>> {
            private final DeleteConversationClick deleteClick;

            public DeleteConversationMapper(DeleteConversationClick deleteClick) {
                this.deleteClick = deleteClick;
            }

            @Override
            public ObservableSource<Boolean> apply(Boolean deleted) throws Exception {
                ObservableSource<Boolean> handler;
                // A group conversation is removed locally by both forUid and targetId, and a
                // single one by targetId alone.
                if (this.deleteClick.group) {
                    handler = ConversationHelper.deleteConversationWithUid(this.deleteClick.item.getForUid(), this.deleteClick.item.getTargetId());
                } else {
                    handler = ConversationHelper.deleteConversation(this.deleteClick.item.getTargetId());
                }
                return handler;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.getInstance().register(this);
        listView = findView(R.id.im_chat_list_view);
        listView.setFooterDividersEnabled(false);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        footerView = new ChatListFooterView(getContext());
        listView.addFooterView(footerView);
        footerView.showLoading(getResources().getString(R.string.im_zhengzaijiazai));
        adapter = new IMChatListAdapter(getContext(), null);
        listView.setAdapter(adapter);
        AppConfigHolder.register(this);
        // onRefresh fires only if setListener was called before the view was created.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Callbacks to the host: onRefresh once the list is set up, and onConversationSelected with
     * each tapped conversation.
     */
    public interface ChatListListener {
        void onRefresh();

        void onConversationSelected(IMMessageConversation conversation);
    }

    public ChatListListener listener;

    public void setListener(ChatListListener listener) {
        this.listener = listener;
    }
}
