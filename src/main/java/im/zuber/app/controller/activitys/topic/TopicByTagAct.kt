/*
 * Shows a paged, pull-to-refresh list of topics filtered by a tag passed in the intent, with a
 * title-bar button to create a topic under that tag. onCreate reads the tag, wires the adapter and
 * refresh listener, then calls loadTopics(true). Each load sends the adapter's cursor together
 * with the tag, and the response writes the next cursor, hasNextPage and the items back into the
 * adapter. A refresh resets the adapter first; a load-more reuses the cursor left by the previous
 * page.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import rx.RxSchedulers
import app.util.ToastUtil
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityMytopicListBinding
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.TopicListAdapter
import api.ApiClient
import api.observer.DataDialogObserver

class TopicByTagAct : ZuberActivity() {
    lateinit var inflate: ActivityMytopicListBinding
    lateinit var mAdapter: TopicListAdapter
    private var tag: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, tag: String?) {
            // The tag travels under the "tag" extra, the same key onCreate reads back.
            val intent = Intent(context, TopicByTagAct::class.java)
                .putExtra("tag", tag)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityMytopicListBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        tag = intent.getStringExtra("tag")
        inflate.titleBar.setTitle("#" + tag + "#")
        inflate.titleBar.setRightIcon(R.drawable.house_btn_newhouse) { view: View -> openCreate(view) }
        mAdapter = TopicListAdapter(this, true)
        inflate.listView.adapter = mAdapter

        // 设置加载loading
        inflate.loadingLayout.showLoading()

        // 设置刷新事件
        inflate.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                loadTopics(true)
            }

            override fun onLoadMore(layout: RefreshLayout) {
                loadTopics(false)
            }
        })

        // 加载topic
        loadTopics(true)
    }

    /**
     * The adapter is reset before the request because the request reads mAdapter.cursor right
     * after, so a refresh asks from the reset cursor while a load-more asks from the stored one.
     */
    fun loadTopics(isRefresh: Boolean = true) {
        if (isRefresh) {
            mAdapter.reset()
        }
        ApiClient.getInstance().adService.getTopicsByTag(
            mAdapter.cursor,
            tag
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<PageResult<TopicBean>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@TopicByTagAct, msg)
                    // The error page replaces the list only when nothing is loaded yet; otherwise
                    // the items already shown stay on screen.
                    if (mAdapter.count == 0) {
                        inflate.loadingLayout.showError()
                    } else {
                        inflate.loadingLayout.showContent()
                    }
                    // A failed response carries no paging data, so the no-more-data flag comes
                    // from the adapter's hasNextPage kept from the last successful page.
                    finishRefresh(
                        inflate.refreshLayout,
                        false,
                        !mAdapter.hasNextPage
                    )
                }

                override fun onData(data: PageResult<TopicBean>) {
                    // The returned sequence becomes the cursor that the next load-more sends.
                    mAdapter.cursor = data.sequence
                    mAdapter.hasNextPage = data.hasNextPage
                    if (isRefresh) {
                        mAdapter.setItems(data.items)
                        if (mAdapter.count == 0) {
                            inflate.loadingLayout.apply { setEmptyText("暂无动态"); showEmpty() }
                        } else {
                            inflate.loadingLayout.showContent()
                        }
                        // After a refresh, the scroll back to the first row is posted with a 10 ms
                        // delay instead of run at once.
                        val runnable = Runnable { inflate.listView.setSelection(0) }

                        // 延迟后滚动到顶部
                        inflate.listView.postDelayed(runnable, 10)
                    } else {
                        mAdapter.addItems(data.items)
                    }
                    // The third argument is the negation of hasNextPage: a page with hasNextPage
                    // false passes true here.
                    finishRefresh(
                        inflate.refreshLayout,
                        true,
                        !data.hasNextPage
                    )
                }
            })
    }

    private fun openCreate(view: View) {
        // The new topic is opened with the same tag this list was filtered by.
        TopicCreateActivity.startWithTag(this, tag)
    }
}
