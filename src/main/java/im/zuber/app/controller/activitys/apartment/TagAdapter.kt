/*
 * Flow-layout adapter that turns each string into a tag view inflated from
 * ViewApartmentTagBinding. ApartmentDetailActivity uses it for comma-split apartment tags.
 */
package im.zuber.app.controller.activitys.apartment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import im.zuber.app.databinding.ViewApartmentTagBinding
import im.zuber.common.views.flowlayout.FlowLayout
import im.zuber.common.views.flowlayout.TagFlowAdapter

internal class TagAdapter(list: List<String?>?, private val activity: ApartmentDetailActivity) : TagFlowAdapter<String?>(list) {
    override fun getView(parent: FlowLayout, position: Int, tag: String?): View {
        // Inflated without attaching to the parent; the root is returned as the tag view.
        val binding: ViewApartmentTagBinding = ViewApartmentTagBinding.inflate(LayoutInflater.from(activity), parent, false)
        val tagView: TextView = binding.tagName
        tagView.text = tag
        return binding.root
    }
}
