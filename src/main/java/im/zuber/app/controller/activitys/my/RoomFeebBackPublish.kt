/*
 * Shows a form for reporting feedback on a room listing, with preset phrases that can be tapped
 * into the text. onCreate inflates the binding and fills the quick-input row with three phrases.
 * It then loads the bedFeedbackNotice document to set the hint and puts a submit action in the
 * title bar. Submitting goes through the companion: onSubmitClick reads the intent extra and the
 * typed text, then confirms with a dialog. submitFeedback sends both through the terminal service,
 * finishing the activity on success and toasting the API message on error. Requests are bound to
 * DESTROY, so their callbacks stop after the activity is destroyed.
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
import im.zuber.android.api.params.user.RoomsFeedbackParamBuilder
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.widget.CommonQuickInputLayout
import im.zuber.app.databinding.ActivityFeedbackPublishBinding

/**
 * 房源反馈发布
 */
class RoomFeebBackPublish : ZuberActivity() {
  lateinit var inflate: ActivityFeedbackPublishBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityFeedbackPublishBinding.inflate(layoutInflater)
    setContentView(inflate.root)
    inflate.publishDescriptionContent.setMaxLines(Int.MAX_VALUE)
    inflate.quickInputLayout.attachKeyboardListener(this)
    val notices: MutableList<String> = ArrayList()
    notices.add("房源已出租")
    notices.add("房源虚假")
    notices.add("价格虚假")
    inflate.quickInputLayout.setData(notices)
    inflate.quickInputLayout.setOnTextClickListener(object : CommonQuickInputLayout.OnTextClickListener {
      override fun onItemSelected(text: String) {
        // Appends at the end of the current text rather than at the cursor, so each tap adds the
        // phrase after whatever is typed; tapping the same phrase twice adds it twice.
        inflate.publishDescriptionContent.text.append(text)
      }

      override fun onFinish() {
        // Runs when the quick-input layout reports it is finished; only the keyboard is hidden,
        // and the text is kept.
        KeyboardUtil.hideKeyboard(this@RoomFeebBackPublish)
      }
    })
    ApiClient.getInstance().logService.docs(DocItem.bedFeedbackNotice)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(object : DataDialogObserver<List<DocItem>>() {
          override fun onData(items: List<DocItem>) {
            for (item in items) {
              // Every matching doc overwrites the hint, so the last one wins; if none matches, the
              // hint from the layout stays.
              if (item.name.equals(DocItem.bedFeedbackNotice)) {
                inflate.publishDescriptionHint.text = item.label
              }
            }
          }

          override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            ToastUtil.show(this@RoomFeebBackPublish, msg)
          }
        })
    val activity: RoomFeebBackPublish = this
    // The lambda captures this activity, so the companion can read its intent and binding when the
    // button is tapped.
    inflate.titleBar.setRightText("提交") { view: View -> Starter.onSubmitClick(activity, view) }
  }

  companion object Starter {
    const val EXTRA_DATA: String = "EXTRA_DATA"

    @JvmStatic
    fun start(context: Context, data: String?) {
      val intent = Intent(context, RoomFeebBackPublish::class.java)
          .putExtra(EXTRA_DATA, data)
      context.startActivity(intent)
    }

    fun onSubmitClick(activity: RoomFeebBackPublish, view: View) {
      val extraData = activity.intent.getStringExtra(EXTRA_DATA)
      val content = activity.inflate.publishDescriptionContent.getText().toString()
      ConfirmDialog.Builder(activity)
          .setContent("确定提交？")
          .setNegativeButton("取消") { view: View? -> onCancelClick(view) }
          .setPositiveButton("确定") { view: View -> submitFeedback(extraData, content, activity, view) }
          .show()
    }

    private fun onCancelClick(view: View?) {}
    /**
     * Called only from the confirm dialog's positive button. The response is typed as Evaluate,
     * but it is only used to close the screen.
     */
    fun submitFeedback(extraData: String?, content: String, activity: RoomFeebBackPublish, view: View?) {
      ApiClient.getInstance().terminal.feedback(RoomsFeedbackParamBuilder(extraData, content))
          .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
          .compose(RxSchedulers.applySchedulers())
          .subscribe(object : DataDialogObserver<Evaluate>(LoadingDialog(activity)) {
            override fun onData(result: Evaluate) {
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
