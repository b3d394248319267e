/*
 * A header view for a room that fills itself from a RoomBean. Each constructor inflates the header
 * binding into this layout. bindRoom then writes the name, the money and a subtitle joined from
 * the layout, the square and, when present, the left text. The description is shown only when it
 * is non-empty. A video entry appears only when the room has videos, and a click on it sends their
 * source URLs to VideoPagerActivity.
 */
package im.zuber.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import im.zuber.android.beans.dto.apartment.RoomBean
import im.zuber.app.controller.activitys.commons.VideoPagerActivity
import im.zuber.app.databinding.ActivityApartmentStyleDetailHeaderBinding

/**
 * 公寓详情页里 公寓套房描述信息的头部视图
 */
class LayoutDetailHeaderView : LinearLayout {
    constructor(context: Context?) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    /**
     * Every constructor assigns this through inflateLayout, so it is set before bindRoom can run.
     * The binding is inflated with attachToRoot true, so its views become children of this layout.
     */
    lateinit var inflate: ActivityApartmentStyleDetailHeaderBinding

    private fun inflateLayout(context: Context?) {
        inflate =
            ActivityApartmentStyleDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun bindRoom(roomBean: RoomBean) {
        // 标题
        inflate.layoutName.text = roomBean.name

        // 标签
        inflate.layoutMoneyLabel.text = roomBean.money // 金额

        // For example, layout "2B", square "50m²" and an empty left give "2B·50m²". A left of "3
        // left" gives "2B·50m²,3 left".
        if (TextUtils.isEmpty(roomBean.left)) {
            inflate.layoutSubLabel.text =
                StringBuffer().append(roomBean.layout).append("·").append(roomBean.square)
        } else {
            inflate.layoutSubLabel.text =
                StringBuffer().append(roomBean.layout).append("·").append(roomBean.square).append(",")
                    .append(roomBean.left)
        }

        // 描述
        if (!TextUtils.isEmpty(roomBean.description)) {
            inflate.layoutDescription.text = roomBean.description
            inflate.layoutDescription.visibility = VISIBLE
        } else {
            inflate.layoutDescription.visibility = GONE
        }

        // 视频信息
        val videos = roomBean.videos
        // A null list and an empty list both hide the entry. The click listener is set again on
        // each bind, so it always opens the videos of the most recently bound room.
        if (videos != null && !videos.isEmpty()) {
            inflate.layoutVideoTx.setOnClickListener { v: View? ->
                // 打开视频预览Activity
                openVideoPager(roomBean, this@LayoutDetailHeaderView, v)
            }

            inflate.layoutVideoTx.visibility = VISIBLE
        } else {
            inflate.layoutVideoTx.visibility = GONE
        }
    }

    // 打开视频预览Activity
    private fun openVideoPager(room: RoomBean, view: LayoutDetailHeaderView, v: View?) {
        // Each video's src is copied in list order. The receiving activity gets them as a string
        // ArrayList under the "image_urls" key, and the activity is started from this view's
        // context.
        val videos: MutableList<String> = ArrayList()
        room.videos?.forEach {
            videos.add(it.src)
        }

        context.startActivity(Intent(
            view.context,
            VideoPagerActivity::class.java
        ).apply {
            putStringArrayListExtra("image_urls", ArrayList(videos))
        })
    }
}
