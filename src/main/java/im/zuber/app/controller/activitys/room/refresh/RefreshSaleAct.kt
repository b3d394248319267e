/*
 * Shows a screen for manually refreshing the listing identified by bedId, with the points that
 * refresh costs, the user's remaining points, an automatic-refresh interval picker and a way to
 * buy points. onCreate reads the id, starts loadRefreshData and wires the click handlers.
 * loadRefreshData fills the labels and stores the response in costBeforeRefresh; it runs again
 * after a successful manual refresh and whenever the purchase screen returns RESULT_OK. The picker
 * is built once on first click and posts the chosen interval to the server. It preselects the
 * current interval only when costBeforeRefresh already holds a setting.
 */
package im.zuber.app.controller.activitys.room.refresh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.dialog.select.WheelPickerDialog
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.api.params.RefreshSettingParamBuilder
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh
import im.zuber.app.R
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity
import im.zuber.app.databinding.ActivityRoomRefreshBinding
import im.zuber.common.CommonActivity
import request.RoomRefreshRequest

class RefreshSaleAct : CommonActivity() {
    private lateinit var inflate: ActivityRoomRefreshBinding
    /**
     * Display labels for the picker; gapStringArrayValue holds the matching interval values at the
     * same indexes, so both resources must keep the same length and order.
     */
    var gapStringArray: Array<String>? = null
    lateinit var gapStringArrayValue: Array<String>
    var settingDialog: WheelPickerDialog? = null
    var bedId: String? = null
    var costBeforeRefresh: CostBeforeRoomRefresh? = null

    /**
     * 积分购买结果
     */
    var buyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadRefreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityRoomRefreshBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        // Same extra key that newIntent and startRefreshPage write; bedId stays null if the extra
        // is absent.
        bedId = intent.getStringExtra("EXTRA_DATA")
        inflate.titleBar.setRightText(getString(R.string.shuaxinjilu), View.OnClickListener(::onRecordClick))

        gapStringArray = resources.getStringArray(R.array.refresh_room_appoint_gap)
        gapStringArrayValue = resources.getStringArray(R.array.refresh_room_appoint_gap_value)

        // 加载数据
        loadRefreshData()
        inflate.refreshSetting.setOnClickListener(::onSpeedClick)
        inflate.buyScore.setOnClickListener(::onBuyClick)
        inflate.btnEnter.setOnClickListener(::onRefreshClick)
    }

    fun loadRefreshData() {
        // Hidden until a response arrives, and shown only if the server returns an existing
        // refresh setting.
        inflate.refreshSetting.visibility = View.GONE
        ApiClient.getInstance().statService
                .getRefreshCost(bedId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {
                    override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                        costBeforeRefresh = roomRefresh

                        inflate.currentCost.text = "本次刷新消耗积分：${roomRefresh.consumeBonus}"
                        inflate.currentScore.text = "当前剩余积分：${roomRefresh.userBonus}"
                        val setting = roomRefresh.refreshSetting
                        if (setting != null) {
                            inflate.refreshSetting.text = "自动刷新：${formatSpeed(setting.speed)}"
                            inflate.refreshSetting.visibility = View.VISIBLE
                        } else {
                            inflate.refreshSetting.text = "自动刷新：未选择"
                            inflate.refreshSetting.visibility = View.GONE
                        }
                    }

                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                    }
                })
    }

    private fun onSpeedClick(view: View) {
        if (settingDialog == null) {
            // Created lazily and reused, so the selected item and the listener survive between
            // clicks.
            settingDialog = object : WheelPickerDialog(context, gapStringArray) {
                override fun onItemConfirmed(index: Int, cur: String?) {
                    // The picked index is mapped through the value array; a non-integer entry
                    // would make toInt throw here.
                    val speed = gapStringArrayValue[index].toInt()
                    ApiClient.getInstance().socialService.setRefreshSetting(
                        RefreshSettingParamBuilder(bedId, speed)
                    ).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(object : DataDialogObserver<Boolean>(LoadingDialog(this@RefreshSaleAct.context)) {
                                override fun onApiError(code: Int, msg: String) {
                                    super.onApiError(code, msg)
                                    ToastUtil.show(this@RefreshSaleAct, msg)
                                }

                                override fun onData(data: Boolean) {
                                    ToastUtil.show(this@RefreshSaleAct, "设置成功")
                                    // Index 0 is always labelled as off, whatever the value array
                                    // holds at that position.
                                    if (index == 0) {
                                        inflate.refreshSetting.text = "自动刷新：关闭"
                                    } else {
                                        inflate.refreshSetting.text = "自动刷新：${formatSpeed(speed)}"
                                    }
                                }
                            })
                }
            }
            // Show comes before selectItem, and preselection happens only on first creation. It
            // matches by label text, so for speed 30 the label must read exactly "30分钟一次" for the
            // item to be found.
            settingDialog!!.show()
            costBeforeRefresh?.refreshSetting?.let {
                settingDialog?.selectItem(formatSpeed(it.speed))
            }
        } else {
            settingDialog?.show()
        }
        // Set after every show, including when the dialog is reused.
        settingDialog?.setTitle("自动刷新仅在白天执行")
    }

    /**
     * Turns an interval in minutes into its label, for example 0 -> "关闭" and 15 -> "15分钟一次"; used
     * both for display and for matching picker items.
     */
    fun formatSpeed(value: Int): String {
        return if (value == 0) {
            "关闭"
        } else {
            "${value}分钟一次"
        }
    }

    private fun onRefreshClick(view: View) {
        RoomRefreshRequest(this)
                .refresh(bedId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<Boolean>(LoadingDialog(context)) {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        // Server code 23401 gets a confirm dialog instead of a toast, and its
                        // positive button leads to the points purchase screen.
                        if (code == 23401) {
                            ConfirmDialog.Builder(this@RefreshSaleAct)
                                .setContent(msg)
                                .setCloseVisible(false)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton("立即购买") {
                                    // Simulating the click routes through onBuyClick and
                                    // buyLauncher, so a completed purchase also reloads the data.
                                    inflate.buyScore.performClick()
                                }.create().show()
                        } else {
                            ToastUtil.show(this@RefreshSaleAct, msg)
                        }
                    }

                    override fun onData(data: Boolean) {
                        ToastUtil.show(this@RefreshSaleAct, "刷新成功")
                        // Reloads because a refresh spends points, which changes the balance and
                        // cost shown.
                        loadRefreshData()
                    }
                })
    }

    /**
     * 刷新记录
     */
    private fun onRecordClick(view: View) {
        // Does nothing when bedId is null or empty.
        if (!TextUtils.isEmpty(bedId)) {
            val intent = Intent(this, RefreshSaleRecordActivity::class.java)
            intent.putExtra("EXTRA_DATA", bedId)
            startActivity(intent)
        }
    }

    /**
     * 购买积分
     */
    private fun onBuyClick(view: View) {
        buyLauncher.launch(Intent(this, IntegralBuyActivity::class.java))
    }


    /* 伴生 */
    companion object {

        @JvmStatic
        fun newIntent(context: Context, bedId: String?): Intent {
            val intent = Intent(context, RefreshSaleAct::class.java)
            intent.putExtra("EXTRA_DATA", bedId)
            return intent
        }

        @JvmStatic
        fun startRefreshPage(context: Context, bedId: String?) {
            val intent = Intent(context, RefreshSaleAct::class.java).putExtra("EXTRA_DATA", bedId)
            context.startActivity(intent)
        }

    }
}
