/*
 * Shows the signed-in user's bookings as a paged, pull-to-refresh list. onViewCreated wires the
 * views, adapter and event-bus subscription, then calls refreshLoginState. That call shows a login
 * prompt, shows a complete-info prompt, or starts a first load through onRefresh. loadBooks
 * fetches one page from the book service on the main thread, then replaces or appends the
 * adapter's items and switches the loading layout between content, empty and error states.
 * Becoming visible and certain event-bus codes re-run the login check or a full reload.
 */
package im.zuber.app.controller.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import callback.ApiCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import listadapter.BaseListAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import api.ApiClient;
import rx.RxSchedulers;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.auth.PhoneBindActivity;
import im.zuber.app.controller.views.book.BookItemView;
import account.UserCache;

import java.util.List;

import app.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.IntentBuilder;

/**
 * 预定房源
 */
public class BookListFragment extends MainFragment implements OnRefreshLoadMoreListener {

    public ListView listView;

    public LoadingLayout loadingLayout;

    public SmartRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated; loadBooks reads and writes its paging and items, so no load may
     * start before that point.
     */
    private BaseListAdapter<BookInfo> adapter;

    private void onLoginClick(View view) {
        IntentBuilder.from(getContext()).redirectToLogin();
    }

    private void onCompleteInfoClick(View view) {
        IntentBuilder.from(getContext()).setTargetClass(PhoneBindActivity.class).startActivity();
    }

    public static BookListFragment newInstance() {
        return new BookListFragment();
    }

    /**
     * When isRefrsh is true, the adapter's paging is reset and the results replace the list; when
     * it is false, the next page is requested and appended. Both cases share one callback and
     * differ only in the reset and in setItems versus addItems.
     */
    private void loadBooks(final boolean isRefrsh) {
        if (isRefrsh) { // 刷新时重置页码
            adapter.resetPaging();
        }

        ApiClient.getInstance()
                .getBookService().getBooks(adapter.getNextPage())
                .compose(RxSchedulers.mainThread())
                .subscribe(new ApiCallback<PageResult<BookInfo>>() {

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtil.show(getActivity(), message);
                        finishRefresh(refreshLayout, true, true);
                        // Load-more is switched off here and is turned on again only in
                        // onViewCreated, so after an error the list stops paging.
                        refreshLayout.setEnableLoadMore(false);
                        loadingLayout.setErrorText(message);
                        loadingLayout.setButtonText("重试");
                        loadingLayout.showError();
                        // this::retryLoad refers to the anonymous callback's own method, not to
                        // the fragment.
                        loadingLayout.setOnButtonClickListener(this::retryLoad);
                    }

                    // Reloads from the first page rather than retrying the failed page, and shows
                    // the spinner again while it runs.
                    private void retryLoad(View v) {
                        loadingLayout.showLoading();
                        loadBooks(true);
                    }

                    @Override
                    public void onSuccess(PageResult<BookInfo> data) {
                        List<BookInfo> items = data.items;
                        if (isRefrsh) {
                            adapter.setItems(items);
                        } else {
                            adapter.addItems(items);
                        }

                        // The count is taken after the merge, so an empty later page does not hide
                        // rows already loaded.
                        if (adapter.getCount() == 0) {
                            loadingLayout.setEmptyText("你还没有预订房源呢");
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }

                        adapter.setPaging(adapter.getNextPage(), data.totalPage);
                        // The last argument is true once the adapter reports no more pages, which
                        // marks the end of the list.
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The argument is ignored, which is what lets refreshLoginState call onRefresh(null).
        loadBooks(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadBooks(false);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Re-checks login and phone binding on every visibility change; when both checks pass,
        // this also reloads the list.
        refreshLoginState();
    }

    /**
     * 监听 event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        int msgCode = event.code;
        // Each of the four listed codes forces a visible reload from the first page, 4104 only
        // re-runs the login check, and any other code is ignored.
        if (msgCode == 4103
                || msgCode == 4159
                || msgCode == 4160
                || msgCode == 4157) {
            loadingLayout.showLoading();
            loadBooks(true);
        } else if (msgCode == 4104) {
            refreshLoginState();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events arrive only while the views found
        // below exist.
        EventBusManager.getInstance().register(this);

        listView = (ListView) findView(R.id.list_view);
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // 启用加载视图
        loadingLayout.showLoading();

        // The adapter builds each row through this factory, so every row is a BookItemView.
        adapter = new BaseListAdapter<BookInfo>(getActivity()) {
            @Override
            public BaseItemBlockView<BookInfo> createItemView() {
                return new BookItemView(getActivity());
            }
        };
        listView.setAdapter(adapter);

        // Must stay last, because it may call onRefresh, which needs the adapter and the views
        // assigned above.
        refreshLoginState();
    }

    public void refreshLoginState() {
        // loadingLayout is assigned only in onViewCreated, so a call made before then returns
        // without doing anything.
        if (loadingLayout == null) return;

        if (!UserCache.getInstance().isLoggedIn()) {
            loadingLayout.setErrorText(getString(R.string.dengluhoutianxiezhaofangxuqiuj1));
            loadingLayout.setButtonText("立即登录");
            loadingLayout.showError();
            loadingLayout.setOnButtonClickListener(this::onLoginClick);
            if (adapter != null) {
                // Clears any rows loaded earlier so they do not remain behind the prompt.
                adapter.resetItems();
            }
            return;
        }

        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        // A missing cached profile does not block loading; only a profile known to lack a bound
        // phone shows this prompt.
        if (userInfo != null && !userInfo.isBindPhone()) {
            loadingLayout.setErrorText("请先完善信息");
            loadingLayout.setButtonText("去完善");
            loadingLayout.showError();
            loadingLayout.setOnButtonClickListener(this::onCompleteInfoClick);
            if (adapter != null) {
                adapter.resetItems();
            }
            return;
        }

        // Reached only when the user is logged in and the phone is bound or the profile is not
        // cached.
        onRefresh(null);
    }

    @Override
    public void onDestroyView() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list;
    }
}
