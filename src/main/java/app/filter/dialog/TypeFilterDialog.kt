/*
 * Shows a TypeFilterView in a full-screen dialog anchored to the bottom, and forwards each changed
 * SearchCondition to the caller's SearchConditionListener. The binding is inflated in onCreate, so
 * reading filterView before the first show throws. Closing from the title bar dismisses the dialog
 * and calls the listener's onDismiss.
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
import im.zuber.app.controller.filter.TypeFilterView
import im.zuber.app.databinding.DialogRoomTypeFilterBinding

class TypeFilterDialog(context: Context?) : BaseDialog2(context) {
    private var listener: TypeFilterView.SearchConditionListener? = null
    private lateinit var binding: DialogRoomTypeFilterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window!!.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = params
        }

        binding = DialogRoomTypeFilterBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.titleBar.apply {
            setBackIcon(ContextCompat.getDrawable(this@TypeFilterDialog.context, R.drawable.title_bar_btn_close))
            setBackButtonListener { v -> onCloseClick(v) }
        }
        // The wrapper reads the listener field on each change, so setListener takes effect whether
        // it is called before or after onCreate.
        filterView.setOnTypeFilterListener(object : TypeFilterView.SearchConditionListener {
            override fun onSearchConditionChanged(condition: SearchCondition?) {
                listener?.onSearchConditionChanged(condition)
            }

            // Dismiss requests from the view are ignored, and this dialog does not close on them.
            override fun onDismiss() {
            }
        })
    }

    /**
     * super.show runs onCreate on the first show, so the binding is ready when filterView is made
     * visible.
     */
    override fun show() {
        super.show()
        filterView.visibility = View.VISIBLE
    }


    private fun onCloseClick(view: View) {
        dismiss()
        listener?.onDismiss()
    }

    val filterView: TypeFilterView get() {
        return binding.typeFilterView
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    fun setListener(listener: TypeFilterView.SearchConditionListener?): TypeFilterDialog {
        this.listener = listener
        return this
    }
}
