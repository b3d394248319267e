/*
 * Builds list rows for Evaluate items, each showing the item's content and formatted creation
 * time. An inflated ItemEvaluateBinding is reused through a holder kept on the row view's tag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import app.base.PagedListAdapter

import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.app.databinding.ItemEvaluateBinding

class EvaluateListAdapter(context: Context?) : PagedListAdapter<Evaluate>(context) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val rootView: View
        val item = getItem(position)
        val holder: ViewHolder
        // A recycled row already carries its ViewHolder in its tag, so inflation happens only when
        // no row is handed back for reuse.
        if (null == convertView) {
            val binding = ItemEvaluateBinding.inflate(inflater, parent, false)
            rootView = binding.root
            holder = ViewHolder(binding)
            rootView.setTag(holder)
        } else {
            rootView = convertView
            holder = convertView.getTag() as ViewHolder
        }
        val binding = holder.binding
        binding.content.setText(item.content)
        binding.createDate.setText(item.createTimeFormat)
        return rootView
    }

    class ViewHolder(var binding: ItemEvaluateBinding)
}
