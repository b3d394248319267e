/*
 * Puts a sale listing back online and shows how many points a refresh costs against the user's
 * balance. On creation it reads the bed id from the intent, then fetches the cost and balance into
 * roomRefresh and the two text views. The confirm button does nothing until that fetch has
 * succeeded. Confirming sends setSaleState with state 1; its success dialog then refetches the
 * balance, may open a low-points hint, and closes the screen. Error 23401 offers a points
 * purchase, and a successful purchase comes back through integralBuyLauncher to reload the
 * balance.
 */
package im.zuber.app.controller.activitys.sale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.dialog.ConfirmDialog
import im.zuber.android.api.params.sale.SaleStateParamBuilder
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh
import im.zuber.app.R
import im.zuber.app.controller.activitys.publish.ScoreHintActivity
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity
import im.zuber.app.databinding.ActivityRoomSetonlineBinding
import im.zuber.common.CommonActivity
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.util.ToastUtil

class SaleSetOnlineAct : CommonActivity() {
    private lateinit var binding: ActivityRoomSetonlineBinding
    private var bedId: String? = null
    /**
     * Holds the latest successful cost and balance fetch. It stays null until the first fetch
     * succeeds, which gates the confirm button. Both loadRoomRefresh and the fetch after going
     * online write it.
     */
    var roomRefresh: CostBeforeRoomRefresh? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bedId: String?): Intent {
            return Intent(context, SaleSetOnlineAct::class.java).apply {
                putExtra(EXTRA_DATA, bedId)
            }
        }

        @JvmStatic
        fun start(context: Context, bedId: String?) {
            context.startActivity(
                Intent(context, SaleSetOnlineAct::class.java).putExtra(EXTRA_DATA, bedId)
            )
        }

    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Any result other than RESULT_OK, such as a back press, leaves
     * the shown balance as it was.
     */
    private val integralBuyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 重新加载数据
                loadRoomRefresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSetonlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bedId = intent.getStringExtra(EXTRA_DATA)
        loadRoomRefresh()
        binding.hint.visibility = View.GONE
        binding.buyScore.setOnClickListener {
            integralBuyLauncher.launch(Intent(this@SaleSetOnlineAct, IntegralBuyActivity::class.java))
        }
        binding.btnEnter.setOnClickListener {
            // Blocks going online while the cost is unknown, whether the first fetch is still
            // pending or has failed.
            if (roomRefresh == null) return@setOnClickListener
            ApiClient.getInstance().statService.setSaleState(
                SaleStateParamBuilder().apply {
                    id = bedId
                    // The value 1 is the only state this screen ever sends.
                    state = 1
                }
            )
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<Boolean>(LoadingDialog(context)) {
                    override fun onData(o: Boolean) {
                        // Reloads the figures behind the success dialog while it is still showing.
                        loadRoomRefresh()
                        ConfirmDialog.Builder(this@SaleSetOnlineAct).setContent("上架成功")
                            .setCloseVisible(false).setPositiveButton("确定") {
                                // Pressing OK fetches again instead of reusing the reload above,
                                // so the threshold check below uses the newest balance.
                                ApiClient.getInstance().statService.getCostBeforeRefresh(bedId)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {
                                        override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                                            this@SaleSetOnlineAct.roomRefresh = roomRefresh
                                            binding.currentCost.text = "本次刷新消耗积分：${roomRefresh.consumeBonus}"
                                            binding.currentScore.text = "当前剩余积分：${roomRefresh.userBonus}"
                                            // With a balance under 100, for example userBonus 80,
                                            // the hint screen opens and then this screen finishes.
                                            // At 100 or more it simply finishes.
                                            if (this@SaleSetOnlineAct.roomRefresh!!.userBonus < 100) {
                                                ScoreHintActivity.start(this@SaleSetOnlineAct)
                                            }
                                            finish()
                                        }

                                        // The listing is already online at this point, so a failed
                                        // fetch only shows the message. A second success dialog
                                        // then lets the user close the screen.
                                        override fun onApiError(code: Int, msg: String) {
                                            super.onApiError(code, msg)
                                            ToastUtil.show(this@SaleSetOnlineAct, msg)
                                            ConfirmDialog.Builder(this@SaleSetOnlineAct)
                                                .setContent("上架成功")
                                                .setCloseVisible(false)
                                                .setPositiveButton("确定") { finish() }
                                                .create()
                                                .show()
                                        }
                                    })
                            }
                            .create()
                            .show()
                    }

                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        // For code 23401 the server's message is shown with a buy button that uses
                        // the same launcher. After a successful purchase the costs reload and the
                        // user can press confirm again.
                        if (23401 == code) {
                            ConfirmDialog.Builder(this@SaleSetOnlineAct).setContent(msg)
                                .setCloseVisible(false).setNegativeButton(R.string.cancel, null)
                                .setPositiveButton("立即购买") {
                                    integralBuyLauncher.launch(
                                        Intent(
                                            this@SaleSetOnlineAct,
                                            IntegralBuyActivity::class.java
                                        )
                                    )
                                }
                                .create()
                                .show()
                        } else {
                            ToastUtil.show(this@SaleSetOnlineAct, msg)
                        }
                    }
                })
        }
    }

    /**
     * Runs at start, after going online, and after a successful purchase. On an error it only
     * shows the message, so roomRefresh keeps its previous value, or stays null if nothing has
     * loaded yet.
     */
    private fun loadRoomRefresh() {
        ApiClient.getInstance().statService.getCostBeforeRefresh(bedId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<CostBeforeRoomRefresh>() {
                override fun onData(roomRefresh: CostBeforeRoomRefresh) {
                    this@SaleSetOnlineAct.roomRefresh = roomRefresh
                    binding.currentCost.text = "本次刷新消耗积分：${roomRefresh.consumeBonus}"
                    binding.currentScore.text = "当前剩余积分：${roomRefresh.userBonus}"
                }

                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@SaleSetOnlineAct, msg)
                }
            })
    }
}
