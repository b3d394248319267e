/*
 * Shows a paging list of payment records, each row giving the subject, the creation time and the
 * paid amount in yuan. createItemViewHolder inflates a row binding into a ViewHolder, and
 * onBindViewHolder fills it from the item at that position.
 */
package im.zuber.app.controller.adapter.promotion

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.TextHelper
import im.zuber.android.api.params.promotion.PromotionPayfee
import im.zuber.android.base.adapter.PagingRecyclerAdapter
import im.zuber.app.databinding.ItemPromotionPayfeeListBinding

class PromotionPayfeeListAdapter(context: Context) :
    PagingRecyclerAdapter<PromotionPayfeeListAdapter.ViewHolder, PromotionPayfee>(context) {

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemPromotionPayfeeListBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class binding runs first, and the row's fields are then filled from this
        // position's item.
        super.onBindViewHolder(holder, position)
        val item: PromotionPayfee = getItem(position)
        holder.binding.itemPromotionPayfeeListName.text = item.subject
        holder.binding.itemPromotionPayfeeListTime.text = item.formatCreateTime
        // The amount is formatted by TextHelper.flexibleFormat, and the yuan unit is appended as
        // text after the number.
        holder.binding.itemPromotionPayfeeListAmount.text =
            TextHelper.flexibleFormat.format(item.paymentAmount) + "元"
    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(inflater: ItemPromotionPayfeeListBinding) :
        RecyclerView.ViewHolder(inflater.root) {
        var binding: ItemPromotionPayfeeListBinding

        init {
            binding = inflater
        }
    }

}
