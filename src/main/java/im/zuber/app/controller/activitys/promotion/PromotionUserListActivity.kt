/*
 * Shows a paged list of first-level promotion friends, with pull-to-refresh and load-more.
 * onCreate wires the refresh layout and adapter, then starts the first load. onRefresh and
 * onLoadMore both go through loadData, which asks the wallet service for the adapter's next page.
 * PageLoadCallback then replaces or appends the items, updates the adapter's paging and the
 * no-more-data flag, and switches between the empty and content states. It also shows the total
 * friend count. The adapter holds all paging state, so loadData and the callback must both read
 * it.
 */
package im.zuber.app.controller.activitys.promotion

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import rx.RxSchedulers
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import im.zuber.android.api.params.promotion.PromotionPageResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.promotion.PromotionUserListAdapter
import im.zuber.app.databinding.ActivityPromotionUserListBinding
import api.ApiClient
import api.observer.DataDialogObserver

class PromotionUserListActivity : ZuberActivity(), OnRefreshListener, OnLoadMoreListener {
    lateinit var binding: ActivityPromotionUserListBinding
    lateinit var mAdapter: PromotionUserListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("一级好友")

        binding.refreshLayout.also {
            it.setOnLoadMoreListener(this)
            it.setOnRefreshListener(this)
            it.setEnableRefresh(true)
            it.setEnableLoadMore(true)
        }

        mAdapter = PromotionUserListAdapter(this)
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            it.adapter = mAdapter
        }

        loadData(true)
    }

    /**
     * 加载数据
     *
     * @param reset true刷新
     */
    private fun loadData(reset: Boolean) {
        // Paging is reset before nextPage is read, so a refresh requests the page that follows the
        // reset rather than the page after the last one loaded.
        if (reset) {
            mAdapter.resetPaging()
        }
        val walletService = ApiClient.getInstance().walletService
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so the
        // callback does not touch the views of a destroyed activity.
        walletService.getPromotionUsers(mAdapter.nextPage)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(PageLoadCallback(this, reset))
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        loadData(false)
    }

    /**
     * Each request gets its own callback carrying isRefresh. The response therefore knows whether
     * to replace or append, even if another load starts before it returns.
     */
    private class PageLoadCallback(
            private val activity: PromotionUserListActivity,
            private val isRefresh: Boolean
    ) : DataDialogObserver<PromotionPageResult>() {
        override fun onData(data: PromotionPageResult) {
            if (isRefresh) {
                activity.mAdapter.setItems(data.items)
            } else {
                activity.mAdapter.appendItems(data.items)
            }

            // onPageLoaded runs before hasMorePages is read, so the no-more-data flag reflects the
            // page just received.
            activity.mAdapter.onPageLoaded(data.totalPage)
            activity.binding.refreshLayout.also {
                it.setNoMoreData(!activity.mAdapter.hasMorePages())
                it.finishLoadMore()
                it.finishRefresh()
            }

            activity.binding.also {
                // The check uses the adapter's whole item count, not this page. An empty load-more
                // page after earlier items still shows content.
                if (activity.mAdapter.itemCount <= 0) {
                    it.loadingLayout.showEmpty()
                } else {
                    it.loadingLayout.showContent()
                }
                // The count's parent container is made visible only here, after a successful
                // response.
                it.totalCountText.parent.let {
                    it as ViewGroup
                    it.visibility = View.VISIBLE
                }
                it.totalCountText.text = "各级好友总数：${data.totalChildUserCount}人"
            }
        }

        override fun onApiError(code: Int, message: String?) {
            super.onApiError(code, message)
            ToastUtil.show(activity.context, message)

            // Only the load-more indicator is finished here, with false marking the load as
            // failed.
            activity.binding.refreshLayout.finishLoadMore(false)
        }
    }
}
