/*
 * Shows a fixed hint layout whose enter button, when present, closes the dialog through the base
 * class's dismissListener.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.BaseDialog
import im.zuber.app.R

class PromotionHintDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_promotion_hint)
        findViewById<View>(R.id.btn_enter)?.setOnClickListener(dismissListener)
    }
}
