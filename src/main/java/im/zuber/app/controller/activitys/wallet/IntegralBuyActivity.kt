/*
 * Lets the user pick a bonus purchase package from a grid and send it to checkout. onCreate wires
 * the grid to the adapter, throttles the bottom button, and loads both the remark text and the
 * package list. The adapter's selected index is shared state: grid clicks set it and startCheckout
 * reads it. Checkout runs through the registered result launcher, and an OK result refreshes the
 * remaining bonus, then finishes with the checkout's data.
 */
package im.zuber.app.controller.activitys.wallet

import account.UserCache
import adapters.BonusBuyAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import com.klinker.android.link_builder.LinkBuilder
import im.zuber.android.beans.dto.UserInfo
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.android.beans.dto.user.BonusBuyItem
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.payment.CheckoutActivity
import im.zuber.app.databinding.ActivityIntegralBuyBinding
import api.observer.DataDialogObserver
import rx.RxSchedulers
import highlight.HighlightColorUtil
import com.jakewharton.rxbinding2.view.RxView
import app.util.ToastUtil
import java.util.concurrent.TimeUnit

class IntegralBuyActivity: ZuberActivity() {

    var adapter: BonusBuyAdapter? = null
    lateinit var binding: ActivityIntegralBuyBinding
    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onCheckoutResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntegralBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = BonusBuyAdapter(context)
        binding.gridView.adapter = adapter

        // A click only moves the adapter's selection; nothing is bought until the bottom button
        // reads that index.
        binding.gridView.setOnItemClickListener { _, _, position, _ -> adapter!!.selectIndex(position) }

        LinkBuilder.on(binding.remarkText).addLink(
            HighlightColorUtil.createLink(
                context
            )
        ).build()


        // throttleFirst keeps the first click in each 1500 ms window and drops the rest, so a
        // double tap opens checkout once.
        RxView.clicks(binding.bottomButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            startCheckout()
        }


        refreshBonus()

        ApiClient.getInstance().logService.getDocItems(DocItem.scoreDescription).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.showToast(this@IntegralBuyActivity, msg)
                }

                // The name must match DocItem.scoreDescription exactly, case included; if several
                // items match, the last one's label wins.
                override fun onData(list: List<DocItem>) {
                    list.forEach {
                        if(it.name.equals(DocItem.scoreDescription, false))
                            binding.remarkText.text = it.label
                    }
                }
            })

        ApiClient.getInstance().getLoginUser().getBonusBuyItems().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<List<BonusBuyItem>>(){
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                binding.loadingLayout.showEmpty()
                ToastUtil.showToast(context, msg)
            }

            override fun onData(list: List<BonusBuyItem>?) {
                // Selection is reset to index 0 before the items are replaced, so the first
                // package starts out selected.
                adapter!!.setSelectedIndex(0, false)
                adapter!!.setItems(list)
                // A null list falls into the else branch and shows the content layout; only a
                // non-null empty list shows the empty view.
                if (list != null && list.isEmpty()) {
                    binding.loadingLayout.showEmpty()
                } else {
                    binding.loadingLayout.showContent()
                }
            }

        })
    }

     fun startCheckout() {
        // getItem may return null, and ?.apply then skips the launch; otherwise the package's
        // bonus value goes into the checkout intent.
        val amount = adapter!!.getItem(adapter!!.selectedIndex)
        amount?.apply { resultLauncher!!.launch(CheckoutActivity.buildPointIntent(this@IntegralBuyActivity, amount.bonus)) }
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, keeps this screen open and leaves the
     * shown bonus as it was.
     */
    fun onCheckoutResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            refreshBonus()
            finishOkWithResult(activityResult.data)
        }
    }

    fun refreshBonus() {
        UserCache.getInstance().getUserInfo(true).compose(RxSchedulers.ioToMain()).subscribe(object : DataDialogObserver<UserInfo>() {
            override fun onData(userInfo: UserInfo) {
                val bonus = userInfo.user.bonus
                // The user's bonus is put into the label through %d, so a bonus of 120 ends the
                // text with 120.
                binding.totalScore.text = String.format("当前剩余积分：%d", bonus)
            }
        })
    }
    companion object {
        @JvmStatic
         fun start(context: Context) {
            val intent = Intent(context, IntegralBuyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
