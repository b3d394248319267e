/*
 * Lists the package purchase records for one room, keyed by the "EXTRA_DATA" string, a page at a
 * time in a pull-to-refresh list. onCreate wires the refresh layout to this activity and starts
 * the first load; a pull-down calls loadRecords(true) and a pull-up calls loadRecords(false). The
 * adapter holds both the rows and the paging state, and each response updates the rows, then the
 * page counter, then the load-more state, in that order.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import im.zuber.android.beans.dto.room.PakageBuyRecord;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.room.RoomRefreshPackageRecordItemView;
import im.zuber.common.widget.titlebar.TitleBar;

public class PackageOrderRecordActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public TitleBar titleBar;
    public ListView listView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public BaseListAdapter<PakageBuyRecord> adapter;
    public String roomData;


    /**
     * roomData is the only extra this activity reads; it becomes the key passed to
     * getPackageBuyRecords.
     */
    public static Intent newIntent(Context context, String roomData) {
        Intent intent = new Intent(context, PackageOrderRecordActivity.class);
        intent.putExtra("EXTRA_DATA", roomData);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_roomrefresh_package_buy_record);

        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_view);
        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Set before the first load so that pull gestures reach onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);


        adapter = new BaseListAdapter<PakageBuyRecord>(this) {
            @Override
            public BaseItemBlockView<PakageBuyRecord> createItemView() {
                return new RoomRefreshPackageRecordItemView(PackageOrderRecordActivity.this);
            }
        };
        listView.setAdapter(adapter);

        roomData = getIntent().getStringExtra("EXTRA_DATA");
        loadingLayout.showLoading();
        // The loading view stays until a response arrives; if roomData is null, loadRecords
        // returns at once and the loading view is never replaced.
        loadRecords(true);
    }

    public final void loadRecords(final boolean refresh) {


        // Only null stops the request here; an empty string is still sent.
        if (roomData == null) return;
        if (refresh) {
            // Resetting before getNextPage makes a refresh ask for the first page again.
            adapter.resetPaging();
        }

        // The page number comes from the adapter's paging state, so a load-more asks for the page
        // after the last one stored.
        ApiClient.getInstance()
                .getSocialService()
                .getPackageBuyRecords(roomData, adapter.getNextPage())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<PageResult<PakageBuyRecord>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);

                        ToastUtil.show(PackageOrderRecordActivity.this, msg);
                        loadingLayout.showError();
                    }

                    @Override
                    public void onData(PageResult<PakageBuyRecord> data) {
                        // A refresh replaces the rows and sets load-more from the page count:
                        // totalPage 3 enables it, while totalPage 1 or 0 disables it.
                        if (refresh) {
                            adapter.setItems(data.items);
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A load-more appends the new page after the rows already shown.
                            adapter.addItems(data.items);
                        }
                        // This must run before hasMorePages, which is judged against this total.
                        adapter.advancePage(data.totalPage);
                        // Passes true together with whether the adapter has run out of pages, the
                        // latter being read from the total stored just above.
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        // An empty result is shown with the error view rather than as an empty
                        // list.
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
