/*
 * Shows a paging list of invited users, with each one's invite time and how many users they
 * invited in turn. Each row gives the avatar, the username with the phone number when present, the
 * labelled time and the count. createItemViewHolder inflates the binding, and onBindViewHolder
 * fills it for each position.
 */
package im.zuber.app.controller.adapter.promotion

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.zuber.android.api.params.promotion.PromotionUser
import im.zuber.android.base.adapter.PagingRecyclerAdapter
import im.zuber.app.databinding.ItemPromotionUserListBinding

class PromotionUserListAdapter(context: Context) :
    PagingRecyclerAdapter<PromotionUserListAdapter.ViewHolder, PromotionUser>(context) {

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemPromotionUserListBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item: PromotionUser = getItem(position)
        // Reads the avatar URL through user and avatar without null checks, so both must be
        // present on every item.
        holder.binding.itemPromotionUserListAvatar.setAvatar(item.user.avatar.avatarUrl)
        // The phone number is added in parentheses only when it is non-empty. For example, "a"
        // with "123" shows "a(123)", and with no phone it shows "a".
        holder.binding.itemPromotionUserListName.text =
            item.user.username + if (TextUtils.isEmpty(item.user.phone)) "" else "(" + item.user.phone + ")"
        holder.binding.itemPromotionUserListTime.text = "邀请时间：" + item.formatCreateTime
        // Wraps level1UserCount in the text "invited N people". For example, a count of 3 shows
        // "邀请3人".
        holder.binding.itemPromotionUserListCount.text = "邀请" + item.level1UserCount + "人"
    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(inflater: ItemPromotionUserListBinding) :
        RecyclerView.ViewHolder(inflater.root) {
        var binding: ItemPromotionUserListBinding

        init {
            binding = inflater
        }
    }

}
