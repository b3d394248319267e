/*
 * Presents a SaleMoreFilterView in a full-screen dialog anchored to the bottom, and links it to a
 * SearchConditionListener set by the caller. The binding is created in onCreate, so filterView and
 * applySearchCondition work only after onCreate has run on the first show. Before that they throw,
 * because the lateinit binding is still unset. The title bar close dismisses the dialog and then
 * calls the listener's onDismiss.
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
import im.zuber.app.controller.filter.SaleMoreFilterView
import im.zuber.app.databinding.DialogSaleMoreFilterBinding

class SaleMoreFilterDialog(context: Context, showRoomType: Boolean, showRoomRentType: Boolean) : BaseDialog2(context) {
    private var hostContext: Context = context

    private lateinit var binding: DialogSaleMoreFilterBinding
    private var listener: SaleMoreFilterView.SearchConditionListener? = null

    private var showRoomType: Boolean = showRoomType

    private var showRoomRentType: Boolean = showRoomRentType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attributes = params
        }

        binding = DialogSaleMoreFilterBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        filterView.apply {
            // The listener is handed to the view only once, so it must be set before the first
            // show. A later setListener changes only who receives onDismiss on close.
            this@SaleMoreFilterDialog.listener?.let {
                setOnSearchConditionViewListener(it)
            }
        }

        binding.titleBar.apply {
            // The close icon is loaded from hostContext, which setContext can swap before onCreate
            // runs.
            setBackIcon(ContextCompat.getDrawable(hostContext, R.drawable.title_bar_btn_close))
            setBackButtonListener { v ->
                onCloseClick(v)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
        this.listener?.onDismiss()
    }

    fun getHostContext(): Context {
        return hostContext
    }


    val filterView: SaleMoreFilterView get() {
        return binding.saleMoreFilterView
    }

    fun setContext(hostContext: Context) {
        this.hostContext = hostContext
    }

    fun applySearchCondition(searchCondition: SearchSaleCondition) {
        filterView.setSearchCondition(searchCondition)
    }

    fun setListener(listener: SaleMoreFilterView.SearchConditionListener?) {
        this.listener = listener
    }

}
