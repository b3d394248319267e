/*
 * Lists appointments fetched with the fixed filter "2" as pages in a ListView, with
 * pull-to-refresh and load-more through SmartRefreshLayout. The BaseListAdapter holds both the
 * rows and the paging state. Each network result decides whether the list or the LoadingLayout's
 * empty view is shown. The list reloads from the first page on create, on pull-down, and when
 * certain child screens return RESULT_OK.
 */
package im.zuber.app.controller.activitys.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import callback.ApiCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import listadapter.BaseListAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import api.ApiClient;
import rx.RxSchedulers;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.appoint.AppointWraper;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.appointment.AppointmentItemView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;

import app.util.ToastUtil;

public class AppointmentOtherListActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public LoadingLayout loadingLayout;
    public BaseListAdapter<AppointWraper> adapter;
    public SmartRefreshLayout refreshLayout;
    public ListView listView;
    public TitleBar titleBar;

    public static Intent createIntent(Context context) {
        return new Intent(context, AppointmentOtherListActivity.class);
    }

    /**
     * With refresh true, paging is reset before the request so getNextPage gives the starting page
     * and the result replaces the rows. With refresh false, the next page is appended.
     */
    private void loadAppointments(final boolean refresh) {
        if (refresh) adapter.resetPaging();

        ApiClient.getInstance().getAppointApi().getAppointList("2", adapter.getNextPage())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<PageResult<AppointWraper>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);

                        ToastUtil.show(AppointmentOtherListActivity.this, message);

                        // The empty view shows only when nothing is loaded, so a failed load more
                        // keeps the items already shown.
                        finishRefresh(refreshLayout, true, true);
                        // Load more stays off after any failure, including a failed
                        // pull-to-refresh. Only the refresh gesture remains to retry.
                        refreshLayout.setEnableLoadMore(false);
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onSuccess(PageResult<AppointWraper> pageResult) {
                        List<AppointWraper> appoints = pageResult.items;
                        if (refresh) {
                            adapter.setItems(appoints);
                        } else {
                            adapter.addItems(appoints);
                        }

                        // The adapter reports the next page here after the new rows are added. Its
                        // value is stored with the server's totalPage, and hasMorePages works from
                        // that pair.
                        int current = adapter.getNextPage();
                        int total = pageResult.totalPage;
                        // Page info must be stored before hasMorePages() is read below. The second
                        // argument of finishRefreshLayout is true when no pages remain.
                        adapter.setPaging(current, total);

                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());

                        // Shows the empty view when nothing is loaded, including a refresh that
                        // returns an empty page. The visibility of the list view is switched
                        // alongside it.
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            loadingLayout.showContent();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadAppointments(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadAppointments(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from these two request codes triggers a reload from the first page.
        // Other results keep the current rows.
        if (resultCode == Activity.RESULT_OK) {
            if (4162 == requestCode || 4163 == requestCode) {
                loadAppointments(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_manager_otherlist);

        titleBar = findViewById(R.id.title_bar);

        listView = findViewById(R.id.roombed_listview);
        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Load more starts on and is switched off by a failed load.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Stays on the loading view until the first response shows content, the empty view, or the
        // empty view after a failure.
        loadingLayout.showLoading();

        // The adapter must exist before loadAppointments runs, because that method reads and
        // resets its paging. Each row is an AppointmentItemView.
        adapter = new BaseListAdapter<AppointWraper>(this) {
            @Override
            public BaseItemBlockView<AppointWraper> createItemView() {
                return new AppointmentItemView(AppointmentOtherListActivity.this);
            }
        };

        listView.setAdapter(adapter);

        loadAppointments(true);
    }
}
