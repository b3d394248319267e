/*
 * Shows each Tag's name in an inflated row, keeping the binding in the view's tag so recycled rows
 * skip inflation.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.ContextListAdapter
import im.zuber.android.beans.dto.common.Tag
import im.zuber.app.databinding.ItemTopicTagBinding

class TopicTagListAdapter(context: Context) : ContextListAdapter<Tag>(context) {
    class ViewHolder (var binding: ItemTopicTagBinding)

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        val cv: View?
        var holder: ViewHolder?
        if (view == null) {
            val binding = ItemTopicTagBinding.inflate(inflater, parent, false)
            cv = binding.root
            holder = ViewHolder(binding)
            cv?.tag = holder
        } else {
            cv = view
            // A recycled view always carries the holder stored when it was inflated, so this cast
            // matches.
            holder = cv.tag as ViewHolder
        }
        val item = getItem(position)
        holder.binding.viewTagName.text = item.name
        return cv
    }
}
