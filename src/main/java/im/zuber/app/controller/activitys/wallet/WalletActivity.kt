/*
 * Shows the user's bonus score and wallet balance, reloads both on pull-to-refresh, and opens the
 * recharge, deposit, score, bonus purchase and payment detail screens. onRefresh is the shared
 * entry point: onCreate calls it directly, and the refresh layout calls it on a pull. The last
 * loaded wallet is kept in a field and carried across recreation through the saved instance state.
 * Results from child screens are routed by request code, so only the affected part is reloaded.
 */
package im.zuber.app.controller.activitys.wallet

import account.UserCache
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import api.ApiClient
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import im.zuber.android.beans.dto.UserInfo
import im.zuber.android.beans.dto.bank.BankWallet
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.my.ScoreAct
import im.zuber.app.databinding.ActivityWalletBinding
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.util.TextHelper
import app.util.ToastUtil

class WalletActivity : ZuberActivity(), OnRefreshListener {
    /**
     * Null until loadWallet first succeeds; later loads overwrite it.
     */
    private var wallet: BankWallet? = null

    private lateinit var binding: ActivityWalletBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(this, R.color.colorPrimary)

        binding.titleBar.setRightText("收支明细") { view ->
            openPaymentDetails(view)
        }.setRightTextColor(ContextCompat.getColor(context, android.R.color.white))

        binding.refreshLayout.setOnRefreshListener(this)

        // The recharge button starts hidden, though its click handler is still attached.
        binding.rechargeButton.visibility = View.GONE
        binding.rechargeButton.setOnClickListener { view ->
            openRecharge(view)
        }

        binding.depositButton.setOnClickListener { view ->
            openDeposit(view)
        }

        binding.integralButton.setOnClickListener { view ->
            openScore(view)
        }

        binding.buyButton.setOnClickListener { view -> openIntegralBuy(view) }

        // Initial load of score and wallet balance
        onRefresh(null)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate; getParcelable gives null when the key is absent, which happens
        // when no wallet had loaded before saving.
        wallet = savedInstanceState.getParcelable(PARAM_BANK_WALLET);
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The key is only written once a wallet has loaded.
        if (wallet != null) {
            savedInstanceState.putParcelable(PARAM_BANK_WALLET, wallet!!)
        }

        super.onSaveInstanceState(savedInstanceState)
    }

    private fun openPaymentDetails(view: View) {
        startActivitySafely(
            Intent(
                context, PaymentDetailsListActivity::class.java
            )
        )
    }

    fun loadUserInfo() {
        UserCache.getInstance().getUserInfo(true).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(object : DataDialogObserver<UserInfo>() {
            override fun onData(userInfo: UserInfo) {
                // Concatenating onto an empty string turns the numeric bonus into the label text.
                binding.integralText.text = "" + userInfo.user.bonus
            }
        })
    }


    fun loadWallet() {
        ApiClient.getInstance().loginUser.getWallet().compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(object : DataDialogObserver<BankWallet>() {


            // Both the error path and the data path call finishRefresh, so the pull spinner stops
            // whichever way the request ends.
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                binding.refreshLayout.finishRefresh()
                ToastUtil.showMessage(context, msg)
            }

            override fun onData(bankWallet: BankWallet) {
                wallet = bankWallet

                binding.balanceText.text = TextHelper.formatTwoDecimals(bankWallet.walletBalance) + "元"
                binding.refreshLayout.finishRefresh()
                // Deposit is offered only for a balance strictly above zero; a balance of 0.00
                // hides the button.
                if (bankWallet.walletBalance > 0) binding.depositButton.visibility = View.VISIBLE
                else binding.depositButton.visibility = View.GONE

            }
        })
    }

    fun openRecharge(view: View) {
        startActivityForResultSafely(
            RechargeAccountActivity.createIntentWithMode(
                context, false
            ), REQ_RECHARGE
        )
    }

    fun openDeposit(view: View) {
        // When checkIdentity returns false, nothing is launched from here. Deposit reuses
        // REQ_RECHARGE, so returning from it reloads the wallet just as a recharge does.
        if (IntentBuilder.from(context).checkIdentity()) {
            startActivityForResult(
                Intent(context, DepositActivity::class.java), REQ_RECHARGE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A bonus purchase reloads only on RESULT_OK, and autoRefresh drives the layout back
        // through onRefresh, updating score and wallet together.
        if (requestCode == REQ_INTEGRAL_BUY) {
            if (resultCode == RESULT_OK) {
               binding.refreshLayout.autoRefresh()
            }
            return
        }
        // The recharge, deposit and score screens trigger a reload whatever their result code is.
        if (requestCode == REQ_RECHARGE) {
            loadWallet()
        } else if (requestCode == REQ_SCORE) {
            loadUserInfo()
        }
    }

    fun openScore(view: View) {
        startActivityForResultSafely(Intent(context, ScoreAct::class.java), REQ_SCORE)
    }

    fun openIntegralBuy(view: View) {
        startActivityOfForResult(IntegralBuyActivity::class.java, REQ_INTEGRAL_BUY)
    }

    /**
     * refreshLayout is null on the initial call from onCreate and is not used here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        loadUserInfo()
        loadWallet()
    }

    companion object {
        /**
         * Each request code must stay distinct, because onActivityResult tells the child screens
         * apart by these values alone.
         */
        private const val REQ_RECHARGE = 0x1013
        private const val REQ_INTEGRAL_BUY = 0x1015
        const val REQ_SCORE = 0x1014
        private const val PARAM_BANK_WALLET = "bankWallet"
    }
}
