/*
 * Hosts an ApartmentTypeFilterView in a full-screen dialog anchored to the bottom, and forwards
 * the condition it applies to a listener set by the caller. The binding is inflated when the
 * dialog is constructed, so filterView can be configured before the first show. onCreate sizes the
 * window, installs the layout and wires the title bar close button and the view's callbacks.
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
import im.zuber.android.beans.bo.SearchCondition
import im.zuber.app.R
import im.zuber.app.controller.filter.ApartmentTypeFilterView
import im.zuber.app.databinding.DialogApartmentTypeFilterBinding

class ApartmentTypeFilterDialog(context: Context?) : BaseDialog2(context) {
    private val binding = DialogApartmentTypeFilterBinding.inflate(LayoutInflater.from(context))
    private var listener: ApartmentTypeFilterView.ApartmentTypeFilterListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The attributes are edited and then assigned back, because the window applies the new
        // size and gravity only when they are set.
        window!!.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = params
        }

        setContentView(binding.root)

        binding.titleBar.apply {
            setBackIcon(ContextCompat.getDrawable(this@ApartmentTypeFilterDialog.context, R.drawable.title_bar_btn_close))
            setBackButtonListener {
                onCloseClick(it)
            }
        }

        // The listener field is read each time a callback fires, so a listener set after onCreate
        // still receives results.
        filterView.setOnTypeFilterListener(
            object : ApartmentTypeFilterView.ApartmentTypeFilterListener {
                // A dismiss requested by the view only closes the dialog. Unlike the title bar
                // close, it does not reach the caller's onDismiss.
                override fun onDismiss() {
                    this@ApartmentTypeFilterDialog.dismiss()
                }

                override fun onApply(condition: SearchCondition?) {
                    this@ApartmentTypeFilterDialog.listener?.onApply(condition)
                }
            }
        )
    }

    override fun show() {
        super.show()
        filterView.visibility = View.VISIBLE
    }

    private fun onCloseClick(view: View) {
        dismiss()
        listener?.onDismiss()
    }

    val filterView: ApartmentTypeFilterView get() {
        return binding.filterTypeView
    }

    fun setListener(listener: ApartmentTypeFilterView.ApartmentTypeFilterListener?): ApartmentTypeFilterDialog {
        this.listener = listener
        return this
    }
}
