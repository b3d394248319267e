/*
 * Shows a room's refresh cost and the user's points balance, and lets the user refresh the room
 * once, pick an auto-refresh interval, or go buy points. onCreate reads the room id from the
 * "EXTRA_DATA" extra, loads the cost info and wires the three buttons. The last fetched
 * CostBeforeRoomRefresh is kept so the interval dialog can preselect the saved setting. A
 * successful refresh, or a RESULT_OK return from the points purchase screen, reloads the info so
 * the shown balance stays current.
 */
package im.zuber.app.controller.activitys.room.refresh

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.dialog.ConfirmDialog
import im.zuber.android.api.params.RefreshSettingParamBuilder
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh
import im.zuber.app.R
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity
import im.zuber.app.databinding.ActivityRoomRefreshBinding
import im.zuber.common.CommonActivity
import api.observer.DataDialogObserver
import request.RoomRefreshRequest
import rx.RxSchedulers
import app.util.ToastUtil
import app.dialog.select.LoadingDialog
import app.dialog.select.WheelPickerDialog

class RefreshAct : CommonActivity() {
    private lateinit var binding: ActivityRoomRefreshBinding
    var roomId: String? = null
    var refreshDialog: WheelPickerDialog? = null
    /**
     * Minute values parallel to the gapStrings labels: the dialog's picked position indexes both
     * arrays, so the two resource arrays must have the same length and order.
     */
    lateinit var gapValues: Array<String>
    var costBeforeRefresh: CostBeforeRoomRefresh? = null
    var gapStrings: Array<String>? = null
    /**
     * Registered during construction, because result launchers must be registered before the
     * activity reaches STARTED; the callback routes to onIntegralBuyResult.
     */
    var integralBuyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onIntegralBuyResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null when the extra is missing; the requests pass it on as is, and only
        // openRefreshRecord checks it.
        roomId = intent.getStringExtra("EXTRA_DATA")
        binding.titleBar.setRightText(getString(R.string.shuaxinjilu)) { v: View ->
            openRefreshRecord(
                v
            )
        }
        // Both arrays are loaded before any click can build the picker dialog, which reads them.
        gapStrings = resources.getStringArray(R.array.refresh_room_appoint_gap)
        gapValues = resources.getStringArray(R.array.refresh_room_appoint_gap_value)

