/*
 * Lets the user write a demand notice, pick a city, and publish it as a topic. The title bar's
 * right button opens a confirmation dialog. Only that dialog's positive button reaches
 * submitDemand, which posts the text field and the city button's current text. On success it opens
 * the created topic and finishes. The city picker is launched through an activity-result launcher,
 * and the returned Area name is written onto the city button, which is the only place the chosen
 * city is kept.
 */
package im.zuber.app.controller.activitys.demand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.android.ActivityEvent
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.KeyboardUtil
import app.util.ToastUtil
import rx.RxSchedulers
import im.zuber.android.api.params.user.UsersDemandParamBuilder
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.android.beans.pojo.Area
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.databinding.ActivityUsersDemandBinding

class DemandCreateActivity : ZuberActivity() {
    lateinit var binding: ActivityUsersDemandBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsersDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 标题栏
        binding.titleBar.setBackText("取消").setBackButtonListener(View.OnClickListener {
            onCancelClick(it)
        }).setRightText("发布") {
            onPublishClick(it)
        }

        // 聚焦弹出键盘
        KeyboardUtil.showSoftInput(binding.noticeContent, true)

        binding.addCityButton.setOnClickListener {
            onCitySelectClick(it)
        }
    }

    fun onCitySelectClick(view: View) {
        val it = Intent(context, CitySelectActivity::class.java)
        it.putExtra("needSave", false)
        cityLauncher.launch(it)
    }

    /**
     * Registered as a property initializer so that it happens while the activity is being
     * constructed, before it is started, as the activity-result API requires.
     */
    private val cityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onCityResult(it)
    }


    /**
     * Only an OK result changes the button. If the data or the RESULT_DATA extra is missing, area
     * is null and the button text is set to null.
     */
    fun onCityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val area = data?.getParcelableExtra<Area>("RESULT_DATA")
            binding.addCityButton.text = area?.name
        }
    }

    /**
     * 提交需求
     */
    fun submitDemand() {
        val builder = UsersDemandParamBuilder()
        builder.content = binding.noticeContent.text.toString()
        // The city comes from the button label, so whatever the button shows at this moment is
        // sent.
        builder.city = binding.addCityButton.text.toString()

        val service = ApiClient.getInstance().roomService
        // Disposed at DESTROY so the callbacks never touch a destroyed activity. Errors are
        // toasted with the server message and the form stays open.
        service.submitDemand(builder)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<TopicBean>(LoadingDialog(this)) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@DemandCreateActivity, msg)
                }

                override fun onData(result: TopicBean) {
                    // Finishing after opening the new topic means going back from it does not
                    // return to the filled form.
                    TopicDetailActivity.start(context, result.id)
                    this@DemandCreateActivity.finish()
                }
            })
    }

    fun onCancelClick(view: View) {
        cancelAndFinish()
    }

    fun onPublishClick(view: View) {
        showConfirmDialog()
    }

    /**
     * 确认提交
     */
    fun onConfirmPublish(v: View?) {
        submitDemand()
    }


    /**
     * 显示发布确认弹窗
     */
    fun showConfirmDialog() {
        // The negative button has no listener, so publishing happens only through the positive
        // button's path to submitDemand.
        ConfirmDialog.Builder(this)
            .setContent("确定发布？")
            .setPositiveButton("确定") { v: View? -> onConfirmPublish(v) }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DemandCreateActivity::class.java)
            context.startActivity(intent)
        }
    }

}
