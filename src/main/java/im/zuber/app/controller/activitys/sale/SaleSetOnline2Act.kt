/*
 * Screen shown before putting a bed listing up for sale: it fetches the Buysetting for the bed id,
 * shows its text and price, and sends the user to CheckoutActivity to pay. The bed id comes in the
 * "EXTRA_DATA" extra, written by both createIntent and start. The checkout result returns to
 * launcher; on RESULT_OK a non-closable confirmation dialog appears, and its button posts event
 * 4146 on EventBusManager before closing this screen.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.event.message.EventBusManager
import rx.RxSchedulers
import app.util.ToastUtil
import im.zuber.android.beans.dto.room.Buysetting
import im.zuber.app.controller.activitys.payment.CheckoutActivity
import im.zuber.app.databinding.ActivityRoomSetonline2Binding
import im.zuber.common.CommonActivity

/**
 * 上架前条件
 */
class SaleSetOnline2Act : CommonActivity() {
    private lateinit var binding: ActivityRoomSetonline2Binding
    /**
     * May be null if the extra is missing; it is passed as is to both getBuysetting and the
     * checkout intent builder.
     */
    private var bedId: String? = null
    /**
     * Holds the last loaded setting; only onData writes it.
     */
    var buysetting: Buysetting? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSetonline2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        bedId = intent.getStringExtra("EXTRA_DATA")
        loadBuysetting()
        // The hint stays hidden until onData fills it with the server text and shows it.
        binding.hint.visibility = View.GONE
        loadBuysetting()
        binding.btnEnter.setOnClickListener {
            // The button launches checkout whether or not the setting has loaded, since it needs
            // only bedId.
            launcher.launch(
                CheckoutActivity.buildSaleStatePutOnBuyIntent(this, bedId)
            )
        }
    }

    private fun loadBuysetting() {
        ApiClient.getInstance().getStatService().getBuysetting(bedId)
            .compose(RxSchedulers.io()).subscribe(object : DataDialogObserver<Buysetting>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // Errors only show a toast; the hint stays hidden and the price label is not
                    // updated.
                    ToastUtil.showToast(this@SaleSetOnline2Act, msg)
                }

                override fun onData(roomRefresh: Buysetting) {
                    buysetting = roomRefresh
                    binding.hint.text = roomRefresh.doc
                    binding.hint.visibility = View.VISIBLE
                    // For a price of 30 the label reads "上架需支付：30元"; the value is joined as text
                    // whatever its type.
                    binding.currentCost.text = "上架需支付：" + roomRefresh.price + "元"
                }
            })
    }

    /**
     * Registered in a field initializer, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    private var launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                ConfirmDialog.Builder(this)
                    .setContent("上架成功")
                    .setCloseVisible(false)
                    .setPositiveButton("确定") {
                        // The event is posted before finish, so listeners hear of the change while
                        // this screen is still closing.
                        EventBusManager.getInstance().post(4146)
                        finish()
                    }
                    .create().show()
            }
        }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bedId: String?): Intent {
            val intent = Intent(context, SaleSetOnline2Act::class.java)
            intent.putExtra("EXTRA_DATA", bedId)
            return intent
        }

        @JvmStatic
        fun start(context: Context, bedId: String?) {
            val intent: Intent = Intent(context, SaleSetOnline2Act::class.java)
                .putExtra("EXTRA_DATA", bedId)
            context.startActivity(intent)
        }
    }
}
