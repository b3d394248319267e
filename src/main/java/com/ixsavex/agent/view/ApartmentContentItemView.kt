/*
 * Shows one RoomBean as a list row: photo, name, a subtitle joining layout and square with a
 * middle dot, price, and the left field. Tapping the row opens the room-style detail screen for
 * that bean's id.
 */
package com.ixsavex.agent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import im.zuber.android.beans.dto.apartment.RoomBean
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.controller.activitys.apartment.ApartmentRoomStyleDetailAct
import im.zuber.app.databinding.ViewApartmentContentItemBinding

class ApartmentContentItemView: BaseItemBlockView<RoomBean> {
    lateinit var inflate: ViewApartmentContentItemBinding
    var type: String = "edit"

    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initViews(context: Context?) {
        inflate = ViewApartmentContentItemBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * For example, layout "A" and square "30" give the subtitle "A·30".
     */
    override fun bind(roomBean: RoomBean) {
        inflate.photo.setPhoto(roomBean)
        inflate.titleText.text = roomBean.name
        inflate.subtitleText.text = roomBean.layout + "·" + roomBean.square
        inflate.priceText.text = roomBean.money
        inflate.leftText.text = roomBean.left

        // The listener is replaced on every bind, so it captures the bean bound last, and its id
        // is narrowed with toInt() before the screen is started.
        setOnClickListener {
            ApartmentRoomStyleDetailAct.start(context, roomBean.id.toInt())
        }

    }

}
