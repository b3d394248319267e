/*
 * Glide target that receives a photo bitmap and fits ApartmentPhotoView's container to it. The
 * width is fixed to the given target width and the height is scaled to keep the bitmap's aspect
 * ratio. On success the bitmap is shown; on success or failure the loading bar is hidden.
 */
package com.ixsavex.agent.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget : CustomTarget<Bitmap> {

    /**
     * May be null, and then only the loading bar is touched on success.
     */
    private val layoutParams: ViewGroup.LayoutParams?
    private val targetWidth: Int
    private val photoView: ApartmentPhotoView

    internal constructor(
        layoutParams: ViewGroup.LayoutParams?,
        targetWidth: Int,
        photoView: ApartmentPhotoView
    ) {
        this.layoutParams = layoutParams
        this.targetWidth = targetWidth
        this.photoView = photoView
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val resourceWidth = resource.width
        val resourceHeight = resource.height
        Log.d("ApartmentPhotoView", "resourceWidth=$resourceWidth")
        Log.d("ApartmentPhotoView", "resourceHeight=$resourceHeight")


        layoutParams?.let {
            it.width = targetWidth
            // Multiplying before dividing keeps integer precision; e.g. 800x600 at width 1080
            // gives 600*1080/800 = 810.
            it.height = resourceHeight * targetWidth / resourceWidth
            // The layout params are reassigned so the container is laid out again with the new
            // size.
            photoView.inflate.container.layoutParams = layoutParams
            photoView.inflate.photoImage.setImageBitmap(resource)
        }

        // Hidden whether or not layoutParams was null.
        photoView.inflate.loadingBar.visibility = View.GONE
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        photoView.inflate.loadingBar.visibility = View.GONE
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
