/*
 * Builds the rows of a list of likes that others left on the user's topics or comments, reusing
 * each row's view holder through the view tag. getView fills the unread dot, the liker's name and
 * avatar, the topic cover, a wording chosen by like type and the quoted content. Tapping the
 * avatar or name opens that user's topic list. Tapping the row goes through openTopicDetail, which
 * opens the topic and clears the unread state on both the item and the row.
 */
package im.zuber.app.controller.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.LoadMoreListAdapter
import com.bumptech.glide.Glide
import im.zuber.android.beans.dto.topic.MyTopicLikeBean
import im.zuber.app.controller.activitys.topic.TopicByUidAct
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.databinding.ItemFlatTopicMylikeViewBinding
import image.GlideTransforms
import navigation.IntentBuilder

class TopicMyLikeListAdapter(ctx: Context?) : LoadMoreListAdapter<MyTopicLikeBean>(ctx) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: ViewHolder
        // With no recycled row, inflate one and keep its holder in the tag, so later reuse skips
        // inflation.
        if (convertView == null) {
            val binding = ItemFlatTopicMylikeViewBinding.inflate(inflater, parent, false)
            view = binding.root
            holder = ViewHolder(binding)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        val binding = holder.binding
        // Set on every bind so a recycled row calls back with this position's item, not an earlier
        // one.
        binding.itemLayout.setOnClickListener { openTopicDetail(item, binding, it) }
        // Both branches set visibility, because a recycled row may still show the previous item's
        // dot.
        if (item.isRead) {
            binding.likeDot.visibility = View.INVISIBLE
        } else {
            binding.likeDot.visibility = View.VISIBLE
        }
        item.user?.let { user ->
            binding.usernameView.text = user.username
            binding.imAvatarView.loadBorderedAvatar(user.avatar?.avatarUrl)
            // The avatar and the name share this one handler, so both open the liker's topic list.
            val onItemClick: (View) -> Unit = {
                TopicByUidAct.start(contextRef.get()!!, user.id, user.username)
            }
            val onAvatarClick: (View) -> Unit = onItemClick
            binding.imAvatarView.setOnClickListener(onAvatarClick)
            val onUsernameClick: (View) -> Unit = onItemClick
            binding.usernameView.setOnClickListener(onUsernameClick)
        }
        // Only the small version of the topic photo is loaded; with no photo the cover is hidden
        // below instead.
        val path = item.topic?.photo
        if (path != null) {
            Glide.with(contextRef.get()!!).load(path.small)
                .transforms(GlideTransforms.create(contextRef.get()))
                .into(binding.coverImg)
            binding.coverImg.visibility = View.VISIBLE
        }
        if (null == path) {
            binding.coverImg.visibility = View.GONE
        }
        binding.topicDate.text = item.formatCreateTime
        // Only the type "comment" picks the comment wording ("liked your comment"); any other
        // type, null included, shows "liked your topic".
        binding.topicContent.text = if ("comment" == item.type) "赞了你的评论" else "赞了你的动态"
        val comment = item.comment
        // The quoted content row is shown only when the like carries a comment, and is hidden
        // otherwise.
        if (comment != null) {
            binding.topicRawContent.text = item.rawContent
            binding.topicRawContentLl.visibility = View.VISIBLE
        }
        if (null == comment) {
            binding.topicRawContentLl.visibility = View.GONE
        }
        return view
    }

    // Opens the topic for logged-in users and marks the like as read either way.
    private fun openTopicDetail(
        item: MyTopicLikeBean,
        holder: ItemFlatTopicMylikeViewBinding,
        v: View
    ) {
        if (IntentBuilder.from(contextRef.get())
                .checkLoggedIn()
        ) TopicDetailActivity.start(
            contextRef.get()!!,
            item.topicId
        )
        // Setting the flag on the item keeps the dot hidden when getView rebinds this row, since
        // getView reads isRead.
        item.isRead = true
        holder.likeDot.visibility = View.INVISIBLE
    }

    /**
     * Holds the row's binding so a recycled row can be refilled without looking its views up
     * again.
     */
    class ViewHolder(var binding: ItemFlatTopicMylikeViewBinding)
}
