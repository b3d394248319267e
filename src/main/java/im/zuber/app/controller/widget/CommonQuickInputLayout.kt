/*
 * A LinearLayout that shows a row of tappable shortcut texts and an enter button, and reports taps
 * to one OnTextClickListener. Every constructor runs initView, which inflates the binding and
 * wires btn_enter to onFinish. setData rebuilds the item views from a list of strings, and tapping
 * an item passes its text to onItemSelected. attachKeyboardListener lets keyboard events from
 * KeyboardUtil show or hide the whole layout.
 */
package im.zuber.app.controller.widget

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import app.util.KeyboardUtil
import im.zuber.app.R
import im.zuber.app.databinding.ViewQuickAddressInputLayoutBinding

/**
 * 快捷输入布局
 */
class CommonQuickInputLayout : LinearLayout {
    /**
     * May stay null; taps on items or on the enter button then do nothing.
     */
    private var listener: OnTextClickListener? = null
    var inflate: ViewQuickAddressInputLayoutBinding? = null
    /**
     * One listener is shared by every item view; onItemClick reads the text from the clicked view,
     * so no state is kept per item.
     */
    private val clickListener = OnClickListener { v -> onItemClick(v) }

    constructor(context: Context?) : super(context) {
        initView()
    }

    private fun onItemClick(view: View) {
        if (listener != null) {
            // The cast holds for items because setData attaches clickListener only to the
            // AppCompatTextView instances it creates.
            val text = (view as TextView).text
            listener!!.onItemSelected(text.toString())
        }
    }

    private fun onFinishClick(view: View) {
        if (listener != null) {
            listener!!.onFinish()
        }
    }

    fun initView() {
        inflate = ViewQuickAddressInputLayoutBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
        // btn_enter is looked up after inflation and must exist in the inflated layout, or this
        // call fails during construction.
        findViewById<View>(R.id.btn_enter).setOnClickListener { v -> onFinishClick(v) }
    }

    /**
     * A null list returns early and keeps the current items and visibility; a non-null list always
     * clears the old items first.
     */
    fun setData(data: List<String>?) {
        if (data == null) return
        inflate!!.inputLayout.removeAllViews()
        // The first pass decides visibility. For example, ["", null] hides the binding root, while
        // ["", "Gate 3"] shows it with one item, "Gate 3".
        var hasData = false
        for (text in data) {
            if (!TextUtils.isEmpty(text)) {
                hasData = true
            }
        }
        if (!hasData) {
            inflate!!.root.visibility = GONE
        } else {
            inflate!!.root.visibility = VISIBLE
        }
        for (text in data) {
            if (!TextUtils.isEmpty(text)) {
                // The ContextThemeWrapper applies the CommonQuickInpputItem style's theme
                // attributes to a view built in code, where no XML style attribute is available.
                val tv = AppCompatTextView(
                    ContextThemeWrapper(
                        context,
                        R.style.CommonQuickInpputItem
                    )
                )
                tv.text = text
                tv.setOnClickListener(clickListener)
                inflate!!.inputLayout.addView(tv)
            }
        }
    }

    /**
     * onItemSelected receives the tapped item's text; onFinish fires on the enter button.
     */
    interface OnTextClickListener {
        fun onItemSelected(text: String)
        fun onFinish()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun setLayoutVisible(visible: Boolean) {
        // Changes the visibility of this layout itself, not the binding root that setData toggles.
        visibility = if (visible) VISIBLE else GONE
    }

    fun attachKeyboardListener(act: Activity) {
        // The callback's flag drives visibility: true shows this layout and false hides it.
        KeyboardUtil.setKeyboardListener(act) { show: Boolean -> setLayoutVisible(show) }
    }

    /**
     * Replaces any earlier listener; passing null turns off both callbacks.
     */
    fun setOnTextClickListener(listener: OnTextClickListener?) {
        this.listener = listener
    }
}
