/*
 * Fills a list item from one RoomDealFinish. initViews inflates the layout binding into this view,
 * and bind copies the deal's fields and its agent into the bound views. The last deal bound is
 * kept in dealFinish.
 */
package com.ixsavex.agent.controller.views.seekroom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import im.zuber.android.api.params.seekroom.RoomDealFinish
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.R
import im.zuber.app.databinding.ItemSeekfinishRoomV2Binding

/**
 * Item view showing one finished room-seek deal: the agent, the confirmation state, the rent, the
 * lessee's fee and paid state, and the address.
 */
class SeekRoomFinishV2ItemView : BaseItemBlockView<RoomDealFinish> {

    /**
     * Set only by initViews, and reading it before then throws, so bind must follow initViews.
     */
    lateinit var inflate: ItemSeekfinishRoomV2Binding
    var dealFinish: RoomDealFinish? = null

    /**
     * The constructors only forward to BaseItemBlockView, matching the standard view constructors.
     */
    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * The four-argument view constructor exists from API 21 on, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    override fun initViews(context: Context) {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        inflate = ItemSeekfinishRoomV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(data: RoomDealFinish?) {
        // A null deal changes nothing, so the views keep what they last showed.
        if (data != null) {
            this.dealFinish = data

            inflate.statusText.text = data.state
            inflate.moneyText.text = data.getMoney()
            inflate.leseeFeeText.text = data.getPaid(data.isFeePayed)
            inflate.addressText.text = data.address

            val agentUser = data.agentUser
            if (agentUser != null) {
                inflate.nicknameText.text = agentUser.username
                val avatar = agentUser.avatar
                if (avatar != null) {
                    inflate.avatarView.setAvatar(avatar.avatarUrl)
                }
                // Made visible again here because the no-agent branch hides it, and the same item
                // can be bound again with another deal.
                inflate.genderView.setGender(agentUser.gender)
                inflate.genderView.visibility = View.VISIBLE
            } else {
                // With no agent, the name is blanked, the gender is hidden and the default avatar
                // is shown.
                inflate.nicknameText.text = ""
                inflate.genderView.visibility = View.GONE
                inflate.avatarView.setAvatar(R.drawable.avatar_default)
            }
        }
    }
}
