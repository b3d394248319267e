/*
 * Lists the refresh records returned by getBedRefreshRecords for the key in the "EXTRA_DATA"
 * string, paged into a pull-to-refresh list. onCreate attaches this activity as the refresh and
 * load-more listener and runs a first load; later pulls call loadRecords with true for a refresh
 * and false for the next page. The adapter keeps both rows and paging state, so the order of
 * reset, request and advancePage decides which page is fetched.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import app.util.ToastUtil;

import listadapter.BaseListAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import api.ApiClient;

import api.observer.DataDialogObserver;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.refresh.RefreshRecordBean;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.room.RoomRefreshRecordItemView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * <p>
 * 刷新记录页.
 */
public class RefreshRecordActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public TitleBar titleBar;
    public ListView listView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public BaseListAdapter<RefreshRecordBean> adapter;
    public String roomData;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_roomrefresh_record);

        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_view);
        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Registered before any load so that both pull directions route to loadRecords.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new BaseListAdapter<RefreshRecordBean>(this) {
            @Override
            public BaseItemBlockView<RefreshRecordBean> createItemView() {
                return new RoomRefreshRecordItemView(RefreshRecordActivity.this);
            }
        };
        listView.setAdapter(adapter);

        // The key is read once here and reused by every later refresh and load-more.
        roomData = getIntent().getStringExtra("EXTRA_DATA");
        loadingLayout.showLoading();
        // If the key is null or empty, loadRecords returns without a request and the loading view
        // stays shown.
        loadRecords(true);
    }



    public final void loadRecords(final boolean refresh) {
        if (TextUtils.isEmpty(roomData)) return;
        if (refresh) {
            // A refresh starts again from the first page, so the reset must come before getNextPage is
            // read.
            adapter.resetPaging();
        }

        // getNextPage reads the adapter's counter, which advancePage moves forward after each
        // successful page.
        ApiClient.getInstance()
                .getSocialService()
                .getBedRefreshRecords(roomData, adapter.getNextPage())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<PageResult<RefreshRecordBean>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);

                        ToastUtil.show(RefreshRecordActivity.this, msg);
                        // The error path passes false for both flags and shows the error view in
                        // place of the list.
                        finishRefresh(refreshLayout, false, false);
                        loadingLayout.showError();
                    }

                    @Override
                    public void onData(PageResult<RefreshRecordBean> data) {
                        // A refresh swaps in the first page; load-more is enabled only when
                        // totalPage is above 1, so a total of 2 enables it and a total of 1
                        // disables it.
                        if (refresh) {
                            adapter.setItems(data.items);
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A later page is appended below the existing rows.
                            adapter.addItems(data.items);
                        }
                        // The total must be stored before hasMorePages is asked.
                        adapter.advancePage(data.totalPage);
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        // No rows after the update shows the error view, even when the request
                        // itself succeeded.
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showError();
                        }
                    }
                });
    }




    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRecords(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords(false);
    }


}
