/*
 * Shows a form for sending feedback about a sale listing, with a single preset phrase in the
 * quick-input row. onCreate inflates the same binding as RoomFeebBackPublish, loads the
 * bedFeedbackNotice document for the hint, and adds a submit action to the title bar. The
 * companion's onSubmitClick captures the intent extra and the text, then asks for confirmation.
 * submitSaleFeedback posts them through the stat service, finishing the activity on success or
 * toasting the API message on error. Both requests are bound to DESTROY.
 */
package im.zuber.app.controller.activitys.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.KeyboardUtil
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.api.params.user.SaleFeedbackParamBuilder
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.widget.CommonQuickInputLayout
import im.zuber.app.databinding.ActivityFeedbackPublishBinding

/**
 * 出售反馈发布
 */
class SaleFeebBackPublish : ZuberActivity() {
  /**
   * Assigned in onCreate and read by the companion's submit path, which therefore only works after
   * onCreate has run.
   */
  lateinit var inflate: ActivityFeedbackPublishBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityFeedbackPublishBinding.inflate(layoutInflater)
    setContentView(inflate.root)
    inflate.publishDescriptionContent.setMaxLines(Int.MAX_VALUE)
    inflate.quickInputLayout.attachKeyboardListener(this)
    val notices: MutableList<String> = ArrayList()
    notices.add("房源虚假")
    inflate.quickInputLayout.setData(notices)
    inflate.quickInputLayout.setOnTextClickListener(object : CommonQuickInputLayout.OnTextClickListener {
      override fun onItemSelected(text: String) {
        // Adds the phrase at the end of the existing text, not at the cursor; repeated taps add it
        // again.
        inflate.publishDescriptionContent.text.append(text)
      }

      override fun onFinish() {
        KeyboardUtil.hideKeyboard(this@SaleFeebBackPublish)
      }
    })
    ApiClient.getInstance().logService.docs(DocItem.bedFeedbackNotice)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(object : DataDialogObserver<List<DocItem>>() {
          override fun onData(items: List<DocItem>) {
            for (item in items) {
              // Matching uses the same document name as the room feedback screen. Each match
              // overwrites the hint, and with no match the layout's hint is left as it is.
              if (item.name.equals(DocItem.bedFeedbackNotice)) {
                inflate.publishDescriptionHint.text = item.label
              }
            }
          }

          override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            ToastUtil.show(this@SaleFeebBackPublish, msg)
          }
        })
    val activity: SaleFeebBackPublish = this
    inflate.titleBar.setRightText("提交") { view: View -> Starter.onSubmitClick(activity, view) }
  }

  companion object Starter {
    const val EXTRA_DATA: String = "EXTRA_DATA"

    @JvmStatic
    fun start(context: Context, data: String?) {
      val intent = Intent(context, SaleFeebBackPublish::class.java)
          .putExtra(EXTRA_DATA, data)
      context.startActivity(intent)
    }

    fun onSubmitClick(activity: SaleFeebBackPublish, view: View) {
      // Null when start was given null; it is handed to SaleFeedbackParamBuilder unchanged.
      val extraData = activity.intent.getStringExtra(EXTRA_DATA)
      val content = activity.inflate.publishDescriptionContent.getText().toString()
      ConfirmDialog.Builder(activity)
          .setContent("确定提交？")
          .setNegativeButton("取消") { view: View? -> onCancelClick(view) }
          .setPositiveButton("确定") { view: View -> submitSaleFeedback(extraData, content, activity, view) }
          .show()
    }

    private fun onCancelClick(view: View?) {}
    fun submitSaleFeedback(extraData: String?, content: String, activity: SaleFeebBackPublish, view: View?) {
      ApiClient.getInstance().statService.feedback(SaleFeedbackParamBuilder(extraData, content))
          .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
          .compose(RxSchedulers.applySchedulers())
          .subscribe(object : DataDialogObserver<Evaluate>(LoadingDialog(activity)) {
            override fun onData(result: Evaluate) {
              // The returned Evaluate is not read; success only closes the screen.
              activity.finish()
            }

            override fun onApiError(code: Int, msg: String) {
              super.onApiError(code, msg)
              ToastUtil.show(activity, msg)
            }
          })
    }
  }
}
