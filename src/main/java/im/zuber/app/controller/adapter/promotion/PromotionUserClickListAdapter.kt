/*
 * Shows a paging list of promoted users with the time each one clicked, one row per user. Each row
 * gives the avatar, the username with the phone number when there is one, and a labelled click
 * time. createItemViewHolder inflates the binding, and onBindViewHolder fills it for each
 * position.
 */
package im.zuber.app.controller.adapter.promotion

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.zuber.android.api.params.promotion.PromotionUser
import im.zuber.android.base.adapter.PagingRecyclerAdapter
import im.zuber.app.databinding.ItemPromotionUserClickListBinding

class PromotionUserClickListAdapter(context: Context) :
    PagingRecyclerAdapter<PromotionUserClickListAdapter.ViewHolder, PromotionUser>(context) {

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemPromotionUserClickListBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item: PromotionUser = getItem(position)
        // Reads the avatar URL through user and avatar without null checks, so both must be
        // present on every item.
        holder.binding.itemPromotionUserListAvatar.setAvatar(item.user.avatar.avatarUrl)
        // The phone number is added in parentheses only when it is non-empty. For example, user
        // "a" with phone "123" shows "a(123)", and a null or empty phone shows just "a".
        holder.binding.itemPromotionUserListName.text =
            item.user.username + if (TextUtils.isEmpty(item.user.phone)) "" else "(" + item.user.phone + ")"
        // The label reads "click time:" and is put in front of the formatted creation time.
        holder.binding.itemPromotionUserListTime.text = "点击时间：" + item.formatCreateTime
    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(inflater: ItemPromotionUserClickListBinding) :
        RecyclerView.ViewHolder(inflater.root) {
        var binding: ItemPromotionUserClickListBinding

        init {
            binding = inflater
        }
    }

}
