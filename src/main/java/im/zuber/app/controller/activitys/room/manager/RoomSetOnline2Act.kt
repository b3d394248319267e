/*
 * Shows what a paid listing of a bed costs and sends the user to checkout to pay for it. onCreate
 * reads the bed id from the EXTRA_DATA extra and fetches the buy setting, whose doc and price fill
 * the hint and cost views. The enter button launches CheckoutActivity through the result launcher.
 * When checkout returns RESULT_OK, a confirmation dialog posts event 4145 on the event bus and
 * closes the screen once confirmed.
 */
package im.zuber.app.controller.activitys.room.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.event.message.EventBusManager
import app.util.ToastUtil
import im.zuber.android.beans.dto.room.Buysetting
import im.zuber.app.controller.activitys.payment.CheckoutActivity
import im.zuber.app.databinding.ActivityRoomSetonline2Binding
import im.zuber.common.CommonActivity

class RoomSetOnline2Act : CommonActivity() {
    private var bedId: String? = null
    /**
     * Null until getBuySetting succeeds; nothing in this class reads it back.
     */
    var buySetting: Buysetting? = null
    private lateinit var binding: ActivityRoomSetonline2Binding
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancelled checkout, leaves the screen open and shows
        // nothing.
        if (it.resultCode == Activity.RESULT_OK) {
            ConfirmDialog.Builder(this)
                    .setContent("上架成功")
                    .setCloseVisible(false)
                    .setPositiveButton("确定") {
                        EventBusManager.getInstance().post(4145)
                        finish()
                    }
                    .create()
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSetonline2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        bedId = intent.getStringExtra("EXTRA_DATA")
        // Hidden until the buy setting arrives, so no empty hint is shown; after an API error it
        // stays hidden.
        binding.hint.setVisibility(View.GONE)
        loadBuySetting()
        binding.btnEnter.setOnClickListener {
            // The button works before the setting has loaded, and bedId goes to checkout as read,
            // even if null.
            launcher.launch(CheckoutActivity.buildBedStatePutOnBuyIntent(this, bedId))
        }
    }

    private fun loadBuySetting() {
        ApiClient.getInstance()
                .terminal
                .getBuySetting(bedId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<Buysetting>() {
                    // The base observer handles the error first, then the server message is shown
                    // as a toast.
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@RoomSetOnline2Act, msg)
                    }

                    override fun onData(setting: Buysetting) {
                        buySetting = setting
                        binding.hint.setText(setting.doc)
                        binding.hint.setVisibility(View.VISIBLE)
                        // A price of 10, for example, shows 上架需支付：10元.
                        binding.currentCost.setText("上架需支付：" + setting.price + "元")
                    }
                })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bedId: String?) {
            val starter = Intent(context, RoomSetOnline2Act::class.java)
                    .putExtra("EXTRA_DATA", bedId)
            context.startActivity(starter)
        }

        @JvmStatic
        fun newIntent(context: Context, bedId: String?): Intent {
            return Intent(context, RoomSetOnline2Act::class.java)
                    .putExtra("EXTRA_DATA", bedId)
        }
    }
}
