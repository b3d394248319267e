/*
 * A block of five photo slots for a room. The slot container's height is fixed at inflation from
 * the screen width. bindPhotos loads the first five photos' medium images with Glide, shows the
 * total count on the cover and sets a click that opens ApartmentPhotoDialog. The dialog field
 * holds that shared state, and it is cleared on every bind.
 */
package im.zuber.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import app.dialog2.ApartmentPhotoDialog
import im.zuber.android.beans.dto.Photo
import im.zuber.app.databinding.ViewApartmentPhotosBinding
import app.util.DensityUtil

/**
 * 公寓套房视图的图片展示视图
 * 固定 5 个图片位
 */
class RoomPhotosView : LinearLayout {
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

    lateinit var inflate: ViewApartmentPhotosBinding

    var apartmentPhotoDialog: ApartmentPhotoDialog? = null

    private fun inflateLayout(context: Context?) {
        inflate = ViewApartmentPhotosBinding
            .inflate(LayoutInflater.from(context), this, true)
        // The height is 3 plus the screen width times 200/350. A 1080-pixel screen gives 3 +
        // 617.14, truncated to 620.
        val layoutParams = inflate.container.layoutParams
        layoutParams.height =
            (3 + DensityUtil.getScreenWidth(context) * 200 / 350.0f).toInt()
        inflate.container.layoutParams = layoutParams
    }

    fun bindPhotos(photos: List<Photo>?) {
        val photoViews = arrayOf(
            inflate.photo1, inflate.photo2, inflate.photo3, inflate.photo4, inflate.photo5
        )
        // With a null list the cover keeps its current visibility and text. An empty list shows
        // "0".
        if (photos != null) {
            inflate.cover.visibility = VISIBLE
            inflate.cover.text = photos.size.toString()
        }
        // Only indices 0 to 4 are loaded. When the list has fewer than five photos, the remaining
        // slots are not touched by this call.
        photos?.forEachIndexed { index, item ->
            if (index < 5) {
                Glide.with(context).load(item.medium).centerCrop()
                    .into(photoViews[index])
            }
        }

        // show ApartmentPhotoDialog
        apartmentPhotoDialog = null
        // The listener captures this bind's list, and it replaces any listener from an earlier
        // bind.
        setOnClickListener { v: View ->
            showPhotoDialog(
                this@RoomPhotosView,
                photos,
                v
            )
        }
    }

    private fun showPhotoDialog(view: RoomPhotosView, photos: List<Photo>?, v: View) {
        // The dialog is built on the first click after each bind, with the bound list, and then
        // reused. A dialog that is already showing is not shown again.
        if (apartmentPhotoDialog == null) {
            apartmentPhotoDialog = ApartmentPhotoDialog(
                photos, view.context
            )
        }
        if (apartmentPhotoDialog!!.isShowing) return
        apartmentPhotoDialog?.show()
    }
}
