/*
 * Shows a paged list of feedback for one sale, with pull-to-refresh and load-more. `loadFeedbacks`
 * asks for the adapter's next page, resetting the paging first when refreshing.
 * `FeedbackLoadCallback` then replaces or appends the items, advances the paging by the total page
 * count, ends the refresh or load-more with a no-more flag, and switches the loading layout. The
 * adapter holds all paging state and must exist before the first call to `loadFeedbacks`.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.adapter.EvaluateListAdapter
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.my.SaleFeebBackPublish
import im.zuber.app.databinding.ActivityFeedbackBinding
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.util.ToastUtil

/**
 * 租售反馈列表
 */
class SaleFeedBackListAct : ZuberActivity() {
    /**
     * Read from `EXTRA_DATA`; it is null when `start` is called without an id.
     */
    var saleId: String? = null
    lateinit var inflate:ActivityFeedbackBinding
    /**
     * Holds the items and the paging state that both `loadFeedbacks` and the callback rely on.
     */
    lateinit var mAdapter:EvaluateListAdapter

    /**
     * 加载租售反馈列表
     *
     * @param isRefresh 是否从第一页重新加载
     */
    fun loadFeedbacks(isRefresh: Boolean) {
        if (isRefresh) {
            // Resetting before reading `nextPage` makes a refresh request the first page again.
            mAdapter.resetPaging()
        }
        ApiClient.getInstance().statService.getSaleFeedbacks(mAdapter.nextPage, saleId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(FeedbackLoadCallback(isRefresh, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        saleId = intent.getStringExtra(EXTRA_DATA)
        inflate.titleBar.setRightText("写反馈") {
            SaleFeebBackPublish.start(this, saleId)
        }
        // Assigned before `loadFeedbacks(true)`, which reads this lateinit adapter.
        mAdapter = EvaluateListAdapter(this)
        inflate.listView.setAdapter(mAdapter)
        loadFeedbacks(true)
        val refreshLayout = inflate.refreshLayout
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { loadFeedbacks(true) }
        // Load-more passes false, so the new results are appended instead of replacing the list.
        refreshLayout.setOnLoadMoreListener { loadFeedbacks(false) }
    }

    /**
     * 加载回调
     */
    class FeedbackLoadCallback(private val isRefresh: Boolean, private val act: SaleFeedBackListAct) :
        DataDialogObserver<PageResult<Evaluate>>() {
        override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            ToastUtil.show(act, msg)
            act.inflate.loadingLayout.showError()
            // Ends the refresh as failed, with the no-more flag taken from the adapter's paging.
            // The error view is shown even if items were already listed.
            act.finishRefresh(act.inflate.refreshLayout, false, !act.mAdapter.hasMorePages())
        }

        override fun onData(result: PageResult<Evaluate>) {
            if (isRefresh) {
                act.mAdapter.setItems(result.items)
            } else {
                act.mAdapter.addItems(result.items)
            }
            // Advances after the items are stored, so `hasMorePages` on the next line reflects the
            // server's total page count.
            act.mAdapter.advancePage(result.totalPage)
            act.finishRefresh(act.inflate.refreshLayout, true, !act.mAdapter.hasMorePages())
            // An empty list after the load shows the error view as the empty state.
            if (act.mAdapter.count > 0) {
                act.inflate.loadingLayout.showContent()
            } else {
                act.inflate.loadingLayout.showError()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String? = null) {
            val intent = Intent(context, SaleFeedBackListAct::class.java)
                .putExtra(EXTRA_DATA, id)
            context.startActivity(intent)
        }
    }
}
