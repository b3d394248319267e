/*
 * Shows the outcome of identity verification by inflating one of two layouts, chosen by the
 * boolean EXTRA_DATA extra. Only one binding is non-null after onCreate, and the let blocks wire
 * only that layout's buttons. The back key and every button exit through finishResult. The failure
 * layout's retry button first restarts IdentifyActivity.
 */
package im.zuber.app.controller.activitys.identify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import im.zuber.app.databinding.ActivityIdentifyFailedBinding
import im.zuber.app.databinding.ActivityIdentifySuccessBinding
import im.zuber.common.CommonActivity

class IdentifyResultActivity : CommonActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, data: Boolean?) {
            val intent = Intent(context, IdentifyResultActivity::class.java)
            // data is nullable. A null flag reads back as false below, so it gets the failure
            // layout.
            intent.putExtra("EXTRA_DATA", data)
            context.startActivity(intent)
        }
    }

    private var successBinding: ActivityIdentifySuccessBinding? = null
    private var failedBinding: ActivityIdentifyFailedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isSuccess: Boolean = intent.getBooleanExtra("EXTRA_DATA", false)

        val root: View = if (isSuccess) {
            successBinding = ActivityIdentifySuccessBinding.inflate(
                layoutInflater
            )
            successBinding!!.root
        } else {
            failedBinding = ActivityIdentifyFailedBinding.inflate(
                layoutInflater
            )
            failedBinding!!.root
        }

        setContentView(root)

        successBinding?.let {
            it.btnEnter.setOnClickListener(this::onHomeClick)
        }

        failedBinding?.let {
            it.btnEnter.setOnClickListener(this::onRestartIdentifyClick)
            it.btnCancel.setOnClickListener(this::onBackClick)
        }
    }

    private fun onHomeClick(view: View?) {
        finishResult()
    }

    private fun onRestartIdentifyClick(view: View?) {
        IdentifyActivity.start(this)
        finishResult()
    }

    private fun onBackClick(view: View?) {
        finishResult()
    }

    /**
     * The back key takes the same exit as the buttons and returns true.
     */
    override fun handleBackKey(event: KeyEvent): Boolean {
        finishResult()
        return true
    }

    private fun finishResult() {
        finish()
    }
}
