/*
 * Shows a paged, pull-to-refresh list of appointments for one status, optionally narrowed to a
 * single appointment id, with cancel and contact actions on each row. newInstance stores status
 * and appointId in the arguments, and onViewCreated reads them back, builds the adapter and
 * registers for bus events before the first load. loadAppoints drives paging through the adapter's
 * page counter, resetting it on refresh and advancing it after each page. Cancelling posts event
 * 4158, which onMessageEvent turns into a reload. Contacting saves the user as a contact, sends a
 * bed snapshot and a text message, then opens the chat.
 */
package im.zuber.app.controller.activitys.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import listadapter.BaseListAdapter;

import callback.ApiCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import viewholder.ViewHolder;

import api.ApiClient;
import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.appointment.AppointCancelParamBuilder;
import rx.RxSchedulers;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.android.beans.dto.appoint.AppointWraper;
import im.zuber.android.beans.dto.bed.SnapshotBedResult;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imkit.view.BaseItemBlockView;
import app.chat2.Conversation2;
import app.chat2.ConversationHelper;
import app.chat2.ContactManager;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.protocol.content.Snapshot;
import im.zuber.android.imlib.protocol.IMMessageBuilder;
import im.zuber.android.imlib.protocol.content.SnapshotContent;
import im.zuber.android.imlib.protocol.content.TextContent;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberFragment;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.dialogs.appoint.CancelAppointDialog;
import im.zuber.app.controller.views.appointment.AppointmentItemView;

import quasarex.UserConverter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import progress.ProgressProvider;

import app.util.ToastUtil;

import io.reactivex.ObservableSource;

/**
 * 预约管理
 */
public class AppointManagerFrag extends ZuberFragment implements OnRefreshLoadMoreListener
{

    public SmartRefreshLayout refreshLayout;
    public ListView listView;
    public LoadingLayout loadingLayout;
    /**
     * Both are filled from the arguments in onViewCreated. An empty or null appointId selects the
     * plain list endpoint in loadAppoints.
     */
    public String status;
    public String appointId;

    /**
     * Holds the rows together with the paging state (next page, whether more pages exist) that
     * loadAppoints reads and updates.
     */
    private BaseListAdapter<AppointWraper> adapter;

    /**
     * Progress dialog for the contact action. It is replaced on each contact tap and dismissed by
     * that request's error or completion handler.
     */
    private ProgressProvider progress;

    public static AppointManagerFrag newInstance(String status, String appointId)
    {
        AppointManagerFrag frag = new AppointManagerFrag();
        Bundle args = new Bundle();
        // These keys must match those read back in onViewCreated.
        args.putString("status", status);
        args.putString("appointId", appointId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_appoint_manager;
    }


    private void showCancelDialog(final Appoint appoint)
    {
        // The server call runs only on confirm, carrying the appointment id as a string and the
        // reason typed in the dialog.
        new CancelAppointDialog(getActivity())
        {

            @Override
            public void onConfirm(String reason)
            {

                AppointCancelParamBuilder builder = new AppointCancelParamBuilder();
                builder.id = appoint.id + "";
                builder.reason = reason;

                ApiClient.getInstance()
                    .appoint()
                    .cancel(builder)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiCallback<Boolean>(new ProgressProvider(AppointManagerFrag.this.getActivity()))
                    {
                        @Override
                        public void onFailure(int code, String message)
                        {
                            super.onFailure(code, message);
                            ToastUtil.show(AppointManagerFrag.this.getActivity(), message);
                        }

                        @Override
                        public void onSuccess(Boolean model)
                        {
                            // The list is not changed here. The 4158 event posted with the
                            // appointment reaches onMessageEvent, which reloads it.
                            ToastUtil.show(AppointManagerFrag.this.getActivity(), AppointManagerFrag.this.getResources().getString(R.string.quxiaoyuyu6));
                            //取消预约才发消息#4158
                            EventBusManager.getInstance().postWithData(4158, appoint);
                        }
                    });
            }
        }.show();
    }


