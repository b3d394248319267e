/*
 * Binds one RoomSee into an inflated item layout: viewing time, taker name, status text, the
 * agent's name, avatar and gender (or fixed defaults when there is no agent), and one TextView per
 * address. initViews must run before bind, since every view lookup goes through the lateinit
 * binding. styledText gives names a colored span and swaps an empty name for a fixed placeholder
 * in another color.
 */
package com.ixsavex.agent.controller.views.seekroom

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import im.zuber.android.api.params.seekroom.RoomSee
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.R
import im.zuber.app.databinding.ItemSeekRoomV2Binding

class SeekRoomV2ItemView : BaseItemBlockView<RoomSee> {


    /**
     * Set only by initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inflate: ItemSeekRoomV2Binding
    /**
     * Holds the last non-null item bound; a null bind leaves it unchanged.
     */
    var roomSee:  RoomSee? = null

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    override fun initViews(context: Context) {
        // attachToParent is true, so the layout root becomes a child of this view.
        inflate = ItemSeekRoomV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(data: RoomSee?) {
        // A null item updates nothing, so the views keep whatever the previous bind put there.
        if (data != null) {
            this.roomSee = data

            inflate.takeTimeText.text = data.formatSeeTime
            // An empty taker name is shown as the placeholder text instead of a blank.
            inflate.takerText.text = styledText(data.takerUsername)

            inflate.statusText.text = data.seeStatusSpannableString


            val agentUser = data.agentUser
            if (agentUser != null) {
                inflate.nicknameText.text = agentUser.username
                val avatar = agentUser.avatar
                // With no avatar object the avatar view keeps its previous image.
                if (avatar != null) {
                    inflate.avatarView.setAvatar(avatar.avatarUrl)
                }
                inflate.genderView.setGender(agentUser.gender)
                inflate.genderView.visibility = View.VISIBLE
            } else {
                // Passing an empty string makes styledText return the placeholder, so a missing
                // agent reads the same as a missing taker.
                inflate.nicknameText.text = styledText("")
                inflate.genderView.visibility = View.GONE
                inflate.avatarView.setAvatar(R.drawable.avatar_default)
            }

            val addressList = data.addressList

            // Cleared first so that a reused view does not pile up addresses from earlier binds.
            inflate.addressListContainer.removeAllViews()
            for (address in addressList) {
                // This local shadows the binding field, which is why the add below goes through
                // this.inflate.
                val inflate: TextView = TextView(context)
                inflate.text = address.address
                inflate.textSize = 12f
                inflate.setTextColor(Color.parseColor("#646566"))
                this.inflate.addressListContainer.addView(inflate)
            }
        }


    }

    /**
     * Example: "Li" yields "Li" with the normal color spanning 0 to 2; an empty string yields the
     * placeholder, whose span runs over its whole length.
     */
    fun styledText(field: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (TextUtils.isEmpty(field)) {
            val text = "未知"
            builder.append(text)
            val length = builder.length
            val styleSpan = ForegroundColorSpan(Color.parseColor("#C8C9CC"))
            builder.setSpan(styleSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(field)
            val styleSpan = ForegroundColorSpan(Color.parseColor("#646566"))
            builder.setSpan(styleSpan, 0, field.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

}
