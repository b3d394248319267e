/*
 * Shows one topic with its paged comments and lets the user reply, delete or share it. The static
 * start method puts the topic id and an optional cid into the intent, and onCreate reads them
 * back. onCreate also builds a header view for the topic, a hidden empty-hint footer and the
 * comment adapter. The topic and its comments are fetched separately. loadTopic stores its result
 * in topic, which the delete, reply and share actions read. loadComments pages through the
 * adapter's cursor. Pull-to-refresh, load-more, posting from the header and replying each re-run
 * both loads.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import rx.RxSchedulers
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.api.params.topic.TopicCommentParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.android.beans.dto.topic.TopicCommentBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.TopicCommentListAdapter
import im.zuber.app.controller.views.topic.ItemTopicView
import im.zuber.app.databinding.ActivityTopicDetailBinding
import im.zuber.app.databinding.ViewEmptyBinding
import ui.share.ShareDialog

class TopicDetailActivity : ZuberActivity() {

    var extraValue: String? = null
    /**
     * Topic id from the "EXTRA_DATA" extra, sent as the id to both the topic request and the
     * comment request.
     */
    var extraData: String? = null
    /**
     * Optional key sent only with the topic-detail request; it is null when start is called
     * without it.
     */
    var cid: String? = null
    lateinit var binding: ActivityTopicDetailBinding

    /**
     * The share dialog most recently built by showMoreMenu, replaced on each tap.
     */
    var helper: ShareDialog? = null

    lateinit var commentAdapter: TopicCommentListAdapter
    lateinit var itemTopicView: ItemTopicView
    private lateinit var emptyLayout: LinearLayout

    /**
     * Null until the first loadTopic succeeds; delete and reply made before then pass a null topic
     * id.
     */
    var topic: TopicBean? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        extraData = intent.getStringExtra("EXTRA_DATA")
        cid = intent.getStringExtra("cid")
        itemTopicView = ItemTopicView(this)
        // After the header posts a comment, the topic and the comment list are reloaded, the list
        // from its first page.
        itemTopicView.mCommentCallback = object : ItemTopicView.CommentCallback {
            override fun onCommentPosted() {
                loadTopic(extraData, cid)
                loadComments(extraData, true)
            }
        }
        // The header and footer are added before setAdapter because older Android versions reject
        // addHeaderView once a ListView has an adapter.
        binding.listView.addHeaderView(itemTopicView)
        val emptyBinding: ViewEmptyBinding = ViewEmptyBinding.inflate(layoutInflater)
        emptyBinding.emptyHint.setText("还没有评论")
        // The footer holds the empty hint and is shown only when a refresh returns zero comments.
        binding.listView.addFooterView(emptyBinding.getRoot().also {
            emptyLayout = it
        })
        emptyLayout.setVisibility(View.GONE)
        // This adapter subclass forwards each reply to replyComment with the current topic id, and
        // commentAdapter keeps it for cursor and item updates.
        binding.listView
            .setAdapter(object : TopicCommentListAdapter(this) {
                override fun onReply(replyId: String?, content: String?) {
                    replyComment(topic?.id, replyId, content)
                }
            }.also {
                commentAdapter = it
            })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                loadTopic(extraData, cid)
                loadComments(extraData, true)
            }

            // Load-more re-fetches the topic as well, then appends the next comment page (refresh
            // = false).
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                loadTopic(extraData, cid)
                loadComments(extraData, false)
            }
        })
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // The loading state stays up until a loadTopic succeeds and calls showContent; comment
        // results never clear it.
        binding.loadingLayout.showLoading()
        loadTopic(extraData, cid)
        loadComments(extraData, true)
        binding.titleBar.setRightIcon(R.drawable.title_bar_icon_more) {
            showMoreMenu()
        }
        // Deleting asks for confirmation first; only the positive button calls deleteTopic.
        itemTopicView.setOnDeleteClickListener {
            ConfirmDialog.Builder(this)
                .setContent("确定删除？")
                .setPositiveButton("确定") {
                    deleteTopic()
                }
                .setNegativeButton("取消") {
                }
                .create()
        }
    }

    /**
     * Sends a delete for the loaded topic's id; on success the activity finishes, and on an API
     * error the message is toasted after the base handling.
     */
    private fun deleteTopic() {
        val adService = ApiClient.getInstance().getAdService()
        adService.deleteTopic(topic?.id)
            .compose(RxSchedulers.mainThread())
            .subscribe(object : DataDialogObserver<Any>() {
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.show(this@TopicDetailActivity, message)
                }

                override fun onData(res: Any) {
                    finish()
                }
            })
    }

    /**
     * The LoadingDialog is handed to the observer for this request; on success a toast appears and
     * both the topic and the comments reload from the first page.
     */
    fun replyComment(topicId: String?, replyId: String?, content: String?) {
        val paramBean: TopicCommentParamBuilder = TopicCommentParamBuilder()
        paramBean.setContent(content)
        paramBean.setTopicId(topicId)
        paramBean.setReplyId(replyId)
        val dialog = LoadingDialog(this)
        val adService = ApiClient.getInstance().getAdService()
        adService.postTopicComment(paramBean)
            .compose(RxSchedulers.mainThread())
            .subscribe(object : DataDialogObserver<Any>(dialog) {
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.show(this@TopicDetailActivity, message)
                }

                override fun onData(res: Any) {
                    ToastUtil.show(this@TopicDetailActivity, "已回复")
                    loadTopic(extraData, cid)
                    loadComments(extraData, true)
                }
            })
    }

    /**
     * Comment paging works like this: a refresh resets the adapter so getCursor gives the starting
     * cursor, and each response's sequence is saved as the next cursor. For example, a refresh
     * fetches page one and stores its sequence. The next load-more sends that sequence and appends
     * the returned items.
     */
    fun loadComments(id: String?, refresh: Boolean) {
        if (refresh) {
            commentAdapter.reset()
        }
        val adService = ApiClient.getInstance().getAdService()
        adService.getTopicComments(id, commentAdapter.getCursor())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.mainThread())
            .subscribe(object : DataDialogObserver<PageResult<TopicCommentBean>>() {
                override fun onData(result: PageResult<TopicCommentBean>) {
                    commentAdapter.setCursor(result.sequence)
                    if (refresh) {
                        commentAdapter.setItems(result.items)
                        // Only the refresh path updates the empty footer, so load-more results
                        // never change its visibility.
                        val count = commentAdapter.getCount()
                        if (count == 0) {
                            emptyLayout.setVisibility(View.VISIBLE)
                        } else {
                            emptyLayout.setVisibility(View.GONE)
                        }
                        // Delaying the scroll by 10 ms lets the list lay out the new items before
                        // it jumps back to the header.
                        binding.listView.postDelayed({
                            binding.listView.setSelection(0)
                        }, 10)
                    } else {
                        commentAdapter.addItems(result.items)
                    }
                    // Both refresh and load-more end here; the last argument is true only when the
                    // server reports no further page.
                    finishRefresh(binding.refreshLayout, true, !result.hasNextPage)
                }

                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.show(this@TopicDetailActivity, message)
                    finishRefresh(binding.refreshLayout, false, false)
                }
            })
    }

    /**
     * 加载topic数据
     */
    private fun loadTopic(uid: String?, cid: String?) {
        // Called with extraData as uid together with the intent's cid.
        val adService = ApiClient.getInstance().getAdService()
        adService.getTopicDetail(uid, cid)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.mainThread())
            .subscribe(object : DataDialogObserver<TopicBean>() {
                override fun onData(result: TopicBean) {
                    binding.loadingLayout.showContent()
                    // The stored topic supplies the id for delete, reply and the share dialog.
                    topic = result
                    itemTopicView.setData(result, false, true)
                }

                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.show(this@TopicDetailActivity, message)
                }
            })
    }

    private fun showMoreMenu() {
        // The menu does nothing until a topic has loaded.
        val topic = this.topic ?: return
        helper = ShareDialog.createTopic(this, topic)
        // The share dialog shows the Weixin friend button, copy and accuse, and hides the timeline
        // button.
        helper?.showWeixinButton()
        helper?.hideWeixinTimelineButton()
        helper?.showAccuseButton()
        helper?.showCopyView()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?, cid: String? = null) {
            val intent = Intent(context, TopicDetailActivity::class.java)
                .putExtra("EXTRA_DATA", id)
                .putExtra("cid", cid)
            context.startActivity(intent)
        }
    }

}