        // 加载信息
        loadRefreshInfo()
        binding.refreshSetting.setOnClickListener { v: View -> showAutoRefreshDialog(v) }
        binding.buyScore.setOnClickListener { v: View -> openIntegralBuy(v) }
        binding.btnEnter.setOnClickListener { v: View -> refreshRoom(v) }
    }

    private fun openIntegralBuy(v: View) {
        integralBuyLauncher.launch(Intent(this, IntegralBuyActivity::class.java))
    }

    /**
     * Stores the response in costBeforeRefresh and fills the cost, balance and auto-refresh
     * labels; a null refreshSetting shows the unselected text.
     */
    fun loadRefreshInfo() {
        ApiClient.getInstance().socialService.getCostBeforeRefresh(roomId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {

                override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                    costBeforeRefresh = roomRefresh
                    binding.currentCost.text = "本次刷新消耗积分：" + roomRefresh.consumeBonus
                    binding.currentScore.text = "当前剩余积分：" + roomRefresh.userBonus
                    val refreshSetting = roomRefresh.refreshSetting
                    if (refreshSetting != null) {
                        binding.refreshSetting.text = "自动刷新：" + formatSpeed(refreshSetting.speed)
                    } else {
                        binding.refreshSetting.text = "自动刷新：未选择"
                    }
                }

                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                }
            })
    }

    /**
     * Example: 0 gives "关闭", 30 gives "30分钟一次". The dialog preselection passes this text to
     * selectItem, so changing the wording affects that call too.
     */
    fun formatSpeed(speed: Int): String {
        return if (speed == 0) "关闭" else "$speed" + "分钟一次"
    }

    private fun showAutoRefreshDialog(v: View) {
        // The dialog is built once and reused, so the preselection below runs only on the first
        // open; later opens just call show.
        if (refreshDialog == null) {
            refreshDialog = object : WheelPickerDialog(this@RefreshAct, gapStrings) {
                override fun onItemConfirmed(position: Int, item: String?) {
                    // Converts the picked row to minutes through gapValues; toInt throws if that
                    // entry is not a plain integer.
                    val speed = gapValues[position].toInt()
                    ApiClient.getInstance()
                        .socialService
                        .saveRefreshSetting(RefreshSettingParamBuilder(roomId, speed))
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(object : DataDialogObserver<Boolean>(
                            LoadingDialog(
                                this@RefreshAct
                            )
                        ) {

                            override fun onApiError(code: Int, msg: String) {
                                super.onApiError(code, msg)
                                ToastUtil.showToast(this@RefreshAct, msg)
                            }

                            override fun onData(data: Boolean) {
                                ToastUtil.showToast(this@RefreshAct, "设置成功")
                                // Row 0 is written as off directly, and other rows go through
                                // formatSpeed, which would also print off if their value is 0.
                                if (position == 0) {
                                    binding.refreshSetting.text = "自动刷新：关闭"
                                } else {
                                    binding.refreshSetting.text = "自动刷新：" + formatSpeed(speed)
                                }
                            }
                        })
                }
            }
            refreshDialog!!.show()

            // 设置选择
            if (costBeforeRefresh != null) {
                val refreshSetting = costBeforeRefresh!!.refreshSetting
                if (refreshSetting != null) {
                    refreshDialog?.selectItem(formatSpeed(refreshSetting.speed))
                }
            }
        } else {
            refreshDialog!!.show()
        }
        // The title is set again on every open, after show.
        refreshDialog?.setTitle("自动刷新仅在白天执行")
    }

    /**
     * A success reloads the refresh info so the cost and remaining points reflect the deduction.
     */
    private fun refreshRoom(v: View) {
        // 刷新房源信息
        RoomRefreshRequest(this).refresh(roomId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<Boolean>(LoadingDialog(this@RefreshAct)) {

                override fun onData(data: Boolean) {
                    ToastUtil.showToast(this@RefreshAct, "刷新成功")
                    // 重新获取刷新信息
                    loadRefreshInfo()
                }

                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // super.onApiError runs for every code first. This code opens a confirm dialog
                    // carrying the server message, whose positive button leads to the purchase,
                    // and any other code only shows a toast.
                    if (code == 32606) {
                        // 积分不足
                        ConfirmDialog.Builder(this@RefreshAct)
                            .setContent(msg)
                            .setCloseVisible(false)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton("立即购买") { v: View -> this.onBuyScoreClick(v) }
                            .create()
                            .show()
                    } else {
                        ToastUtil.showToast(this@RefreshAct, msg)
                    }
                }

                // Goes through the buyScore click listener, so the purchase uses the same launcher
                // and a RESULT_OK return reloads the info.
                private fun onBuyScoreClick(v: View) {
                    // 打开购买积分
                    binding.buyScore.performClick()
                }
            })
    }

    /**
     * Only RESULT_OK triggers a reload; a cancelled purchase leaves the shown values unchanged.
     */
    private fun onIntegralBuyResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            loadRefreshInfo()
        }
    }

    private fun openRefreshRecord(v: View) {
        // A null or empty room id makes the title-bar action do nothing.
        if (!TextUtils.isEmpty(roomId)) {
            val intent = Intent(this, RefreshRecordActivity::class.java)
            intent.putExtra("EXTRA_DATA", roomId)
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bedId: String?) {
            val intent = Intent(context, RefreshAct::class.java)
                .putExtra("EXTRA_DATA", bedId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(context: Context, bedId: String?): Intent {
            val intent = Intent(context, RefreshAct::class.java)
            intent.putExtra("EXTRA_DATA", bedId)
            return intent
        }
    }
}