    private void loadAppoints(final boolean isRefreshing)
    {
        // A refresh starts again from the first page and later replaces the rows. A load-more
        // requests adapter.getNextPage() and appends the results.
        if (isRefreshing)
        {
            adapter.resetPaging();
        }

        Observable<Response<PageResult<AppointWraper>>> apointFlow;
        // A non-empty appointId switches to the endpoint that filters by that appointment while
        // keeping the same status and page.
        if (TextUtils.isEmpty(appointId))
        {
            apointFlow = ApiClient.getInstance().appoint().list(status, adapter.getNextPage());
        }
        else
        {
            apointFlow = ApiClient.getInstance().appoint().listByAppointId(status, appointId, adapter.getNextPage());
        }

        apointFlow
            .compose(RxSchedulers.ioToMain())
            .subscribe(new ApiCallback<PageResult<AppointWraper>>()
            {
                @Override
                public void onFailure(int code, String message)
                {
                    super.onFailure(code, message);
                    ToastUtil.show(getActivity(), message);
                    // Stops the refresh indicator and turns load-more off. The empty view appears
                    // only when no earlier rows exist, so a failed later page keeps the loaded
                    // list on screen.
                    finishRefresh(refreshLayout, true, true);
                    refreshLayout.setEnableLoadMore(false);
                    if (adapter.getCount() == 0)
                    {
                        loadingLayout.showEmpty();
                    }
                }

                @Override
                public void onSuccess(PageResult<AppointWraper> model)
                {
                    List<AppointWraper> items = model.items;

                    if (isRefreshing)
                    {
                        adapter.setItems(items);
                    }
                    else
                    {
                        adapter.addItems(items);
                    }

                    // The check runs after the items are applied, so an empty first page shows the
                    // empty view while an empty later page keeps the content.
                    if (adapter.getCount() == 0)
                    {
                        loadingLayout.showEmpty();
                    }
                    else
                    {
                        loadingLayout.showContent();
                    }
                    // page
                    adapter.advancePage(model.totalPage);

                    // The third argument is true once the adapter reports no further pages, so the
                    // refresh layout stops offering load-more after the last page.
                    finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                }
            });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout)
    {
        loadAppoints(true);
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout)
    {
        loadAppoints(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message)
    {
        // Only 4158, the code posted after a successful cancel, is handled; other codes have no
        // effect. Reloading from page 1 makes the list reflect the cancellation.
        switch (message.code)
        {
            case 4158:
                loadAppoints(true);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Registering here lets cancellations posted by showCancelDialog, including ones from
        // other instances of this fragment, reach onMessageEvent on the main thread.
        EventBusManager.getInstance().register(this);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            status = bundle.getString("status");
            appointId = bundle.getString("appointId");
        }

        listView = findView(R.id.list_view);
        loadingLayout = findView(R.id.loading_layout);

        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The loading view stays until the first loadAppoints callback switches to content or
        // empty.
        loadingLayout.showLoading();

        final FragmentActivity activity = getActivity();
        adapter = new BaseListAdapter<AppointWraper>(activity)
        {
            @Override
            public BaseItemBlockView<AppointWraper> createItemView()
            {
                return new AppointmentItemView(activity);
            }

            // Listeners are set again on every bind because rows are recycled; otherwise a reused
            // row would act on the item it first displayed.
            @Override
            public View getView(final int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);

                // The cast expects the row's tag to be a ViewHolder wrapping the
                // AppointmentItemView built in createItemView.
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                AppointmentItemView itemView = (AppointmentItemView) viewHolder.getView();

                final AppointWraper item = getItem(position);

                //打开取消预约对话框
                itemView.cancelButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Looks the item up by position at click time, while the contact handler
                        // uses the item captured when the row was bound.
                        Appoint appoint = getItem(position).appointment;
                        showCancelDialog(appoint);
                    }
                });
                //发起聊天
                itemView.contactButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        progress = new ProgressProvider(AppointManagerFrag.this.getContext());
                        progress.show();

