/*
 * Shows one Photo stretched to the screen width. bind shows the loading bar, asks Glide for a
 * bitmap sized by ImageUrls for that width, and hands it to a BitmapTarget. That target then
 * resizes the container, sets the image and hides the bar.
 */
package com.ixsavex.agent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.util.DensityUtil
import com.bumptech.glide.Glide
import im.zuber.android.beans.dto.Photo
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.databinding.ViewApartmentPhotoBinding
import image.ImageUrls

class ApartmentPhotoView: BaseItemBlockView<Photo> {

    lateinit var inflate: ViewApartmentPhotoBinding

    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initViews(context: Context?) {
        inflate = ViewApartmentPhotoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(data: Photo) {
        // The same width sizes the URL and is passed to the target, so the container width equals
        // the requested image width.
        val screenWidth = DensityUtil.getScreenWidth(context)
        // BitmapTarget hides this once the bitmap is ready or the load fails.
        inflate.loadingBar.visibility = View.VISIBLE
        // Passed as-is; if it is null, BitmapTarget leaves the container size and image unset.
        val layoutParams = inflate.container.layoutParams
        Glide.with(context)
            .asBitmap()
            .load(ImageUrls.sizedUrl(screenWidth, data.src))
            .into(BitmapTarget(layoutParams, screenWidth, this))
    }

}
