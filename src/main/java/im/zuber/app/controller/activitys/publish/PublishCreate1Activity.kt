/*
 * Gates entry to the room-creation flow behind a notice fetched from the server. The enter button
 * starts disabled and is enabled only when the returned doc items include one named
 * beforeCreateRoomDoc; that item's label becomes the notice text. Tapping the button opens
 * PublishCreate2Activity and closes this screen.
 */
package im.zuber.app.controller.activitys.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiClient
import api.observer.DataDialogObserver
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityRoomCreateBeforeBinding
import rx.RxSchedulers
class PublishCreate1Activity : ZuberActivity() {
    lateinit var inflate: ActivityRoomCreateBeforeBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PublishCreate1Activity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityRoomCreateBeforeBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // The button stays disabled if the request fails or no item matches.
        inflate.enterButton.isEnabled = false
        // 获取说明
        ApiClient.getInstance().logService.getDocItems(DocItem.beforeCreateRoomDoc)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onData(data: List<DocItem>) {
                    for (docItem in data) {
                        // The name match is case-sensitive, and if several items match, the last
                        // one sets the text.
                        if (docItem.name.equals(
                                DocItem.beforeCreateRoomDoc,
                                false,
                            )
                        ) {
                            inflate.noticeContent.text = docItem.label
                            inflate.enterButton.isEnabled = true
                        }
                    }
                }

                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.showMessage(this@PublishCreate1Activity, message)
                }
            })

        // Button配置事件
        inflate.enterButton.setOnClickListener {
            startActivity(PublishCreate2Activity.createIntent(this))
            // Finishing removes this screen from the back stack, so going back from the next step
            // skips the notice.
            finish()
        }
    }
}
