/*
 * Shows the topics the current user liked in a paged list, loaded by cursor like the comment list.
 * Each refresh that returns a non-empty page records the first row's id in likeId. Both the
 * title-bar back button and the system back key send readAllLikes with that id before the screen
 * closes.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import rx.RxSchedulers
import api.ApiClient
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import im.zuber.android.api.params.topic.TopicLikeParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.MyTopicLikeBean
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.TopicMyLikeListAdapter
import im.zuber.app.databinding.ActivityMylikeListBinding
import api.observer.DataDialogObserver

/**
 * 我的赞
 */
class MyLikeAct : ZuberActivity() {
    lateinit var binding: ActivityMylikeListBinding
    /**
     * Id of row 0 after the latest non-empty refresh; it stays null until such a refresh arrives,
     * and load-more never changes it.
     */
    var likeId: String? = null
    lateinit var adapter: TopicMyLikeListAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMylikeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("赞")
        // Calling finish directly does not go through onBackPressed, so this listener must call
        // cancelLike itself first.
        binding.titleBar.setBackButtonListener(View.OnClickListener {
            cancelLike()
            finish()
        })
        adapter = TopicMyLikeListAdapter(this)
        binding.listView.adapter = adapter
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                loadLikes(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                loadLikes(false)
            }
        })
        loadLikes(true)
    }

    public override fun onBackPressed() {
        cancelLike()
        super.onBackPressed()
    }

    /**
     * Sends readAllLikes for likeId without waiting for the result: it is scheduled with
     * RxSchedulers.background and handled by CancelLikeCallback, which ignores returned data, so
     * the activity can finish right away.
     */
    fun cancelLike() {
        ApiClient.getInstance().getAdService().readAllLikes(TopicLikeParamBuilder().apply {
            setLikeId(likeId)
        }).compose(RxSchedulers.background()).subscribe(CancelLikeCallback())
    }

    /**
     * Uses the same cursor paging as the comment list: a refresh resets the adapter before its
     * cursor is read, and load-more appends after the stored sequence.
     */
    fun loadLikes(refresh: Boolean = true) {
        if (refresh) {
            adapter.reset()
        }
        ApiClient.getInstance().getAdService().getMyLikedTopics(adapter.getCursor())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<PageResult<MyTopicLikeBean>>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@MyLikeAct, msg)
                        // A failure leaves loaded rows visible and shows the error view only when
                        // nothing is loaded.
                        if (adapter.getCount() == 0) {
                            binding.loadingLayout.showError()
                        } else {
                            binding.loadingLayout.showContent()
                        }
                        finishRefresh(binding.refreshLayout, false, !adapter.hasNextPage)
                    }

                    override fun onData(result: PageResult<MyTopicLikeBean>) {
                        adapter.setCursor(result.sequence)
                        if (refresh) {
                            adapter.setItems(result.items)
                            if (adapter.count == 0) {
                                binding.loadingLayout.apply { setEmptyText("暂无数据"); showEmpty() }
                            } else {
                                // Records row 0's id, which cancelLike sends when the user leaves.
                                likeId = adapter.getItem(0).id
                                binding.loadingLayout.showContent()
                            }
                            // Scrolls to the top after a refresh, delayed slightly so it runs
                            // after the list has the new rows.
                            binding.listView.postDelayed({ binding.listView.setSelection(0) }, 10)
                        } else {
                            adapter.addItems(result.items)
                        }
                        finishRefresh(binding.refreshLayout, true, !result.hasNextPage)
                    }
                })
    }

    companion object LikeStarter {
        @kotlin.jvm.JvmStatic
        public fun launch(context: Context) {
            context.startActivity(Intent(context, MyLikeAct::class.java))
        }
    }
}
