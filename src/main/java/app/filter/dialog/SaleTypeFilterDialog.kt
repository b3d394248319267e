/*
 * Shows a SaleTypeFilterView in a full-screen dialog anchored to the bottom, and forwards each
 * submitted SearchSaleCondition to the caller's TypeFilterListener. The binding is inflated in
 * onCreate, so reading filterView before the first show throws. Closing from the title bar
 * dismisses the dialog and calls the listener's onDismiss.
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
import im.zuber.android.beans.bo.SearchSaleCondition
import im.zuber.app.R
import im.zuber.app.controller.filter.SaleTypeFilterView
import im.zuber.app.databinding.DialogSaleTypeFilterBinding

class SaleTypeFilterDialog(context: Context?) : BaseDialog2(context) {
    private var listener: SaleTypeFilterView.TypeFilterListener? = null
    private lateinit var binding: DialogSaleTypeFilterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window!!.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = params
        }

        binding = DialogSaleTypeFilterBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.titleBar.apply {
            setBackIcon(ContextCompat.getDrawable(this@SaleTypeFilterDialog.context, R.drawable.title_bar_btn_close))
            setBackButtonListener { v -> onCloseClick(v) }
        }
        // The wrapper reads the listener field on each submit, so setListener takes effect whether
        // it is called before or after onCreate.
        filterView.setOnTypeFilterListener(object : SaleTypeFilterView.TypeFilterListener {
            override fun onSubmit(condition: SearchSaleCondition?) {
                listener?.onSubmit(condition)
            }

            // Dismiss requests from the view are ignored, and this dialog does not close on them.
            override fun onDismiss() {
            }
        })
    }

    /**
     * super.show runs onCreate on the first show, so the binding is ready before filterView is
     * made visible here.
     */
    override fun show() {
        super.show()
        filterView.visibility = View.VISIBLE
    }


    private fun onCloseClick(view: View) {
        dismiss()
        this.listener?.onDismiss()
    }

    val filterView: SaleTypeFilterView get() {
        return binding.saleTypeFilterView
    }

    fun setListener(listener: SaleTypeFilterView.TypeFilterListener?): SaleTypeFilterDialog {
        this.listener = listener
        return this
    }
}
