/*
 * Shows a paged list of promotion clicks using a pull-to-refresh layout. The adapter holds the
 * paging state: loadData resets it on refresh, reads nextPage for the request, and PageCallback
 * reports totalPage back to it. A refresh replaces the list and a load-more appends to it. The
 * layout's no-more-data flag comes from the adapter's hasMorePages. Requests are bound to the
 * activity's DESTROY event, so results are not delivered after the activity is destroyed.
 */
package im.zuber.app.controller.activitys.promotion

import rx.RxSchedulers
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import api.observer.DataDialogObserver
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import im.zuber.android.api.params.promotion.PromotionUser
import im.zuber.android.beans.PageResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.promotion.PromotionUserClickListAdapter
import im.zuber.app.databinding.ActivityPromotionUserListBinding

class PromotionUserClickListActivity : ZuberActivity(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: ActivityPromotionUserListBinding

    private lateinit var adapter: PromotionUserClickListAdapter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPromotionUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("有效点击")
        binding.refreshLayout.apply {
            setOnRefreshListener(this@PromotionUserClickListActivity)
            setOnLoadMoreListener(this@PromotionUserClickListActivity)
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
        // The adapter has to exist before loadData, which reads its paging state.
        adapter = PromotionUserClickListAdapter(this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PromotionUserClickListActivity)
            setHasFixedSize(true)
            adapter = this@PromotionUserClickListActivity.adapter
        }
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Resets first so that nextPage below asks for the first page again instead of the
            // next one.
            adapter.resetPaging()
        }
        val api = ApiClient.getInstance()
        val observable = api
            .walletService
            .getPromotionClicks(adapter.nextPage)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
        observable.subscribe(PageCallback(isRefresh, this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        loadData(false)
    }

    /**
     * A nested class that holds the activity explicitly. It is created per request with that
     * request's refresh flag, so each response knows whether to replace or append.
     */
    class PageCallback(
        private val refresh: Boolean,
        private val activity: PromotionUserClickListActivity
    ) : DataDialogObserver<PageResult<PromotionUser>>() {
        override fun onApiError(i: Int, msg: String?) {
            super.onApiError(i, msg)
            ToastUtil.showMessage(activity.context, msg)
            // Marks the load-more as failed so the layout can try again.
            activity.binding.refreshLayout.finishLoadMore(false)
        }

        override fun onData(t: PageResult<PromotionUser>) {
            if (refresh) {
                // On refresh the page replaces the existing items; otherwise it is appended after
                // them.
                activity.adapter.items = t.items
            } else {
                activity.adapter.appendItems(t.items)
            }
            // Paging must be updated before hasMorePages is checked. For example, with a totalPage
            // of 1 the check turns on no-more-data and load-more stops.
            activity.adapter.onPageLoaded(t.totalPage)
            val binding = activity.binding
            val refreshLayout = binding.refreshLayout
            refreshLayout.setNoMoreData(!activity.adapter.hasMorePages())
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // Goes by the adapter's total count, so an empty appended page after earlier items
            // still shows the content.
            if (activity.adapter.itemCount <= 0) {
                binding.loadingLayout.showEmpty()
            } else {
                binding.loadingLayout.showContent()
            }
        }
    }
}
