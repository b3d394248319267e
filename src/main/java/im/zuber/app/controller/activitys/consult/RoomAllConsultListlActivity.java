/*
 * Lists consultations across all listings in a paged pull-to-refresh ListView. loadConsults is the
 * single loader. onCreate and onRefresh call it with true to reset paging and replace the rows,
 * and onLoadMore calls it with false to append the next page. The adapter holds both the rows and
 * the paging state that each response advances. The loading layout shows content or an empty view
 * according to the adapter's row count.
 */
package im.zuber.app.controller.activitys.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.DataDialogObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.ToastUtil;

import listadapter.BaseListAdapter;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.consult.ConsultAllBean;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.room.RoomConsultAllItemView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * 所有房源的咨询列表
 */
public class RoomAllConsultListlActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public TitleBar titleBar;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public BaseListAdapter<ConsultAllBean> adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, RoomAllConsultListlActivity.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_room_consult_all_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // The loading state remains until the first response or error arrives.
        loadingLayout.showLoading();

        adapter = new BaseListAdapter<ConsultAllBean>(this) {
            @Override
            public BaseItemBlockView<ConsultAllBean> createItemView() {
                return new RoomConsultAllItemView(RoomAllConsultListlActivity.this);
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's enquiry supplies the bed id, and true opens the detail screen in my
                // mode.
                ConsultAllBean bean = adapter.getItem(position);
                startActivity(RoomConsultDetailActivity.createIntent(RoomAllConsultListlActivity.this, bean.enquiry.bedId, true));
            }

        });
        listView.setAdapter(adapter);
        loadConsults(true);
    }


    /**
     * The request is bound until the activity's DESTROY event, so its callbacks do not run against
     * a destroyed activity.
     */
    public final void loadConsults(final boolean refresh) {
        if (refresh) {
            // A refresh restarts paging so getNextPage asks for the first page again. A load-more
            // requests the page after the last one received.
            adapter.resetPaging();
        }
        // 加载咨询消息
        ApiClient.getInstance().getSearchService().getAllConsults(adapter.getNextPage())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<ConsultAllBean>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        // On failure the message is toasted and the refresh is ended as failed.
                        // Rows already loaded stay visible; only an empty list falls back to the
                        // empty view.
                        super.onApiError(code, message);
                        ToastUtil.show(RoomAllConsultListlActivity.this, message);
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onData(PageResult<ConsultAllBean> data) {
                        if (refresh) {
                            // Load-more is enabled only when totalPage exceeds 1: totalPage 1
                            // disables it, totalPage 3 enables it.
                            adapter.setItems(data.items);
                            // 设置状态
                            if (data.totalPage > 1) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }

                        } else {
                            adapter.addItems(data.items);
                        }

                        // Advances paging with the server's page total, so hasMorePages tells the
                        // refresh layout whether pages remain.
                        adapter.advancePage(data.totalPage);

                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                            loadingLayout.setEmptyText("暂无咨询记录");
                        }
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads from the first page and replaces the rows.
        loadConsults(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Reaching the end appends the next page.
        loadConsults(false);
    }
}
