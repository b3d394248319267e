/*
 * Inflates a full-screen layout with a photo list and a close button, and fills the list through a
 * BaseListAdapter whose rows are ApartmentPhotoView. A null photo list shows as empty.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.ixsavex.agent.view.ApartmentPhotoView
import im.zuber.android.beans.dto.Photo
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.R
import im.zuber.app.databinding.DialogApartmentPhotoBinding
import listadapter.BaseListAdapter

/**
 * Full-screen list of an apartment's photos, each at screen width; the close button dismisses it.
 */
class ApartmentPhotoDialog(private val photos: List<Photo>?, context: Context) :
    AppCompatDialog(context, R.style.AppDialogFullScreen) {

    /**
     * Assigned in onCreate; reading it before show() throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogApartmentPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogApartmentPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView so the window is stretched to fill the screen in both
        // directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.closeButton.setOnClickListener { dismiss() }
        val adapter = object : BaseListAdapter<Photo>(context) {
            override fun createItemView(): BaseItemBlockView<Photo> = ApartmentPhotoView(context)
        }
        binding.photoList.adapter = adapter
        // Null becomes an empty list, so the adapter always gets a list.
        adapter.setItems(photos ?: ArrayList())
    }
}
