/*
 * Searches the user's contracts as text is typed into a full-screen dialog and lists the results
 * in pages, with pull-to-refresh and load-more, then opens the matching contract screen when a row
 * is tapped. Typing feeds a debounced pipeline that resets paging and asks for the first page.
 * Refresh, load-more, activity results and two event-bus codes go through loadContracts instead.
 * Both paths deliver to the one shared subscriber, whose isRefresh flag decides whether a page
 * replaces or extends the adapter's items, and all of them read the last typed keyword.
 */
package im.zuber.app.controller.dialogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import rx.RxSchedulers;
import api.observer.DataDialogObserver;

import app.contract.ContractStatusUtils;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import contract.list.ContractListAdapter;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.ContractEarnestActivity;
import im.zuber.app.controller.activitys.contract.ContractEarnestSignActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractPaymentDetailActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import navigation.IntentBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding2.widget.RxTextView;

import api.ApiClient;

@SuppressLint({"ValidFragment"})
public class ContractManagerSearchDialog extends RxDialogFragment implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {
    public EditText searchEdit;
    public LoadingLayout loadingLayout;
    public ListView listView;
    // Created at the end of onViewCreated, after the search pipeline is subscribed; that pipeline
    // emits only once the user has typed and paused 300 ms.
    public ContractListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public View rootView;
    // 搜索结果
    public List<Contract> contracts;
    // 关键字
    public String keyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEventBusReceived gets events for as long
        // as the fragment exists.
        EventBusManager.getInstance().register(this);

        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than in a view callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Zuber_Transparent);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit = view.findViewById(R.id.rp_dialog_room_manager_search_edit_text);
        loadingLayout = view.findViewById(R.id.loading_layout);
        listView = view.findViewById(R.id.list_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(rootView);
                dismiss();
            }
        });

        // Stays on the loading state until the first search answers, since nothing is requested
        // before the user types.
        loadingLayout.showLoading();
        // 输入框文本变化监听
        RxTextView.textChanges(searchEdit).skipInitialValue()
                // 输入框输入以停止300毫秒搜索
                .debounce(300, TimeUnit.MILLISECONDS)
                // 切换线程后 再处理
                .compose(RxSchedulers.mainThread())
                .filter((Predicate<CharSequence>) charSequence -> {
                    // Empty text makes no request: the list is emptied and the refresh layout
                    // hidden until onData shows it again for the next result.
                    if (!TextUtils.isEmpty(charSequence)) {
                        return true;
                    }

                    // 如果值为空 则清空列表
                    if (adapter != null) {
                        adapter.resetItems();
                        refreshLayout.setVisibility(View.GONE);
                    }
                    return false;
                })
                // 切换线程后 再处理
                .compose(RxSchedulers.background())
                // 后台执行的任务
                .switchMap((CharSequence charSequence) -> {

                    // Each new keyword starts again from the first page, so getNextPage below asks
                    // for that page.
                    adapter.resetPaging();

                    // Stored so refresh, load-more, reloads after a result and the highlight in
                    // onData all use the last searched text.
                    keyword = charSequence.toString();

                    // A failed request is reported to the subscriber and then ends quietly, so
                    // later typing still starts new searches.
                    return ApiClient.getInstance().getAuthService().searchContracts(keyword, 0, 0, adapter.getNextPage())
                            .compose(RxSchedulers.mainThread())
                            .doOnError(throwable -> subscriber.onError(throwable))
                            .onErrorResumeNext(Observable.empty());
                })
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                // 切回到主线程
                .compose(RxSchedulers.mainThread())
                // 新的搜索结果按刷新处理
                .doOnNext(response -> {
                    // Runs just before the subscriber gets the page, so a search result replaces
                    // the list even when a load-more last set isRefresh to false.
                    subscriber.setRefresh(true);
                }).subscribe(subscriber);
        KeyboardUtil.showKeyboard(searchEdit, true);

        listView.setOnItemClickListener(this);
        adapter = new ContractListAdapter(getContext());
        listView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_contract_manager_search, container);
        return rootView;
    }

    // Closes whichever gesture is running and sets whether more can be loaded. A running refresh
    // is finished with the done flag and its no-more-data mark is cleared. A running load-more is
    // finished and marked as having no more data when noReachEnd is true. Load-more stays enabled
    // only while noReachEnd is false, so once the adapter reports no further pages the footer is
    // turned off. A null layout does nothing.
    public void updateRefreshState(SmartRefreshLayout refreshLayout, boolean done,
                                   boolean noReachEnd) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(0, done);
                refreshLayout.setNoMoreData(false);
            }

            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(0);
                refreshLayout.setNoMoreData(noReachEnd);
            }
            refreshLayout.setEnableLoadMore(!noReachEnd);
        }
    }

    // Fetches the next page for the given search text (callers pass keyword) and hands it to the
    // shared subscriber. With isRefresh the paging is reset first, so the first page is requested
    // and replaces the list; otherwise the next page is appended.
    public void loadContracts(String chatId, final boolean isRefresh) {
        if (isRefresh) {
            adapter.resetPaging();
        }

        // Set before subscribing so the flag matches this request when onData runs.
        subscriber.setRefresh(isRefresh);

        ApiClient.getInstance()
                .getAuthService().searchContracts(chatId, 0, 0, adapter.getNextPage()).compose(RxSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadContracts(keyword, true);
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadContracts(keyword, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4134 and 4135 are the request codes onItemClick uses for the two signing screens; on
        // RESULT_OK the list for the current keyword is reloaded from the first page.
        if (4134 == requestCode || 4135 == requestCode || 4132 == requestCode
                || 4136 == requestCode) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                loadContracts(keyword, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        // Codes 4125 and 4126 reload the list from the first page; any other code is ignored.
        // onRefresh does not read its argument, so null is passed.
        switch (event.code) {
            case 4125:
            case 4126:
                onRefresh(null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Contract contract = adapter.getItem(position);

        // Category 2 opens the earnest screens and every other category opens the payment or lease
        // screens. Only the two signing screens are started for a result, with the codes
        // onActivityResult checks.
        if (contract.category == 2) {
            // 是否在定金等待他人签署
            if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                IntentBuilder.from(getContext()).setTargetClass(ContractEarnestSignActivity.class).putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .startForResultCode(4134);
            } else { // 否则去新页面
                IntentBuilder.from(getContext()).setTargetClass(ContractEarnestActivity.class).putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                        .startActivity();
            }
        } else {
            // For these contracts supportPay wins over the signing state.
            if (contract.supportPay) {
                IntentBuilder.from(getContext()).setTargetClass(ContractPaymentDetailActivity.class).putParcelableExtra("EXTRA_CONTRACT", contract)
                        .startActivity();
            } else {
                // 是否在待签署
                if (ContractStatusUtils.isAwaitingOtherSign(contract)) {
                    IntentBuilder.from(getContext()).setTargetClass(ContractLeaseSignActivity.class).putParcelableExtra("EXTRA_CONTRACT_EARNEST", contract)
                            .startForResultCode(4135);
                } else { // 否则去新页面
                    IntentBuilder.from(getContext()).setTargetClass(ContractLeaseActivity.class).putParcelableExtra("EXTRA_CONTRACT", contract)
                            .startActivity();
                }
            }
        }
    }

    // Shared receiver for both the typing pipeline and loadContracts; isRefresh starts true and is
    // set before each request.
    public class ContractSearchSubscriber extends DataDialogObserver<PageResult<Contract>> {
        public boolean isRefresh = true;

        @Override
        public void onData(PageResult<Contract> data) {
            // Undoes the hiding done when the search box is cleared.
            refreshLayout.setVisibility(View.VISIBLE);

            // Holds only the latest page, not every row the adapter shows after load-more.
            contracts = data.items;

            adapter.setHighlightText(keyword);
            adapter.advancePage(data.totalPage);

            if (isRefresh) {
                adapter.setItems(data.items);
            } else {
                adapter.addItems(data.items);
            }

            // The empty state follows the adapter's total, so an empty appended page keeps the
            // earlier rows visible.
            if (adapter.getCount() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }

            updateRefreshState(refreshLayout, true, !adapter.hasMorePages());
        }

        @Override
        public void onApiError(int code, String message) {
            // Shows the message and keeps the rows already listed; the gesture is still closed
            // with done set to true.
            super.onApiError(code, message);
            ToastUtil.show(getContext(), message);

            if (adapter.getCount() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }

            updateRefreshState(refreshLayout, true, !adapter.hasMorePages());
        }

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }
    }

    public ContractSearchSubscriber subscriber = new ContractSearchSubscriber();

}
