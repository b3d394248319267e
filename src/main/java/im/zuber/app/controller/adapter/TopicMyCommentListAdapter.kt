/*
 * Lists one user's topic comments in recycled rows, with a read marker, the topic cover and
 * actions to reply, like, delete or open the topic. getView fills a cached binding from each
 * TopicCommentBean and attaches listeners that capture that bean and binding. Those listeners lead
 * to openTopicDetail, showReplyDialog, showDeleteConfirm or toggleLike. Like toggles and read
 * state are applied to the bean and row in place after the action, with no reload. Replies go out
 * through the subclass's onReply, which gets both the topic id and the comment id.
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
import image.GlideTransforms
import app.util.ToastUtil
import com.bumptech.glide.Glide
import im.zuber.android.api.params.topic.TopicLikeParamBuilder
import im.zuber.android.beans.dto.topic.TopicCommentBean
import im.zuber.android.beans.dto.user.User
import im.zuber.app.controller.activitys.topic.TopicByUidAct
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.databinding.ItemFlatTopicMycommentViewBinding
import navigation.IntentBuilder

/// 显示某个用户的评论
abstract class TopicMyCommentListAdapter : LoadMoreListAdapter<TopicCommentBean> {

    constructor(ctx: Context?) : super(ctx)

    /**
     * Called on reply submission with this comment's topic id, its own id and the typed text; the
     * adapter itself makes no reply request.
     */
    abstract fun onReply(topicId: String?, commentId: String?, content: String?)
    class ViewHolder(var binding: ItemFlatTopicMycommentViewBinding)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder
        // Inflates only when no view is offered for reuse, and otherwise takes the holder from the
        // tag. Every field below is set on both branches so a reused row drops the previous item's
        // values.
        if (convertView == null) {
            val binding = ItemFlatTopicMycommentViewBinding.inflate(inflater, parent, false)
            convertView = binding.root
            holder = ViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val bean = getItem(position)
        val binding = holder.binding

        // With no author, the name and avatar are blanked and the avatar, name and reply listeners
        // are cleared. Otherwise a recycled row could act on the previous item's author.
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

            // 直接点击回复按钮回复话题或评论
            binding.replyBtn.setOnClickListener { v ->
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
            binding.replyBtn.setOnClickListener(null)
        }
        // 点击跳转帖子详情页
        binding.itemLayout.setOnClickListener { v -> openTopicDetail(bean, binding, v) }

        // 红点状态显示
        if (bean.isRead) {
            binding.likeDot.visibility = View.INVISIBLE
        } else {
            binding.likeDot.visibility = View.VISIBLE
        }
        binding.topicDate.text = bean.formatCreateTime
        binding.topicContent.text = bean.content

        // The quoted block shows only for replies to another comment, using replyContent as its
        // text.
        if (bean.replyComment != null) {
            binding.topicRawContent.text = bean.replyContent
            binding.topicRawContentLl.visibility = View.VISIBLE
        } else {
            binding.topicRawContentLl.visibility = View.GONE
        }
        // The cover is loaded only when the comment carries a topic with a photo, using its small
        // image. Otherwise the view is hidden so a reused row does not show another topic's cover.
        if (bean.topic != null && bean.topic!!.photo != null) {
            Glide.with(contextRef.get()!!).load(bean.topic!!.photo!!.small)
                .transforms(GlideTransforms.create(contextRef.get()))
                .into(binding.coverImg)
            binding.coverImg.visibility = View.VISIBLE
        } else {
            binding.coverImg.visibility = View.GONE
        }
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
        // Zero likes shows an empty label instead of "0".
        if (bean.likeCount > 0) {
            binding.like.text = bean.likeCount.toString()
        } else {
            binding.like.text = ""
        }
        binding.like.isSelected = bean.isLike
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

    fun onLikeClick(
        bean: TopicCommentBean,
        binding: ItemFlatTopicMycommentViewBinding,
        v: View?
    ) {
        toggleLike(bean, binding)
    }

    fun openTopicDetail(
        bean: TopicCommentBean,
        binding: ItemFlatTopicMycommentViewBinding,
        v: View?
    ) {
        // The detail screen opens only when checkLoggedIn passes, and is given the topic id and
        // this comment's id.
        if (IntentBuilder.from(contextRef.get()).checkLoggedIn()) {
            TopicDetailActivity.start(contextRef.get()!!, bean.topicId, bean.id)
        }
        // Marked read and the dot hidden whether or not the screen opened, changing only the local
        // bean and row.
        bean.isRead = true
        binding.likeDot.visibility = View.INVISIBLE
    }

    fun showDeleteConfirm(bean: TopicCommentBean, position: Int, v: View?) {
        ConfirmDialog.Builder(contextRef.get())
            .setContent("确定删除？")
            .setPositiveButton("确定") { view -> deleteComment(bean, position, view) }
            .setNegativeButton("取消") { }
            .create()
    }

    /**
     * Runs after the user confirms. Success removes the row at the position captured at bind time,
     * and an API error is also toasted.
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
                onReply(bean.topicId, bean.id, content)
            }
        }.show()
    }


    /**
     * 点赞或取消点赞
     */
    fun toggleLike(bean: TopicCommentBean, binding: ItemFlatTopicMycommentViewBinding) {
        val builder = TopicLikeParamBuilder()
        builder.setCommentId(bean.id)
        // The current isLike selects the call: post a like when unliked, delete it when liked,
        // both keyed by comment id.
        val likeRequest = if (!bean.isLike) ApiClient.getInstance().iSocialService.postTopicLike(builder) else {
            val socialService = ApiClient.getInstance().iSocialService
            socialService.deleteTopicLike(commentId = bean.id)
        }
        val scheduledRequest = likeRequest.compose(RxSchedulers.applySchedulers())
        val loadingDialog = LoadingDialog(contextRef.get())
        scheduledRequest.subscribe(object : DataDialogObserver<Any>(loadingDialog) {
            // Applied only on success, so the row never shows a state the server refused. For
            // example, liking at count 2 gives "3", and unliking at 1 gives 0, which shows as an
            // empty label.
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

            // Besides the observer's own handling, the server message is shown as a toast, and the
            // bean and row stay unchanged.
            override fun onApiError(state: Int, msg: String) {
                super.onApiError(state, msg)
                ToastUtil.show(contextRef.get(), msg)
            }
        })
    }
}
