/*
 * A search title bar that inflates its binding once and links the delete button's visibility to
 * the edit text's content. Its chainable setters return the bar itself.
 */
package im.zuber.app.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import im.zuber.app.databinding.HomesearchTitleBarBinding

class SearchTitleBar : RelativeLayout {
    lateinit var inflate: HomesearchTitleBarBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        inflate = HomesearchTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        // afterTextChanged also fires for text set by setKeyword. So setKeyword("abc") shows the
        // delete button, and setKeyword(null), which sets empty text, hides it.
        inflate.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable) {
                inflate.searchEditBtnDelete.visibility =
                    if (!TextUtils.isEmpty(s)) VISIBLE else GONE
            }
        })
    }

    /**
     * These getters read the binding on each access, so they are valid only once a constructor has
     * run initView.
     */
    val deleteButton: ImageView
        get() = inflate.searchEditBtnDelete
    val backButton: TextView
        get() = inflate.titleBarBtnBack

    /**
     * Returning this lets calls chain, as in setSearchClickListener(l).setKeyword("a").
     */
    fun setSearchClickListener(l: View.OnClickListener?): SearchTitleBar {
        inflate.searchEditText.setOnClickListener(l)
        return this
    }

    fun setKeyword(keyworld: String?): SearchTitleBar {
        inflate.searchEditText.setText(keyworld)
        return this
    }
}
