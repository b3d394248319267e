/*
 * Shows the current user's comments in a paged list with pull-to-refresh and load-more, and lets
 * the user reply from a row. onCreate wires the adapter and refresh listener, then
 * loadComments(true) fetches the first page. Each response stores the server's sequence in the
 * adapter, so the next load-more resumes from it. A successful reply reloads from the first page.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiClient
import rx.RxSchedulers
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import im.zuber.android.api.params.topic.TopicCommentParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicCommentBean
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.TopicMyCommentListAdapter
import im.zuber.app.databinding.ActivityMylikeListBinding
import api.observer.DataDialogObserver

/**
 * 我的评论
 */
class MyCommentAct : ZuberActivity() {
    lateinit var binding: ActivityMylikeListBinding
    lateinit var adapter: TopicMyCommentListAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMylikeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("评论")
        // The adapter is subclassed here so that its onReply hook sends the reply through this
        // activity's replyToComment.
        this.adapter = object : TopicMyCommentListAdapter(this@MyCommentAct) {
            override fun onReply(topicId: String?, replyId: String?, content: String?) {
                replyToComment(topicId, replyId, content)
            }
        }
        binding.listView.adapter = adapter
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                loadComments(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                loadComments(false)
            }
        })
        loadComments(true)
    }

    /**
     * Posts a reply to the given comment of the given topic, passing null arguments to the builder
     * as they are; the LoadingDialog is handed to the observer, and on failure the server message
     * is toasted.
     */
    fun replyToComment(topicId: String?, replyId: String?, content: String?) {
        val call = ApiClient.getInstance().adService.postTopicComment(TopicCommentParamBuilder().apply {
            setContent(content)
            setTopicId(topicId)
            setReplyId(replyId)
        }).compose(RxSchedulers.ioToMain())
        val dialog = LoadingDialog(this)
        call.subscribe(object : DataDialogObserver<Any>(dialog) {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                ToastUtil.show(this@MyCommentAct, msg)
            }

            override fun onData(result: Any) {
                ToastUtil.show(this@MyCommentAct, "已回复")
                // Reloads from the first page instead of inserting the reply locally, so the list
                // shows the server's state.
                loadComments(true)
            }
        })
    }

    /**
     * Fetches one page of comments: refresh=true starts over and replaces the list, while false
     * appends the page after the stored cursor.
     */
    fun loadComments(refresh: Boolean = true) {
        if (refresh) {
            // Must run before getCursor below, so that a refresh requests the first page and not
            // the page after the last one loaded.
            adapter.reset()
        }
        ApiClient.getInstance().getAdService().getMyCommentedTopics(adapter.getCursor())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<PageResult<TopicCommentBean>>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@MyCommentAct, msg)
                        // A failure keeps any rows already loaded on screen; only an empty list
                        // falls back to the error view.
                        if (adapter.getCount() == 0) {
                            binding.loadingLayout.showError()
                        } else {
                            binding.loadingLayout.showContent()
                        }
                        // The last argument is true when no further page is expected; it comes
                        // from the adapter because a failed call has no result.
                        finishRefresh(binding.refreshLayout, false, !adapter.hasNextPage)
                    }

                    override fun onData(result: PageResult<TopicCommentBean>) {
                        adapter.setCursor(result.sequence)
                        if (refresh) {
                            adapter.setItems(result.items)
                            if (adapter.count == 0) {
                                binding.loadingLayout.apply { setEmptyText("暂无评论"); showEmpty() }
                            } else {
                                binding.loadingLayout.showContent()
                            }
                            // Scrolls back to the top after a refresh, delayed slightly so it runs
                            // after the list has been handed the new items.
                            binding.listView.postDelayed({ binding.listView.setSelection(0) }, 10)
                        } else {
                            adapter.addItems(result.items)
                        }
                        finishRefresh(binding.refreshLayout, true, !result.hasNextPage)
                    }
                })
    }

    companion object CommentStarter {
        @kotlin.jvm.JvmStatic
        public fun launch(context: Context) {
            context.startActivity(Intent(context, MyCommentAct::class.java))
        }
    }
}
