/*
 * Feeds the topic editor's tag flow layout. Each chip shows its tag text, and its delete button
 * removes that chip's position through the activity's tagAdapter, which showTags sets to this
 * adapter.
 */
package im.zuber.app.controller.activitys.topic

import android.view.LayoutInflater
import android.view.View
import im.zuber.app.databinding.ViewTopicTagSmallBinding
import im.zuber.common.views.flowlayout.FlowLayout
import im.zuber.common.views.flowlayout.TagFlowAdapter

class TopicTagAdapter(list: ArrayList<String>, private val activity: TopicCreateActivity) : TagFlowAdapter<String>(list) {

    override fun getView(parent: FlowLayout, position: Int, s: String?): View {
        val binding = ViewTopicTagSmallBinding.inflate(LayoutInflater.from(activity), parent, false)
        // The position is captured when the view is built, not when the delete button is tapped.
        binding.deleteBtn.setOnClickListener { view: View? -> activity.tagAdapter?.apply { removeItem(position) } }
        binding.viewTagName.text = s
        return binding.root
    }
}