                        final User contactUser = item.contactUser;
                        // Builds the chat-side user from the row's contact user, including the
                        // avatar URL and identity status.
                        final IMUser user = UserConverter.create(contactUser.id, contactUser.username, contactUser.avatar.getAvatarUrl(), contactUser.identityValidateStatus);
                        // First chain: it saves the contact, requests a snapshot of the row's bed,
                        // then sends it as a SnapshotContent. If the response carries no result,
                        // the message still goes out with an unfilled content object.
                        Observable<IMMessage> bedSnapshot = ContactManager.saveContactObservable(user)
                            .flatMap(new Function<IMUser, ObservableSource<Response<SnapshotBedResult>>>()
                            {
                                @Override
                                public ObservableSource<Response<SnapshotBedResult>> apply(IMUser imUser) throws Exception
                                {
                                    return ApiClient.getInstance()
                                        .room()
                                        .snapshot(new IdParamBuilder(item.room.getBedId()))
                                        .compose(RxSchedulers.ioToMain());
                                }
                            })
                            .flatMap(new Function<Response<SnapshotBedResult>, ObservableSource<IMMessage>>()
                            {
                                @Override
                                public ObservableSource<IMMessage> apply(@io.reactivex.annotations.NonNull Response<SnapshotBedResult> resultResponse) throws Exception
                                {
                                    Conversation2 chat = ConversationHelper.obtainPrivateConversation(user);
                                    SnapshotContent content = new SnapshotContent();
                                    SnapshotBedResult result = resultResponse.result;
                                    if (result != null)
                                    {
                                        content.bedId = result.bedId;
                                        content.snapshotId = result.id;
                                        content.snapshot = new Snapshot(result.snapshot);
                                    }
                                    return chat.sendMessage(IMMessageBuilder.obtain(user.getUid(), chat.getConversation(), content), null);
                                }
                            });

                        // Second chain: it saves the contact on its own and sends the row's
                        // prepared text through the same private conversation.
                        Observable<IMMessage> immessageObservable = ContactManager.saveContactObservable(user)
                            .flatMap(new Function<IMUser, ObservableSource<IMMessage>>()
                            {
                                @Override
                                public ObservableSource<IMMessage> apply(IMUser imUser) throws Exception
                                {
                                    Conversation2 chat = ConversationHelper.obtainPrivateConversation(imUser);
                                    TextContent content = new TextContent();
                                    content.content = item.getSendText();

                                    IMMessage obtain = IMMessageBuilder.obtain(imUser.getUid(), chat.getConversation(), content);
                                    return chat.sendMessage(obtain, null);
                                }
                            });

                        // merge subscribes to both chains at once, so this code does not fix the
                        // order of the two messages. takeLast(1) waits until both complete and
                        // emits only the final message, so the chat opens once. If either chain
                        // fails, the merged stream errors: the chat is not opened and the error
                        // handler runs instead.
                        Observable.merge(bedSnapshot, immessageObservable).takeLast(1)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new Consumer<IMMessage>()
                            {
                                @Override
                                public void accept(IMMessage result) throws Exception
                                {
                                    // Starts the chat for this user, or reuses an existing one,
                                    // with an intent built for the same user.
                                    ChatActivity.startOrReuseByUid(AppointManagerFrag.this.getContext(), user.getUid(), ChatActivity.createIntentForUser(AppointManagerFrag.this.getContext(), user), true);
                                }
                            }, new Consumer<Throwable>()
                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception
                                {
                                    // The dialog is dismissed in both the error and completion
                                    // handlers, because completion does not run after an error.
                                    if (progress != null)
                                    {
                                        progress.dismiss();
                                    }
                                    if (throwable != null)
                                    {
                                        ToastUtil.show(AppointManagerFrag.this.getActivity(), throwable.getMessage());
                                        throwable.printStackTrace();
                                        // Sends the message and the throwable's string form,
                                        // joined together, as one error report.
                                        ApiClient.getInstance().reportError("" + throwable.getMessage() + throwable.toString());
                                    }
                                }
                            }, new Action()
                            {
                                @Override
                                public void run() throws Exception
                                {
                                    if (progress != null)
                                    {
                                        progress.dismiss();
                                    }
                                }
                            });

                    }
                });

                return view;
            }
        };

        listView.setAdapter(adapter);

        loadIfVisible();
    }

    public void loadIfVisible()
    {
        // Loads only while the fragment is visible. Otherwise the loading view remains until a
        // later loadIfVisible call or a refresh.
        if (isVisible())
        {
            loadAppoints(true);
        }
    }


}
