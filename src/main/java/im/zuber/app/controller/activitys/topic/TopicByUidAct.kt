/*
 * Shows one user's topics as a paged pull-to-refresh list, with a user header above the rows and
 * an empty-hint footer below them. onCreate reads the uid and user name extras, adds the header
 * and footer to the ListView, sets the adapter, starts the header loading the user, and calls
 * loadTopics(true). Each load sends the adapter cursor with the uid; a refresh resets the adapter
 * first, and the footer is shown or hidden by whether the refreshed page holds any items. Unlike
 * the tag list, an empty refresh still shows content, with the footer hint standing in for an
 * empty page.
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
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.topic.UserTopicHeadView
import im.zuber.app.databinding.ActivityMytopicListBinding
import im.zuber.app.databinding.ViewEmptyBinding
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.TopicListAdapter
import api.ApiClient
import api.observer.DataDialogObserver

class TopicByUidAct : ZuberActivity() {
    private var uid: String? = null
    private var userName: String? = null
    lateinit var emptyLayout: View
    lateinit var userHeaderView: UserTopicHeadView
    lateinit var mAdapter: TopicListAdapter
    lateinit var inflate: ActivityMytopicListBinding

    companion object {
        @JvmStatic
        fun start(context: Context, uid: String?, username: String?) {
            // The uid goes under "EXTRA_DATA" and the name under "userName"; onCreate must read
            // the same keys.
            val intent = Intent(context, TopicByUidAct::class.java)
                .putExtra("EXTRA_DATA", uid)
                .putExtra("userName", username)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityMytopicListBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        uid = intent.getStringExtra("EXTRA_DATA")
        userName = intent.getStringExtra("userName")
        inflate.titleBar.setTitle("个人动态")


        userHeaderView = UserTopicHeadView(context)

        // 空的Footer
        val emptyBinding = ViewEmptyBinding.inflate(layoutInflater)
        // The footer is built here but stays visible until a refreshed page comes back with items
        // and hides it.
        emptyBinding.emptyHint.text = "没有动态"
        emptyBinding.line.visibility = View.VISIBLE
        emptyLayout = emptyBinding.root
        // Header and footer are added before setAdapter, which ListView required on releases
        // before API 19.
        inflate.listView.addFooterView(emptyLayout)
        userHeaderView.loadUser(uid)
        mAdapter = TopicListAdapter(this, true)
        inflate.listView.addHeaderView(userHeaderView)
        inflate.listView.adapter = mAdapter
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
     * The reset must come before the request, which reads mAdapter.cursor; a load-more skips it
     * and continues from the cursor the last page stored.
     */
    fun loadTopics(isRefresh: Boolean = true) {
        if (isRefresh) {
            mAdapter.reset()
        }
        ApiClient.getInstance().adService.getTopicsByUid(
            mAdapter.cursor,
            uid
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<PageResult<TopicBean>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@TopicByUidAct, msg)
                    // mAdapter.count counts topics only, not the header or footer, so the error
                    // page appears only when no topic has loaded.
                    if (mAdapter.count == 0) {
                        inflate.loadingLayout.showError()
                    } else {
                        inflate.loadingLayout.showContent()
                    }
                    // The failed response has no paging data, so the no-more-data flag reuses the
                    // adapter's hasNextPage from the last good page.
                    finishRefresh(
                        inflate.refreshLayout,
                        false,
                        !mAdapter.hasNextPage
                    )
                }

                override fun onData(data: PageResult<TopicBean>) {
                    // The returned sequence is kept as the cursor for the next load-more.
                    mAdapter.cursor = data.sequence
                    mAdapter.hasNextPage = data.hasNextPage
                    if (isRefresh) {
                        mAdapter.setItems(data.items)
                        // The footer hint shows on an empty refresh; a load-more never changes it,
                        // so it keeps the state set by the last refresh.
                        if (mAdapter.count == 0) {
                            emptyLayout.visibility = View.VISIBLE
                        } else {
                            emptyLayout.visibility = View.GONE
                        }
                        // Content is shown even when the refresh returned no topics, because the
                        // header and the footer hint are part of the list.
                        inflate.loadingLayout.showContent()
                        val runnable = Runnable { inflate.listView.setSelection(0) }

                        // 延迟后滚动到顶部
                        inflate.listView.postDelayed(runnable, 10)
                    } else {
                        mAdapter.addItems(data.items)
                    }
                    // The third argument is true when the page reports no next page, e.g.
                    // hasNextPage false gives true.
                    finishRefresh(
                        inflate.refreshLayout,
                        true,
                        !data.hasNextPage
                    )
                }
            })
    }
}
