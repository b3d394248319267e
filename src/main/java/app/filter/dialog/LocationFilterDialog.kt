/*
 * Shows a LocationFilterView in a full-screen dialog anchored to the bottom, and passes the
 * selected location to the caller's OnLocationSelectedListener. The binding is inflated at
 * construction, so filterView can be used before the first show. The dialog keeps two listeners:
 * the selection listener is looked up on every callback, while the start listener is handed to the
 * view once, during onCreate. Closing from the title bar dismisses the dialog and then calls the
 * selection listener's onDismiss.
 */
package app.filter.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.dialog.BaseDialog2
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.filter.LocationFilterView
import im.zuber.app.databinding.DialogRoomLocationFilterBinding

class LocationFilterDialog(context: Context?) : BaseDialog2(context) {
    private val binding = DialogRoomLocationFilterBinding.inflate(LayoutInflater.from(context))
    private var filterListener: LocationFilterView.OnLocationSelectedListener? = null
    private var startListener: LocationFilterView.OnLocationStartListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = params
        }

        setContentView(binding.root)

        binding.titleBar.apply {
            setBackIcon(ContextCompat.getDrawable(this@LocationFilterDialog.context, R.drawable.title_bar_btn_close))
            setBackButtonListener {
                onCloseClick(it)
            }
        }

        filterView.setOnLocaltionFilterListener(object : LocationFilterView.OnLocationSelectedListener {
            override fun onLocationSelected(result: SearchResult?) {
                filterListener?.onLocationSelected(result)
            }

            // Dismiss requests from the view are ignored, and this dialog does not close on them.
            override fun onDismiss() {
            }
        })

        // The start listener is read only here. setLocationStartListener or withStartListener must
        // therefore be called before onCreate runs on the first show; a later call changes the
        // stored field but not what the view holds.
        filterView.setLocationRoomSearchListener(startListener)
    }

    override fun show() {
        super.show()
        filterView.visibility = View.VISIBLE
    }

    private fun onCloseClick(view: View) {
        dismiss()
        filterListener?.onDismiss()
    }

    /**
     * Returns the stored start listener. It can differ from the one the view received if it was
     * replaced after onCreate.
     */
    fun getLocationStartListener(): LocationFilterView.OnLocationStartListener? {
        return startListener
    }

    val filterView: LocationFilterView get() {
        return binding.locationFilterView
    }

    fun setLocationStartListener(startListener: LocationFilterView.OnLocationStartListener?) {
        this.startListener = startListener
    }

    fun withFilterListener(locationFilterListener: LocationFilterView.OnLocationSelectedListener): LocationFilterDialog {
        this.filterListener = locationFilterListener
        return this
    }


    fun withStartListener(startListener: LocationFilterView.OnLocationStartListener): LocationFilterDialog {
        this.startListener = startListener
        return this
    }
}
