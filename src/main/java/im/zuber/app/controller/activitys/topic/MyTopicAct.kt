/*
 * Shows the current user's own topics in a paged list with pull-to-refresh and load-more, plus a
 * title-bar icon that opens topic creation. Unlike the like and comment lists, it pages by page
 * number. The adapter resets its page counter on refresh, supplies the next page number for each
 * request, and advances using the total page count from each response.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import rx.RxSchedulers
import api.ApiClient
import app.adapter.TopicMyListAdapter
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityMytopicListBinding
import api.observer.DataDialogObserver

/**
 * 我的动态
 */
class MyTopicAct : ZuberActivity() {
    lateinit var binding: ActivityMytopicListBinding
    lateinit var adapter: TopicMyListAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMytopicListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setRightIcon(R.drawable.house_btn_newhouse, View.OnClickListener { TopicCreateActivity.start(this) })
        adapter = TopicMyListAdapter(this, true, true, true)
        binding.listView.adapter = adapter
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                loadTopics(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                loadTopics(false)
            }
        })
        loadTopics(true)
    }

    /**
     * Fetches one page: refresh=true resets paging first, so the request asks for the first page
     * and the result replaces the list; false appends the next page.
     */
    fun loadTopics(refresh: Boolean = true) {
        if (refresh) {
            // Must come before getNextPage below; otherwise a refresh would request the page after
            // the last one loaded.
            adapter.resetPaging()
        }
        ApiClient.getInstance().getAdService().getMyTopics(adapter.getNextPage())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<PageResult<TopicBean>>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@MyTopicAct, msg)
                        if (adapter.getCount() == 0) {
                            binding.loadingLayout.showError()
                        } else {
                            binding.loadingLayout.showContent()
                        }
                        // With no result to read, the adapter's own page state decides whether
                        // load-more stays enabled.
                        finishRefresh(binding.refreshLayout, false, !adapter.hasMorePages())
                    }

                    override fun onData(result: PageResult<TopicBean>) {
                        // Advances the page counter from this response, passing totalPage, before
                        // the items are applied.
                        adapter.advancePage(result.totalPage)
                        if (refresh) {
                            adapter.setItems(result.items)
                            // An empty first page shows the empty state with its own text instead
                            // of a blank list.
                            if (adapter.count == 0) {
                                binding.loadingLayout.apply { setEmptyText("暂无动态"); showEmpty() }
                            } else {
                                binding.loadingLayout.showContent()
                            }
                            // Returns to the top after a refresh, delayed slightly so it runs
                            // after the list receives the new items.
                            binding.listView.postDelayed({ binding.listView.setSelection(0) }, 10)
                        } else {
                            adapter.addItems(result.items)
                        }
                        // Here the end-of-list flag comes from the response, while the error path
                        // uses the adapter's hasMorePages.
                        finishRefresh(binding.refreshLayout, true, !result.hasNextPage)
                    }
                })
    }

    companion object TopicStarter {
        @kotlin.jvm.JvmStatic
        public fun launch(context: Context) {
            context.startActivity(Intent(context, MyTopicAct::class.java))
        }
    }
}
