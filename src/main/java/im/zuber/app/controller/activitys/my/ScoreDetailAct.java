/*
 * Lists the user's bonus score records page by page, with pull-to-refresh and automatic load-more.
 * BonusScoreAdapter holds the paging state: a refresh resets it, each request asks it for the next
 * page, and each response advances it using the reported total page count. Refresh and load-more
 * both go through loadBonuses. onCreate starts the first load by calling autoRefresh, which
 * reaches onRefresh.
 */
package im.zuber.app.controller.activitys.my;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.user.Bonuses;
import im.zuber.app.R;
import app.adapter.BonusScoreAdapter;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;

import api.ApiClient;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;
public class ScoreDetailAct extends ZuberActivity implements OnRefreshLoadMoreListener {
    public TitleBar titleBar;
    public ListView listView;
    public BonusScoreAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // When the list nears its end, load-more fires on its own and calls onLoadMore.
        refreshLayout.setEnableAutoLoadMore(true);
        adapter = new BonusScoreAdapter(this);
        listView.setAdapter(adapter);
        // 初始加载数据
        loadingLayout.showLoading();
        refreshLayout.autoRefresh();
    }

    /**
     * When refresh is true, paging is reset before the page number is read, so the request asks
     * for the adapter's first page and the response replaces the list. Otherwise the next page is
     * requested and appended.
     */
    public final void loadBonuses(boolean refresh) {
        if (refresh) {
            adapter.resetPaging();
        }
        ApiClient.getInstance()
                .getBonusService()
                .getBonuses(adapter.getNextPage())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<Bonuses>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.show(ScoreDetailAct.this, msg);
                        // Ends the refresh or load-more as failed. The third argument tells the
                        // layout whether there are no more pages, taken from the adapter's paging
                        // state.
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                    }

                    @Override
                    public void onData(PageResult<Bonuses> data) {
                        List<Bonuses> items = data.items;
                        // Paging advances before the items are applied, so hasMorePages below
                        // reflects this response.
                        adapter.advancePage(data.totalPage);
                        if (refresh) {
                            adapter.setItems(items);
                        } else {
                            adapter.addItems(items);
                        }
                        // The empty view shows only for a non-null list of size zero; a null item
                        // list falls through to showContent.
                        if (items != null && items.size() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                    }
                });
    }

    /**
     * Both a pull-to-refresh and the initial autoRefresh land here.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        this.loadBonuses(true);
    }

    /**
     * Called by auto load-more or a pull-up, and appends the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        this.loadBonuses(false);
    }
}
