/*
 * A vertical container that inflates its binding from every constructor, so the binding exists
 * before setData is called. setData shows the update time, and for a non-empty list it installs a
 * fresh adapter whose rows are ApartmentContentItemView instances. A null or empty list only hides
 * the list view.
 */
package com.ixsavex.agent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import listadapter.BaseListAdapter
import im.zuber.android.beans.dto.apartment.RoomBean
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.databinding.ViewApartmentContentListBinding

class ApartmentContentListView : LinearLayout {

    /**
     * Assigned only by setData with a non-empty list; reading it before that throws.
     */
    lateinit var adapter: BaseListAdapter<RoomBean>
    lateinit var inflate: ViewApartmentContentListBinding

    constructor(context: Context?) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context?) {
        inflate = ViewApartmentContentListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        roomBeanList: List<RoomBean>?,
        updateTime: String?
    ) {
        inflate.updateTime.setText(updateTime)

        // Here the old adapter stays attached, merely hidden, so showing it again needs another
        // non-empty setData.
        if (roomBeanList != null && !roomBeanList.isEmpty()) {

            // A new adapter is built on every call; the previous one is dropped rather than
            // refilled.
            adapter = object : BaseListAdapter<RoomBean>(context) {
                override fun createItemView(): BaseItemBlockView<RoomBean> {
                    // Rows are built with this view's context, not the adapter's.
                    return ApartmentContentItemView(this@ApartmentContentListView.context)
                }
            }

            inflate.expandListView.adapter = adapter
            // Items are set after the adapter is attached, so the list fills from this call.
            adapter.setItems(roomBeanList)
            inflate.expandListView.visibility = View.VISIBLE
        } else {
            inflate.expandListView.visibility = View.GONE
        }

    }

}
