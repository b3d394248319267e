/*
 * Shows a notice before creating a sale listing. The notice text is fetched with getDocs using the
 * before_create_sale_doc key, and the enter button stays disabled until a doc item with that exact
 * name arrives. Tapping enter opens CreateSaleHouse2Activity and closes this screen.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.util.ToastUtil
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityRoomCreateBeforeBinding
import api.observer.DataDialogObserver
import rx.RxSchedulers
class CreateSaleHouseBeforeActivity : ZuberActivity() {

    lateinit var inflate: ActivityRoomCreateBeforeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityRoomCreateBeforeBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // The button is disabled first, so a failed or non-matching response leaves the user
        // unable to continue.
        inflate.enterButton.isEnabled = false
        ApiClient.getInstance().uploadService
            .getDocs(DocItem.before_create_sale_doc)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                // On an API error only a toast is shown, and the button remains disabled.
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.showText(this@CreateSaleHouseBeforeActivity, msg)
                }

                override fun onData(docItems: List<DocItem>) {
                    for (item in docItems) {
                        // The name comparison is case-sensitive because ignoreCase is false. If
                        // several items match, the last one's label is the one that stays
                        // displayed.
                        if (item.name.equals(
                                DocItem.before_create_sale_doc,
                                false,
                            )
                        ) {
                            inflate.noticeContent.setText(item.label)
                            inflate.enterButton.isEnabled = true
                        }
                    }
                }
            })
        inflate.enterButton.setOnClickListener { v: View -> onNextClicked(this, v) }
    }

    companion object {
        // 跳转房源发布页面
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CreateSaleHouseBeforeActivity::class.java)
            context.startActivity(intent)
        }

        private fun onNextClicked(activity: CreateSaleHouseBeforeActivity, v: View?) {
            // 跳转房源发布
            activity.startActivity(CreateSaleHouse2Activity.createIntent(activity))
            // Finishing here keeps this notice screen out of the back stack behind the creation
            // screen.
            activity.finish()
        }
    }
}
