/*
 * Shows a form where the user writes an evaluation and submits it. onCreate inflates the binding
 * and fetches the evaluateNotice document to fill the hint text. It also adds a submit action to
 * the title bar. Submitting goes through the companion: onSubmitClick reads the intent extra and
 * the typed text, then asks for confirmation. submitEvaluate posts both to the room service,
 * closing the screen on success and toasting the API message on failure. Both requests are bound
 * to the DESTROY event, so their callbacks stop once the activity is destroyed.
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
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.api.params.user.UsersEvaluateParamBuilder
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityEvaluatePublishBinding

/**
 * 评价发布
 */
class EvaluatePublish : ZuberActivity() {
  /**
   * Set in onCreate and read by the companion's submit methods, so those may only run after
   * onCreate has finished.
   */
  lateinit var inflate: ActivityEvaluatePublishBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityEvaluatePublishBinding.inflate(layoutInflater)
    setContentView(inflate.root)
    inflate.publishDescriptionContent.setMaxLines(Int.MAX_VALUE)
    ApiClient.getInstance().logService.docs(DocItem.evaluateNotice)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(object : DataDialogObserver<List<DocItem>>() {
          override fun onData(items: List<DocItem>) {
            for (item in items) {
              // Each matching doc overwrites the hint, so the last match wins; if nothing matches,
              // the layout's own hint stays.
              if (item.name.equals(DocItem.evaluateNotice)) {
                inflate.publishDescriptionHint.text = item.label
              }
            }
          }

          override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            ToastUtil.show(this@EvaluatePublish, msg)
          }
        })
    val activity = this
    inflate.titleBar.setRightText("提交") { view: View -> Starter.onSubmitClick(activity, view) }
  }

  companion object Starter {
    const val EXTRA_DATA: String = "EXTRA_DATA"

    @JvmStatic
    fun start(context: Context, data: String?) {
      val intent = Intent(context, EvaluatePublish::class.java)
          .putExtra(EXTRA_DATA, data)
      context.startActivity(intent)
    }

    fun onSubmitClick(activity: EvaluatePublish, view: View) {
      // Null when start was called with null; it is passed to UsersEvaluateParamBuilder unchanged.
      val extraData = activity.intent.getStringExtra(EXTRA_DATA)
      // The text is read when submit is tapped, and that value is what the confirm button later
      // sends.
      val content = activity.inflate.publishDescriptionContent.getText().toString()
      ConfirmDialog.Builder(activity)
          .setContent("确定提交？")
          .setNegativeButton("取消") { view: View? -> onCancelClick(view) }
          .setPositiveButton("确定") { view: View -> submitEvaluate(extraData, content, activity, view) }
          .show()
    }

    private fun onCancelClick(view: View?) {}
    fun submitEvaluate(extraData: String?, content: String, activity: EvaluatePublish, view: View?) {
      ApiClient.getInstance().roomService.evaluate(UsersEvaluateParamBuilder(extraData, content))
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
