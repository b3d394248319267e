/*
 * Shows a paged list of promotion fee orders, with pull-to-refresh and load-more. onCreate wires
 * the refresh layout and the adapter, then loads the first page. loadData asks the server for the
 * adapter's nextPage, and PageCallback either replaces or appends the returned items. The adapter
 * holds the paging state that the request and the callback share, so resetPaging has to run before
 * nextPage is read.
 */
package im.zuber.app.controller.activitys.promotion

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import api.observer.DataDialogObserver
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import im.zuber.android.api.params.promotion.PromotionPayfee
import im.zuber.android.beans.PageResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.wallet.WalletActivity
import im.zuber.app.controller.adapter.promotion.PromotionPayfeeListAdapter
import im.zuber.app.databinding.ActivityPromotionPayfeeListBinding
import rx.RxSchedulers
class PromotionPayfeeListActivity : ZuberActivity(), OnLoadMoreListener, OnRefreshListener {

    private lateinit var binding: ActivityPromotionPayfeeListBinding

    private lateinit var mAdapter: PromotionPayfeeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionPayfeeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title bar's right-hand text opens the wallet screen.
        binding.titleBar.setRightText("钱包") { startActivityOf(WalletActivity::class.java) }
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)

        // 初始化recyclerview
        mAdapter = PromotionPayfeeListAdapter(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        // The first load uses refresh=true, so paging is reset before the first request is built.
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            // This must come before nextPage is read, or a pull-to-refresh would ask for the page
            // after the last one loaded.
            mAdapter.resetPaging()
        }
        // The subscription is bound to DESTROY, so the callback does not touch the binding after
        // the activity is gone.
        ApiClient.getInstance().getWalletService().getPromotionFeeOrders(mAdapter.nextPage)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(PageCallback(refresh, this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        loadData(false)
    }

    /**
     * This is a nested class rather than an inner one, so it reaches the activity through an
     * explicit reference; refresh is captured when the request is made and decides replace or
     * append.
     */
    class PageCallback(private val refresh: Boolean, private val activity: PromotionPayfeeListActivity) : DataDialogObserver<PageResult<PromotionPayfee>>() {
        // 请求完成
        override fun onData(data: PageResult<PromotionPayfee>) {
            val adapter = activity.mAdapter
            if (refresh) {
                adapter.setItems(data.items)
            } else {
                adapter.appendItems(data.items)
            }
            // Recording the total page count here is what the hasMorePages check below relies on
            // to show or hide the no-more-data footer.
            adapter.onPageLoaded(data.totalPage)

            val refreshLayout = activity.binding.refreshLayout
            refreshLayout.setNoMoreData(!adapter.hasMorePages())
            // Both indicators are finished whichever gesture started the request, so the active
            // one always stops.
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()

            // 空数据提示
            if (adapter.itemCount <= 0) {
                activity.binding.loadingLayout.showEmpty()
            } else {
                activity.binding.loadingLayout.showContent()
            }
        }

        // 发生错误
        override fun onApiError(code: Int, message: String?) {
            super.onApiError(code, message)
            ToastUtil.showToast(activity.context, message)
            // The load-more indicator is finished with a failed result.
            activity.binding.refreshLayout.finishLoadMore(false)
        }
    }
}
