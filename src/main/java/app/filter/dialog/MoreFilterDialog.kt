/*
 * Presents a MoreFilterView in a full-screen dialog anchored to the bottom; the constructor flags
 * set the view's reset-for-type option and whether the room type section is shown. The binding is
 * created in onCreate, so filterView and applySearchCondition can be used only after onCreate has
 * run on the first show. Earlier access throws, because the lateinit binding is still unset. The
 * search listener is attached to the view once, during onCreate, and is also told onDismiss when
 * the title bar close is tapped.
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
import im.zuber.app.controller.filter.MoreFilterView
import im.zuber.app.databinding.DialogRoomFilterBinding

class MoreFilterDialog(context: Context, showRoomType: Boolean, showRoomRentType: Boolean) : BaseDialog2(context) {
    private var hostContext: Context = context

    private lateinit var binding: DialogRoomFilterBinding
    private var listener: MoreFilterView.OnSearchConditionViewListener? = null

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

        binding = DialogRoomFilterBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        filterView.apply {
            resetForTypeEnabled = showRoomRentType

            // GONE removes the room type section from the layout entirely, rather than leaving an
            // empty gap.
            roomTypeView.visibility = if (showRoomType) View.VISIBLE else View.GONE
            // Only a listener set before onCreate reaches the view. A later setListener changes
            // only who receives onDismiss on close.
            this@MoreFilterDialog.listener?.let {
                setOnSearchConditionViewListener(it)
            }
        }

        binding.titleBar.apply {
            // The close icon is loaded from hostContext, which setContext may replace before
            // onCreate, instead of from the dialog's own context.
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

    val filterView: MoreFilterView get() {
        return binding.moreFilterView
    }

    fun setContext(hostContext: Context) {
        this.hostContext = hostContext
    }

    fun applySearchCondition(searchCondition: SearchCondition) {
        filterView.setSearchCondition(searchCondition)
    }

    fun setListener(listener: MoreFilterView.OnSearchConditionViewListener?) {
        this.listener = listener
    }

}
