/*
 * Lists the upgrade records for one room, identified by the "EXTRA_ROOM_ID" extra, in a paged
 * pull-to-refresh list. onCreate closes at once if the extra is missing; otherwise it wires the
 * list and starts an automatic refresh, which reaches loadRecords(true) through onRefresh. Later
 * pulls call loadRecords with true for a refresh or false for the next page, and the adapter's
 * paging state carries the page number between calls.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.RxSchedulers;
import app.util.ToastUtil;

import api.ApiClient;

import api.observer.DataDialogObserver;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.refresh.UpgraderRecord;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

import app.room.adapter.UpgradeRecordAdapter;

/**
 * 升级偶记录
 */
public class UpdateRecordActivity extends ZuberActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    public static final String ROOM_ID_EXTRA = "EXTRA_ROOM_ID";

    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public ListView listView;
    public UpgradeRecordAdapter adapter;
    public String roomId;

    /**
     * Builds the launch intent with the room id under ROOM_ID_EXTRA, the extra that onCreate
     * requires.
     */
    public static Intent newIntent(Context c, String roomId) {
        Intent intent = new Intent(c, UpdateRecordActivity.class);
        intent.putExtra(ROOM_ID_EXTRA, roomId);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_update_record);

        // Without the room id the activity closes before any view lookup or request is made.
        if (!getIntent().hasExtra(ROOM_ID_EXTRA)) {
            finish();
            return;
        }

        roomId = getIntent().getStringExtra(ROOM_ID_EXTRA);

        refreshLayout = findViewById(R.id.refresh_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        listView = findViewById(R.id.list_view);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new UpgradeRecordAdapter(context);
        listView.setAdapter(adapter);
        // autoRefresh starts the layout's own refresh, which calls onRefresh and so
        // loadRecords(true), instead of this method calling loadRecords directly.
        refreshLayout.autoRefresh();

    }

    /**
     * There is no key check here; the room id is guarded only by the hasExtra test in onCreate.
     */
    public final void loadRecords(final boolean refresh) {
        if (refresh) {
            adapter.resetPaging();
        }

        // The page number comes from the adapter, reset to the first page on a refresh and moved
        // forward by advancePage after each success.
        ApiClient.getInstance()
                .getSocialService()
                .getUpgradeRecords(roomId, adapter.getNextPage())
                .compose(bindToLifecycle())
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<PageResult<UpgraderRecord>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);

                        ToastUtil.show(context, msg);
                        // The error path passes false for both flags and then shows the error
                        // view.
                        finishRefresh(refreshLayout, false, false);
                        loadingLayout.showError();
                    }

                    @Override
                    public void onData(PageResult<UpgraderRecord> data) {
                        // A refresh replaces the rows and enables load-more only when totalPage is
                        // above 1, e.g. 2 enables it and 1 disables it.
                        if (refresh) {

                            adapter.setItems(data.items);
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A load-more appends its page to the rows already in the adapter.
                            adapter.addItems(data.items);
                        }
                        // The total must be set before hasMorePages is asked.
                        adapter.advancePage(data.totalPage);
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        // An empty adapter after a successful response still shows the error view.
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
