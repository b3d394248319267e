/*
 * Lets the user list a bed by spending points: it shows how many points this listing consumes and
 * how many the user has left, and sets the bed state when the enter button is pressed.
 * loadCostBeforeRefresh fills costBeforeRefresh and the labels. It runs at start, after a purchase
 * in IntegralBuyActivity returns RESULT_OK, and after the state change succeeds. The enter button
 * does nothing until a cost has been stored. A state-change error with code 23401 opens a dialog
 * that leads to IntegralBuyActivity through the same launcher, so a completed purchase reloads the
 * figures.
 */
package im.zuber.app.controller.activitys.room.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.api.params.bed.BedStateParamBuilder
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh
import im.zuber.app.R
import im.zuber.app.controller.activitys.publish.ScoreHintActivity
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity
import im.zuber.app.databinding.ActivityRoomSetonlineBinding
import im.zuber.common.CommonActivity

class RoomSetOnlineAct : CommonActivity() {
    private var bedId: String? = null
    /**
     * Null until the first successful cost load; the enter button uses it as the gate for sending
     * the state change.
     */
    var costBeforeRefresh: CostBeforeRoomRefresh? = null
    private lateinit var binding: ActivityRoomSetonlineBinding
    /**
     * Shared by the buy-score button and the 23401 dialog; only RESULT_OK triggers a reload, so a
     * cancelled purchase keeps the old figures.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadCostBeforeRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSetonlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once here; it is later parsed with toInt, so it must hold a decimal integer string.
        bedId = intent.getStringExtra("EXTRA_DATA")
        loadCostBeforeRefresh()
        binding.buyScore.setOnClickListener {
            launcher.launch(Intent(this, IntegralBuyActivity::class.java))
        }
        binding.btnEnter.setOnClickListener {
            // A local copy, so the null check and the decision apply to one read of the mutable
            // property.
            val cost = costBeforeRefresh
            if (cost != null) {
                val params = BedStateParamBuilder()
                // The extra must be present and numeric, for example "42" becomes 42; otherwise
                // this line throws.
                params.id = bedId!!.toInt()
                params.state = 1
                val request = ApiClient.getInstance()
                        .terminal
                        .setBedState(params)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.ioToMain())
                request.subscribe(object : DataDialogObserver<Boolean?>(LoadingDialog(context)) {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        // Only code 23401 gets the purchase dialog; every other error code is
                        // shown as a toast.
                        if (23401 == code) {
                            ConfirmDialog.Builder(this@RoomSetOnlineAct)
                                .setContent(msg)
                                .setCloseVisible(false)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton("立即购买") {
                                    launcher.launch(
                                        Intent(
                                            this@RoomSetOnlineAct,
                                            IntegralBuyActivity::class.java
                                        )
                                    )
                                }
                                .create()
                                .show()

                        } else {
                            ToastUtil.show(this@RoomSetOnlineAct, msg)
                        }
                    }

                    override fun onData(data: Boolean?) {
                        // A null payload throws here; both true and false lead to the success
                        // dialog.
                        showSuccess(data!!)
                    }

                    fun showSuccess(success: Boolean) {
                        // Reloads the figures at once, before the user has confirmed the dialog.
                        loadCostBeforeRefresh()
                        ConfirmDialog.Builder(this@RoomSetOnlineAct)
                                .setContent("上架成功")
                                .setCloseVisible(false)
                                .setPositiveButton("确定") {
                                    // On confirm, the cost is fetched again so the labels show the
                                    // balance after listing before the screen closes.
                                    ApiClient.getInstance()
                                            .terminal
                                            .getCostBeforeRefresh(bedId)
                                            .compose(RxSchedulers.ioToMain())
                                            .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {
                                                override fun onApiError(code: Int, msg: String) {
                                                    super.onApiError(code, msg)
                                                    ToastUtil.show(this@RoomSetOnlineAct, msg)
                                                    ConfirmDialog.Builder(this@RoomSetOnlineAct)
                                                            .setContent("上架成功")
                                                            .setCloseVisible(false)
                                                            .setPositiveButton("确定") { finish() }
                                                            .create()
                                                            .show()
                                                }

                                                override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                                                    costBeforeRefresh = roomRefresh
                                                    binding.currentCost.setText("本次上架消耗积分：" + roomRefresh.consumeBonus)
                                                    binding.currentScore.setText("当前剩余积分：" + roomRefresh.userBonus)
                                                    // A remaining balance below 100, such as 80, starts
                                                    // ScoreHintActivity before this screen finishes; at
                                                    // 100 or more the screen just closes.
                                                    if (costBeforeRefresh!!.userBonus < 100) {
                                                       ScoreHintActivity.start(this@RoomSetOnlineAct)
                                                    }
                                                    finish()
                                                }
                                            })
                                }
                                .create()
                                .show()
                    }
                })
            }
        }
    }

    /**
     * Fetches the cost for bedId and updates the field and all three labels; unlike the copy in
     * the confirm path, it also sets the hint and never finishes the activity.
     */
    private fun loadCostBeforeRefresh() {
        ApiClient.getInstance()
                .terminal
                .getCostBeforeRefresh(bedId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {
                    // Errors here only show a toast; costBeforeRefresh keeps its previous value,
                    // which may still be null.
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(this@RoomSetOnlineAct, msg)
                    }

                    override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                        costBeforeRefresh = roomRefresh
                        binding.currentCost.setText("本次上架消耗积分：" + roomRefresh.consumeBonus)
                        binding.currentScore.setText("当前剩余积分：" + roomRefresh.userBonus)
                        binding.hint.setText(roomRefresh.doc)
                    }
                })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bedId: String?) {
            val starter = Intent(context, RoomSetOnlineAct::class.java)
                    .putExtra("EXTRA_DATA", bedId)
            context.startActivity(starter)
        }

        @JvmStatic
        fun newIntent(context: Context, bedId: String?): Intent {
            return Intent(context, RoomSetOnlineAct::class.java)
                    .putExtra("EXTRA_DATA", bedId)
        }
    }
}
