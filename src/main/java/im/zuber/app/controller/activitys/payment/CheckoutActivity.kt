/*
 * Runs checkout for an order: it reads a recharge type and optional ids from the intent, asks the
 * server for an order estimate, and lists the payment channels it returns in a
 * BookCheckoutAdapter. A throttled confirm button then sends the selected channel down one of five
 * paths: QR scan, wallet balance, WeChat mini program, WeChat app, or Alipay. Results come back
 * three ways: onActivityResult for request codes 4177, 4178 and 4115, the sticky EventBus events
 * 4100 and 4101, and a handler message from the Alipay worker thread. Every pay path dereferences
 * orderEstimate with !!, so the estimate must have loaded before any of them runs. A completed
 * payment posts 4161 and finishes with RESULT_OK.
 */
package im.zuber.app.controller.activitys.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import com.alipay.sdk.app.PayTask
import com.trello.rxlifecycle3.android.ActivityEvent
import app.dialog.ConfirmDialog
import org.greenrobot.eventbus.Subscribe
import app.event.message.EventBusManager
import app.event.message.MessageEvent
import im.zuber.android.api.params.book.BookPayParamBuilder
import im.zuber.android.beans.bo.AlipayResult
import im.zuber.android.beans.dto.bank.BankWallet
import im.zuber.android.beans.dto.bank.Rechargeestimate
import im.zuber.android.beans.dto.book.BookPay
import im.zuber.android.beans.dto.book.CommonOrder
import im.zuber.android.beans.dto.book.OrderEstimateWraper
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.book.BookCheckoutAdapter
import im.zuber.app.databinding.ActivityCheckoutBinding
import java.util.concurrent.TimeUnit
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.ThreadMode
import app.config5.AppPrefs
import com.jakewharton.rxbinding2.view.RxView
import rx.RxSchedulers
import app.util.ArrayUtils
import app.util.TextHelper
import app.util.ToastUtil
import app.contract.WeChatPay

/**
 * Holds its state in plain fields that are filled from intent extras in onCreate and from the
 * estimate response, so nothing here survives recreation beyond what the intent carries.
 */
class CheckoutActivity : ZuberActivity() {

    /**
     * Each factory stores a type string under RECHARGE_TYPE_KEY, and onCreate passes it to
     * estimateOrder. Each factory adds only the extras that its type needs, so the other fields
     * read back as null, or 0 for the bonus amount.
     */
    companion object {
        const val RECHARGE_TYPE_KEY = "EXTRA_RECHARGE_TYPE"
        const val PAY_ID_KEY = "EXTRA_PAYID"
        const val BOOK_ID_KEY = "EXTRA_BOOKID"
        const val PACKAGE_NAME_KEY = "EXTRA_PACKAGENAME"
        const val BONUS_AMOUNT_KEY = "EXTRA_BONUSAMOUNT"
        const val ROOM_ID_KEY = "EXTRA_ROOMID"
        const val BED_ID_KEY = "EXTRA_BED_ID"
        const val SALE_ID_KEY = "EXTRA_SALE_ID"
        /**
         * Value of Message.what for the Alipay result that the payment thread posts to handler.
         */
        const val MSG_PAY_RESULT = 1

        /**
         * @param isPayFinish 是否支付完成
         */
        @JvmStatic
        fun buildBookIntent(
            ctx: Context?,
            bookId: String?,
            payId: String?,
            isPayFinish: Boolean
        ): Intent {
            val intent = Intent(ctx, CheckoutActivity::class.java)
            // A true isPayFinish sets the action to "MODE_ACTIVITY_FINISH", which onActivityResult
            // compares against; a false value leaves it as an empty string.
            intent.action = if (isPayFinish) "MODE_ACTIVITY_FINISH" else ""
            intent.putExtra(RECHARGE_TYPE_KEY, "book")
            intent.putExtra(BOOK_ID_KEY, bookId)
            intent.putExtra(PAY_ID_KEY, payId)
            return intent
        }


        /**
         * The bonus is stored as an Int extra, and onCreate reads it back with a default of 0.
         */
        fun buildPointIntent(ctx: Context?, bonusAmount: Int): Intent {
            val intent = Intent(ctx, CheckoutActivity::class.java)
            intent.action = "MODE_ACTIVITY_FINISH"
            intent.putExtra(RECHARGE_TYPE_KEY, "point")
            intent.putExtra(BONUS_AMOUNT_KEY, bonusAmount)
            return intent
        }

        @JvmStatic
        fun buildRefreshPackageIntent(
            ctx: Context?, packName: String?, roomId: String?
        ): Intent {
            val intent = Intent(ctx, CheckoutActivity::class.java)
            intent.action = "MODE_ACTIVITY_FINISH"
            intent.putExtra(RECHARGE_TYPE_KEY, "refresh_package")
            intent.putExtra(ROOM_ID_KEY, roomId)
            intent.putExtra(PACKAGE_NAME_KEY, packName)
            return intent
        }

        fun buildBedStatePutOnBuyIntent(ctx: Context?, bedId: String?): Intent {
            val intent = Intent(ctx, CheckoutActivity::class.java)
            intent.action = "MODE_ACTIVITY_FINISH"
            intent.putExtra(RECHARGE_TYPE_KEY, "bed_state_put_on_buy")
            intent.putExtra(BED_ID_KEY, bedId)
            return intent
        }

        fun buildSaleStatePutOnBuyIntent(ctx: Context?, saleId: String?): Intent {
            val intent = Intent(ctx, CheckoutActivity::class.java)
            intent.action = "MODE_ACTIVITY_FINISH"
            intent.putExtra(RECHARGE_TYPE_KEY, "sale_state_put_on_buy")
            intent.putExtra(SALE_ID_KEY, saleId)
            return intent
        }
    }

