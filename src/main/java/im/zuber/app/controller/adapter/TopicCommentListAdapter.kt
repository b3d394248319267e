/*
 * Binds topic comments into recycled list rows and handles each row's actions: opening an author's
 * topics, replying, deleting and liking. getView fills a cached binding from each TopicCommentBean
 * and attaches listeners that capture that bean. Those listeners lead to showReplyDialog,
 * showDeleteConfirm or toggleLike, which call the social service. A successful like toggle updates
 * the bean and the row in place, and a successful delete removes the row. The subclass sends
 * replies through onReply.
 */
package im.zuber.app.controller.adapter

import rx.RxSchedulers
import android.content.Context
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import api.observer.DataDialogObserver
import app.base.LoadMoreListAdapter
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.dialog2.ReplyDialog
import app.util.ToastUtil
import im.zuber.android.api.params.topic.TopicLikeParamBuilder
import im.zuber.android.beans.dto.topic.TopicCommentBean
import im.zuber.android.beans.dto.user.User
import im.zuber.app.controller.activitys.topic.TopicByUidAct
import im.zuber.app.databinding.ItemFlatTopicCommentViewBinding

/// 话题的评论列表
abstract class TopicCommentListAdapter : LoadMoreListAdapter<TopicCommentBean> {

    constructor(ctx: Context?) : super(ctx)

    /**
     * Called when the reply dialog is submitted with the comment id and typed text; the adapter
     * makes no reply request itself.
     */
    abstract fun onReply(commentId: String?, content: String?)
    class ViewHolder(var binding: ItemFlatTopicCommentViewBinding)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder
        // A row is inflated only when there is no view to reuse, and otherwise the holder comes
        // back from the tag. Every field below is therefore written on both branches, or it would
        // keep the previous item's state.
        if (convertView == null) {
            val binding = ItemFlatTopicCommentViewBinding.inflate(inflater, parent, false)
            convertView = binding.root
            holder = ViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val bean = getItem(position)
        val binding = holder.binding
        // Only the first row shows the title view, so the header appears once above the list.
        if (position == 0) {
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.GONE
        }
        // If there is no author, the else branch blanks the name and avatar and clears every
        // listener. Otherwise a recycled view would still open or reply to the previous item's
        // author.
        if (bean.user != null) {
            val user = bean.user!!
            val onClickListener = View.OnClickListener { v: View? ->
                TopicByUidAct.start(
                    contextRef.get()!!,
                    user.id,
                    user.username
                )
            }
            binding.usernameView.text = user.username
            binding.imAvatarView.loadBorderedAvatar(user.avatar?.avatarUrl)
            binding.imAvatarView.setOnClickListener(onClickListener)
            binding.usernameView.setOnClickListener(onClickListener)

            // 点击评论内容回复该评论
            binding.topicContent.setOnClickListener { v ->
                showReplyDialog(
                    user,
                    bean,
                    v
                )
            }
            binding.itemLayout.setOnClickListener { v ->
                showReplyDialog(
                    user,
                    bean,
                    v
                )
            }
        } else {
            binding.usernameView.text = ""
            binding.imAvatarView.loadBorderedAvatar(null)
            binding.imAvatarView.setOnClickListener(null)
            binding.usernameView.setOnClickListener(null)
            binding.topicContent.setOnClickListener(null)
            binding.itemLayout.setOnClickListener(null)
        }

        // The quoted block appears only when this comment replies to another comment, and its text
        // is taken from replyContent.
        if (bean.replyComment != null) {
            binding.topicRawContent.text = bean.replyContent
            binding.topicRawContentLl.visibility = View.VISIBLE
        } else {
            binding.topicRawContentLl.visibility = View.GONE
        }
        binding.topicDate.text = bean.formatCreateTime
        binding.topicContent.text = bean.content

        // 显示删除按钮
        if (bean.canDelete) {
            binding.deleteBtn.visibility = View.VISIBLE
        } else {
            binding.deleteBtn.visibility = View.GONE
        }
        if (bean.isOwner) {
            binding.viewUserNameTagTx.visibility = View.VISIBLE
        } else {
            binding.viewUserNameTagTx.visibility = View.GONE
        }
        // A count of zero shows an empty label rather than "0".
        if (bean.likeCount > 0) {
            binding.like.text = bean.likeCount.toString()
        } else {
            binding.like.text = ""
        }
        binding.like.isSelected = bean.isLike
        // Listeners are reattached on each bind, so they capture the current bean and binding.
        binding.like.setOnClickListener { v -> onLikeClick(bean, binding, v) }

        // 点击删除按钮
        binding.deleteBtn.setOnClickListener { v ->
            showDeleteConfirm(
                bean,
                position,
                v
            )
        }


        return convertView
    }

    fun onLikeClick(bean: TopicCommentBean, binding: ItemFlatTopicCommentViewBinding, v: View?) {
        toggleLike(bean, binding)
    }

    fun showDeleteConfirm(bean: TopicCommentBean, position: Int, v: View?) {
        ConfirmDialog.Builder(contextRef.get())
            .setContent("确定删除？")
            .setPositiveButton("确定") { view -> deleteComment(bean, position, view) }
            .setNegativeButton("取消") { }
            .create()
    }

    /**
     * Reached only after the user confirms. On success, the row at the position captured when the
     * row was bound is removed. An API error is also shown as a toast.
     */
    fun deleteComment(bean: TopicCommentBean, position: Int, view: View?) {
        ApiClient.getInstance().iSocialService.deleteTopicComment(bean.id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<Any>() {
                override fun onData(res: Any) {
                    removeAt(position)
                }

                override fun onApiError(i: Int, msg: String) {
                    super.onApiError(i, msg)
                    ToastUtil.show(contextRef.get(), msg)
                }
            })
    }


    fun showReplyDialog(user: User, bean: TopicCommentBean, v: View?) {
        object : ReplyDialog(contextRef.get(), user.username, bean.content) {
            override fun onSubmit(content: String?) {
                onReply(bean.id, content)
            }
        }.show()
    }


    /**
     * 点赞或取消点赞
     */
    fun toggleLike(bean: TopicCommentBean, binding: ItemFlatTopicCommentViewBinding) {
        val builder = TopicLikeParamBuilder()
        builder.setCommentId(bean.id)
        // The current isLike picks the request: an unliked comment posts a like, and a liked one
        // deletes it, both by comment id.
        val likeRequest = if (!bean.isLike) ApiClient.getInstance().iSocialService.postTopicLike(builder) else {
            val socialService = ApiClient.getInstance().iSocialService
            socialService.deleteTopicLike(commentId = bean.id)
        }
        val scheduledRequest = likeRequest.compose(RxSchedulers.applySchedulers())
        val loadingDialog = LoadingDialog(contextRef.get())
        scheduledRequest.subscribe(object : DataDialogObserver<Any>(loadingDialog) {
            // The bean and row change only after the server succeeds. For example, an unliked
            // comment with count 3 shows "4" afterwards, and a liked one with count 1 drops to 0
            // and an empty label.
            override fun onData(res: Any) {
                bean.isLike = !bean.isLike
                binding.like.isSelected = bean.isLike
                if (bean.isLike) {
                    bean.likeCount = bean.likeCount + 1
                } else {
                    bean.likeCount = bean.likeCount - 1
                }
                if (bean.likeCount > 0) {
                    binding.like.text = bean.likeCount.toString()
                } else {
                    binding.like.text = ""
                }
            }

            override fun onApiError(state: Int, msg: String) {
                super.onApiError(state, msg)
                ToastUtil.show(contextRef.get(), msg)
            }
        })
    }
}
