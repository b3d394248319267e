/*
 * Lists the sale refresh records from getRefreshSaleRecords for the key in the "EXTRA_DATA"
 * string, using the same paged pull-to-refresh flow as the other record lists. The class has no
 * intent factory, so the launching intent must carry that key itself. onCreate makes a first load
 * with refresh set; pulls then call loadRecords with true to restart from the first page or false
 * to fetch the next page, and the adapter's paging state links one call to the next.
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

public class RefreshSaleRecordActivity extends ZuberActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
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
        // Must be set before loading starts so that pull-down and pull-up reach onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);


        adapter = new BaseListAdapter<RefreshRecordBean>(this) {
            @Override
            public BaseItemBlockView<RefreshRecordBean> createItemView() {
                return new RoomRefreshRecordItemView(RefreshSaleRecordActivity.this);
            }
        };
        listView.setAdapter(adapter);

        // The key is read once and reused for every page request.
        roomData = getIntent().getStringExtra("EXTRA_DATA");
        loadingLayout.showLoading();
        // With a null or empty key, loadRecords sends nothing and the loading view is left in
        // place.
        loadRecords(true);
    }

    public final void loadRecords(final boolean refresh) {
        if (TextUtils.isEmpty(roomData)) return;
        if (refresh) {
            // The reset makes getNextPage return the first page for a refresh.
            adapter.resetPaging();
        }

        // The requested page comes from the adapter's counter, so its value depends on the reset
        // above and on earlier advancePage calls.
        ApiClient.getInstance()
                .getSocialService()
                .getRefreshSaleRecords(roomData, adapter.getNextPage())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<PageResult<RefreshRecordBean>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);

                        ToastUtil.show(RefreshSaleRecordActivity.this, msg);
                        // The error path shows the error view but leaves the stored rows and page
                        // counter unchanged.
                        loadingLayout.showError();
                    }

                    @Override
                    public void onData(PageResult<RefreshRecordBean> data) {
                        // A refresh replaces all rows; load-more is enabled only if the response
                        // reports more than one page, e.g. totalPage 4 turns it on and totalPage 1
                        // turns it off.
                        if (refresh) {
                            adapter.setItems(data.items);
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A load-more appends its rows after those already listed.
                            adapter.addItems(data.items);
                        }
                        // Store the total before hasMorePages is read.
                        adapter.advancePage(data.totalPage);
                        // The third argument is true once the adapter reports no pages left,
                        // judged against the total stored just above.
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        // An empty adapter falls back to the error view rather than showing a
                        // blank list.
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