    /**
     * Assigned at the start of onCreate, before any view is touched; reading it earlier throws.
     */
    lateinit var binding: ActivityCheckoutBinding

    private var payId: String? = null
    private var bookId: String? = null
    private var roomId: String? = null
    private var bedId: String? = null
    private var saleId: String? = null
    private var packageName: String? = null
    private var rechargeType: String? = null
    /**
     * Stays 0 when the intent has no BONUS_AMOUNT_KEY extra, and goes to estimateOrder in either
     * case.
     */
    private var bonusAmount = 0
    /**
     * Set from order.paymentAmount when the estimate arrives and handed to payByBalance. It stays
     * 0.0 until then, and payByBalance refuses an amount of 0.0.
     */
    private var payAmount = 0.0
    /**
     * Null until the estimate request succeeds. It is set even when the estimate list turns out
     * empty, which is what the null check in onPayMessageEvent relies on.
     */
    var orderEstimate: OrderEstimateWraper? = null
    var adapter: BookCheckoutAdapter? = null

    /**
     * Created in onCreate and used for the install check, the pay-support check, app payment and
     * opening the mini program.
     */
    private var weChatApi: WeChatPay? = null

    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper, which
     * lets the Alipay worker thread hand its result back for UI work.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_PAY_RESULT -> {
                    val result = msg.obj as AlipayResult
                    // Status "9000" opens PayResultActivity with request 4177. Any other status
                    // with a non-empty memo only shows the memo as a toast and stays on this
                    // screen. Any other status with an empty memo also opens the result page.
                    if (TextUtils.equals(result.resultStatus, "9000")) {
                        startActivityForResultSafely(
                            PayResultActivity.createIntent(
                                context, orderEstimate!!.payOrder.payOrderNo
                            ), 4177
                        )
                    } else {
                        if (!TextUtils.isEmpty(result.memo)) {
                            ToastUtil.showToast(context, result.memo)
                        } else {
                            startActivityForResultSafely(
                                PayResultActivity.createIntent(
                                    context, orderEstimate!!.payOrder.payOrderNo
                                ), 4177
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Consumes the back key by returning true and asks for confirmation first. "放弃" posts 4160 and
     * calls cancelAndFinish, while "继续付款" only closes the dialog. The title bar's back button goes
     * through here as well.
     */
    override fun handleBackKey(event: KeyEvent?): Boolean {
        ConfirmDialog.Builder(context).setContent("是否放弃本次付款")
            .setNegativeButton("放弃") {
                EventBusManager.getInstance().post(4160)
                cancelAndFinish()
            }
            .setPositiveButton("继续付款", null).show()
        return true
    }

    /**
     * Acts only on RESULT_OK from the three request codes it starts: 4177 (PayResultActivity),
     * 4178 (QRScanPayActivity) and 4115 (BookRechargeAccountActivity). It ignores every other
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (4177 == requestCode || 4178 == requestCode || 4115 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
              // After a successful recharge, the order is paid with the channel still selected in
              // the adapter, reusing the same payOrderNo.
              if(4115 == requestCode) {
                    val rechargestimate =
                        adapter!!.getItem(adapter!!.selectedPosition)
                    val builder = BookPayParamBuilder(
                        orderEstimate!!.payOrder.payOrderNo,
                        rechargestimate!!.channel
                    )
                    ApiClient.getInstance().versionService.bookPay(
                        builder
                    ).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxSchedulers.io())
                        .subscribe(object : DataDialogObserver<BookPay>(LoadingDialog(context)) {
                            override fun onApiError(code: Int, msg: String) {
                                super.onApiError(code, msg)
                                ConfirmDialog.Builder(context).setContent(msg)
                                    .setPositiveButton(R.string.i_know, null).show()
                            }

                            override fun onData(weChatPayRecharge: BookPay) {
                                // When payment is true, the confirm button in the success dialog
                                // posts 4161 and finishes with the returned data. When payment is
                                // false with null data, a retry toast is shown. When payment is
                                // false with non-null data, nothing happens on this path.
                                if (weChatPayRecharge.payment) {
                                    ConfirmDialog.Builder(context).setContent("支付成功")
                                        .setPositiveButton(R.string.enter
                                        ) {
                                            EventBusManager.getInstance().post(4161)
                                            finishOkWithResult(data)
                                        }.show()
                                } else {
                                    if (weChatPayRecharge.data == null) {
                                        ToastUtil.showToast(context, "支付失败，请重试")
                                    }
                                }
                            }
                        })
                } else if ("MODE_ACTIVITY_FINISH" != intent.action) {
                    EventBusManager.getInstance().post(4161)
                    finishOkWithResult(data)
                } else {
                    EventBusManager.getInstance().post(4161)
                    finishOkWithResult(data)
                }
            }
        }
    }

    /**
     * The order matters: extras are read first so the estimate request can use them, the views and
     * adapter are set up before the response can arrive, and the click stream is wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        bookId = intent.getStringExtra(
            BOOK_ID_KEY
        )
        payId = intent.getStringExtra(
            PAY_ID_KEY
        )
        roomId = intent.getStringExtra(
            ROOM_ID_KEY
        )
        bedId = intent.getStringExtra(
            BED_ID_KEY
        )
        saleId = intent.getStringExtra(
            SALE_ID_KEY
        )
        packageName = intent.getStringExtra(
            PACKAGE_NAME_KEY
        )
        // With no package extra, the app's own package name is sent to estimateOrder.
        if (packageName == null) {
            packageName = application.packageName
        }
        rechargeType = intent.getStringExtra(
            RECHARGE_TYPE_KEY
        )
        bonusAmount = intent.getIntExtra(
            BONUS_AMOUNT_KEY, 0
        )
        weChatApi = WeChatPay(context)
        // Stays disabled until onData of the estimate enables it, so the pay paths cannot run
        // before orderEstimate and the adapter items exist.
        binding.bottomButton.setEnabled(false)
        binding.titleBar.setBackButtonListener { v -> handleBackKey(null) }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.gray_eb).build()
        )
        adapter = BookCheckoutAdapter(context)
        binding.recyclerView.setAdapter(adapter)
        // Makes the tapped row the selection, rebinds every row so the old selection redraws, and
        // puts that channel's totalAmount on the button. The balance path still pays payAmount,
        // not this total.
        adapter!!.setOnItemClickListener { view, position ->
            val rechargestimate = adapter!!.getItem(position)
            adapter!!.selectedPosition = position
            adapter!!.notifyItemRangeChanged(0, adapter!!.getItemCount()) // 重置选择状态
            binding.bottomButton.setBottomButtonText(
                ("确认支付"
                        + TextHelper.formatTwoDecimals(rechargestimate!!.totalAmount) + "元")
            )
        }
        // Sends every field, with null for ids the chosen factory left out. The request is tied to
        // DESTROY so no callback reaches a destroyed activity.
        ApiClient.getInstance().getVersionService().estimateOrder(
            rechargeType, bookId, payId, roomId, packageName,
            bonusAmount, bedId, saleId
        )
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.io())
            .subscribe(object : DataDialogObserver<OrderEstimateWraper>() {
                // On failure the error view is shown and the pay button stays disabled.
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.showToast(context, msg)
                    binding.loadingLayout.showError()
                }

                override fun onData(orderEstimateWraper: OrderEstimateWraper) {
                    orderEstimate = orderEstimateWraper
                    val estimate = orderEstimateWraper.estimate
                    // An empty channel list is treated the same as an API error, which also
                    // guarantees that estimate[0] below exists.
                    if (ArrayUtils.isEmpty(estimate)) {
                        binding.loadingLayout.showError()
                        return
                    }
                    val order: CommonOrder = orderEstimateWraper.payOrder
                    // isBuyerPayFee drives both the adapter's fee display and the hint text, so
                    // the two always agree.
                    adapter!!.showFee = order.isBuyerPayFee
                    payAmount = order.paymentAmount
                    binding.rechargeCheckoutAmount.setText(
                        TextHelper.formatTwoDecimals(payAmount)
                    )
                    binding.activityBookCheckoutHint.setText(
                        if (order.isBuyerPayFee) "实际需支付金额(手续费由支付渠道收取):" else "实际需支付金额:"
                    )
                    // The selection is set before setItems so the first row draws as selected and
                    // matches the estimate[0] total put on the button.
                    adapter!!.selectedPosition = 0
                    adapter!!.setItems(estimate)
                    binding.bottomButton.setBottomButtonText(
                        ("确认支付"
                                + TextHelper.formatTwoDecimals(estimate[0].totalAmount)
                                + "元")
                    )
                    binding.bottomButton.setEnabled(true)
                    binding.loadingLayout.showContent()
                }
            })
        // Only the enter button inside the bottom view receives clicks.
        val button: Button = binding.bottomButton.getEnterButton()
        // Clicks pass through throttleFirst with a 1500 ms window before any pay request is made.
        RxView.clicks(button).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe { o ->
            payPending = false

            // 选中
            val rechargestimate =
                adapter!!.getItem(adapter!!.selectedPosition) as Rechargeestimate
            // Flags are checked in a fixed order: QR, balance, mini program, WeChat app, and then
            // Alipay for anything else. A channel with several flags set takes the first branch
            // that matches.
            if (rechargestimate.isPayByQR) {
                startActivityForResult(
                    QRScanPayActivity.createIntent(
                        this@CheckoutActivity,
                        rechargestimate.type,
                        rechargestimate.channel,
                        orderEstimate!!.payOrder.payOrderNo
                    ), 4178
                )
            } else if (rechargestimate.isPayByBalance) {
                payByBalance(rechargestimate, payAmount)
            } else if (rechargestimate.isPayByWeixinMiniApp) {
                payPending = false
                payByWeixinMiniApp()
            } else if (rechargestimate.isPayByWeixin) { // 微信支付
                if (!weChatApi!!.isWXAppInstalled && rechargestimate.isPayByWeixin) {
                    ConfirmDialog.Builder(context)
                        .setContent(getString(R.string.qinganzhuangweixinhouchongzhi))
                        .setPositiveButton(R.string.i_know, null).show()
                    // return@subscribe ends only this click; the click stream stays subscribed, so
                    // the user can tap again after installing WeChat.
                    return@subscribe
                }
                if (!weChatApi!!.isPaySupported && rechargestimate.isPayByWeixin) {
                    ConfirmDialog.Builder(context)
                        .setContent(
                            getString(R.string.nindangqiandeweixinbanbenbuzhi)
                        )
                        .setPositiveButton(R.string.i_know, null).show()
                    return@subscribe
                }
                // The server builds the payment data for this order and channel. A null data field
                // ends with a retry toast; otherwise the data goes to weChatApi.pay.
                val builder = BookPayParamBuilder(
                    orderEstimate!!.payOrder.payOrderNo,
                    rechargestimate.channel
                )
                ApiClient.getInstance().getVersionService().bookPay(
                    builder
                ).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.io())
                    .subscribe(object : DataDialogObserver<BookPay>(LoadingDialog(context)) {
                        override fun onApiError(code: Int, msg: String) {
                            super.onApiError(code, msg)
                            ConfirmDialog.Builder(context).setContent(msg)
                                .setPositiveButton(R.string.i_know, null).show()
                        }

                        override fun onData(weChatPayRecharge: BookPay) {
                            if (weChatPayRecharge.data == null) {
                                ToastUtil.showToast(context, "支付失败，请重试")
                                return
                            }
                            weChatApi!!.pay(weChatPayRecharge.data)
                        }
                    })
            } else { // 支付宝支付
                // The same request as the WeChat branch, but this path reads alipayData instead of
                // data.
                val builder = BookPayParamBuilder(
                    orderEstimate!!.payOrder.payOrderNo,
                    rechargestimate.channel
                )
                ApiClient.getInstance().getVersionService().bookPay(
                    builder
                ).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.io())
                    .subscribe(object : DataDialogObserver<BookPay>(LoadingDialog(context)) {
                        override fun onApiError(code: Int, msg: String) {
                            super.onApiError(code, msg)
                            ConfirmDialog.Builder(context).setContent(msg)
                                .setPositiveButton(R.string.i_know, null).show()
                        }

                        override fun onData(bookPay: BookPay) {
                            if (bookPay.alipayData == null) {
                                ToastUtil.showToast(context, "支付失败，请重试")
                                return
                            }
                            // PayTask.payV2 blocks until Alipay returns, so it runs on a new
                            // thread. Its result map is wrapped in an AlipayResult and sent to
                            // handler, which handles it on the UI thread.
                            Thread {
                                // 创建支付宝任务
                                val alipay = PayTask(this@CheckoutActivity)
                                // 调用支付宝支付的方法
                                val result = alipay.payV2(bookPay.alipayData, true)
                                Log.d("msp", result.toString())
                                val msg = Message()
                                msg.what = MSG_PAY_RESULT
                                msg.obj = AlipayResult(result)
                                handler.sendMessage(msg)
                            }.start()
                        }
                    })
            }
        }
    }

    /**
     * Public and mutable, written by the click handler and by payByWeixinMiniApp.
     */
    var payPending = false

    /**
     * Being sticky lets an event posted before this subscriber registered still be delivered, and
     * the handler always runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPayMessageEvent(event: MessageEvent<*>) {
        // A result left from an earlier payment can arrive before the estimate has loaded.
        if (orderEstimate == null) return
        // Event 4100 opens the result page with request 4177. Event 4101 carries an Int code: -2
        // only shows the cancellation toast, and any other code also opens the result page. Other
        // codes are ignored.
        when (event.code) {
            4100 -> {
                EventBusManager.getInstance().hasEvent(event)
                startActivityForResult(
                    PayResultActivity.createIntent(
                        context, orderEstimate!!.payOrder.payOrderNo
                    ), 4177
                )
            }
            4101 -> {
                EventBusManager.getInstance().hasEvent(event)
                val errCode = event.data as Int
                if (errCode == -2) { // 取消
                    ToastUtil.showToast(context, "支付已取消")
                } else { // 支付失败
                    startActivityForResult(
                        PayResultActivity.createIntent(
                            context, orderEstimate!!.payOrder.payOrderNo
                        ), 4177
                    )
                }
            }
        }
    }



    /**
     * Pays with the wallet balance after a security check.
     *
     * @param selectedBookPay 待余额支付类型
     */
    fun payByBalance(
        selectedBookPay: Rechargeestimate,
        amount: Double
    ) {
        // Only exactly 0.0 is stopped here. For example, if the estimate never loaded, payAmount
        // is still 0.0 and the user sees the amount dialog.
        if (amount == 0.0) {
            ConfirmDialog.Builder(context)
                .setContent("支付金额需大于0")
                .setPositiveButton(R.string.enter, null).show()
            return
        }
        // The login user's security check returns a BankWallet, which WalletBalanceCallback uses
        // to decide between paying, recharging or stopping, with a loading dialog showing
        // meanwhile.
        ApiClient.getInstance().getLoginUser()
            .checkSecurity().compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.io())
            .subscribe(
                WalletBalanceCallback(
                    amount,
                    this, selectedBookPay, LoadingDialog(
                        context, "支付安全检查中，请稍候..."
                    )
                )
            )
    }

    // Opens the WeChat mini program that handles the payment.
    fun payByWeixinMiniApp() {

        // The same two WeChat checks as the app-payment branch, done here because this path skips
        // that branch.
        if (!weChatApi!!.isWXAppInstalled) {
            ConfirmDialog.Builder(context)
                .setContent(getString(R.string.qinganzhuangweixinhouchongzhi))
                .setPositiveButton(R.string.i_know, null).show()
            return
        }

        if (!weChatApi!!.isPaySupported) {
            ConfirmDialog.Builder(context)
                .setContent(getString(R.string.nindangqiandeweixinbanbenbuzhi))
                .setPositiveButton(R.string.i_know, null).show()
            return
        }

        val payOrder = orderEstimate!!.payOrder

        // Opens the mini program at the server-given payOrder.path. Unlike the other paths, no
        // bookPay request is made here.
        weChatApi!!.openMiniProgram(payOrder.path)

        payPending = true
    }

    /**
     * A nested class, not an inner one, so it reaches the activity only through the reference it
     * is given and works on the activity's orderEstimate and weChatApi.
     */
    class WalletBalanceCallback(
        private val amount: Double,
        private val activity: CheckoutActivity,
        private val item: Rechargeestimate,
        loading: LoadingDialog
    ) : DataDialogObserver<BankWallet>(
        loading
    ) {
        override fun onData(bankWallet: BankWallet) {
            // When this preference is true, the recharge screen always opens, whatever the
            // balance, with rechargeAmount = amount − balance; for example, an amount of 100 and a
            // balance of 40 gives 60.
            if (AppPrefs.getBoolean("charege_amount_limit_off")) {
                val rechargeAmount = (amount - bankWallet.walletBalance)
                activity.startActivityForResult(
                    BookRechargeAccountActivity.newIntent(
                        activity.context, bankWallet.walletBalance, rechargeAmount, amount
                    ), 4115
                )
                return
            }
            // Pays from the balance when it covers the amount; for example, a balance of 50
            // against an amount of 50 gives 0 ≥ 0 and continues to the confirm dialog.
            if (bankWallet.walletBalance - amount >= 0) {
                ConfirmDialog.Builder(activity.context)
                    .setContent(String.format("确定支付%s元？", TextHelper.formatTwoDecimals(amount)))
                    .setPositiveButton(R.string.enter
                    ) {
                        val builder = BookPayParamBuilder(
                            activity.orderEstimate!!.payOrder.payOrderNo,
                            item.channel
                        )
                        ApiClient.getInstance().getVersionService().bookPay(
                            builder
                        ).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxSchedulers.io())
                            .subscribe(object : DataDialogObserver<BookPay>(LoadingDialog(activity.context)) {
                                override fun onApiError(code: Int, msg: String) {
                                    super.onApiError(code, msg)
                                    ConfirmDialog.Builder(activity.context).setContent(msg)
                                        .setPositiveButton(R.string.i_know, null).show()
                                }

                                override fun onData(weChatPayRecharge: BookPay) {
                                    // On success this finishes with finishOk, without result data,
                                    // unlike onActivityResult. If payment is false but data is
                                    // present, the data goes to the WeChat app payment.
                                    if (weChatPayRecharge.payment) {
                                        ConfirmDialog.Builder(activity.context).setContent("支付成功")
                                            .setPositiveButton(R.string.enter
                                            ) {
                                                EventBusManager.getInstance().post(4161)
                                                activity.finishOk()
                                            }.show()
                                    } else {
                                        if (weChatPayRecharge.data == null) {
                                            ToastUtil.showToast(activity.context, "支付失败，请重试")
                                        } else {
                                            activity.weChatApi!!.pay(weChatPayRecharge.data)
                                        }
                                    }
                                }
                            })
                    }
                    .setNegativeButton(R.string.cancel, null).show()
            } else {
                // The shortfall is shown in the dialog; for example, an amount of 80.5 and a
                // balance of 30 shows 50.5. "立即充值" opens recharge with request 4115, whose OK
                // result makes onActivityResult pay the order.
                val rechargeAmount = (amount - bankWallet.walletBalance)

                ConfirmDialog.Builder(activity.context)
                    .setContent(
                        String.format(
                            "余额不足 (缺%s元)", TextHelper.twoPlacesFormat.format(rechargeAmount)
                        )
                    )
                    .setPositiveButton("立即充值"
                    ) {
                        activity.startActivityForResult(
                            BookRechargeAccountActivity.newIntent(
                                activity.context, bankWallet.walletBalance, rechargeAmount, amount
                            ), 4115
                        )
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
