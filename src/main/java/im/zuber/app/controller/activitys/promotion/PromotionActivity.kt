/*
 * Shows the promotion workspace: it loads the user's promotion data, lets them share promotion
 * links and join the promotion, and shows counters that open detail lists. Each successful load
 * stores its result in the promotionPrepare field, and the introduction link and both share
 * buttons read from that field. Until the first load succeeds, promotionPrepare is null, so the
 * two share buttons do nothing. Pull-to-refresh runs the same load. A successful join also runs
 * the load again, so the page switches from the join button to the stats view.
 */
package im.zuber.app.controller.activitys.promotion

import rx.RxSchedulers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import im.zuber.android.api.params.promotion.PromotionPrepare
import im.zuber.android.beans.dto.user.UserShare
import im.zuber.app.R
import im.zuber.app.controller.WeChatActivity
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.controller.dialogs.share.SharePosterDialog
import im.zuber.app.controller.views.promotion.PromotionAppView
import im.zuber.app.databinding.ActivityPromotionWorkspaceBinding
import ui.share.DialogCallback
import ui.share.ShareDialog

class PromotionActivity : WeChatActivity() {
    private lateinit var binding: ActivityPromotionWorkspaceBinding
    private var bedId: String? = null
    /**
     * Replaced on every successful load and never cleared, so after an error the page keeps using
     * the last good data.
     */
    var promotionPrepare: PromotionPrepare? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPromotionWorkspaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setBackButtonListener { onBackPressed() }
        binding.introductionText.setOnClickListener {
            // Reads the instruction page address from the latest loaded data.
            val url = promotionPrepare?.webpage?.promotionV2Instruction
            startActivity(url.let { it1 -> WebViewActivity.createIntent(this, "", it1) })
        }
        // Set only by createIntentWithBedId; it is null when the activity is started through
        // createIntent.
        bedId = intent.getStringExtra("bedId")
        // The loading state stays up until onData or onApiError calls showContent.
        binding.loadingLayout.showLoading()
        // The workbench is one object, not a list, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { loadPromotionPrepare() }
        binding.shareActivityButton.setOnClickListener {
            promotionPrepare?.let {
                // Passes weappPromotionText in both text slots, with the mini-program drawable and
                // weappPromotionUrl.
                shareLink(
                    null,
                    R.drawable.share_for_miniapp,
                    it.weappPromotionText,
                    it.weappPromotionText,
                    it.weappPromotionUrl
                )
            }
        }
        binding.shareAppText.setOnClickListener {
            promotionPrepare?.let {
                // Builds a link share for the old app URL. The callback swaps the default poster
                // for a PromotionAppView. That view is bound to a fresh UserShare that carries
                // only this URL.
                ShareDialog.createLink(
                    this,
                    it.oldAppPromotionText,
                    it.oldAppPromotionText,
                    it.oldAppPromotionUrl,
                    object : DialogCallback {
                        override fun onCallback() {
                            val d = SharePosterDialog.showDefault(this@PromotionActivity)
                            val view = PromotionAppView(this@PromotionActivity)
                            val userShare = UserShare()
                            userShare.url = it.oldAppPromotionUrl
                            view.bindShare(userShare)
                            d.replacePosterView(view)
                        }
                    }
                ).run {
                    // Adjusts which actions the created share dialog shows before it is used.
                    hideCopyView()
                    showWeixinTimelineButton()
                    showAccuseButton()
                    showWeixinButton()
                }
            }
        }
        binding.enterButton.setOnClickListener {
            joinPromotion()
        }
        loadPromotionPrepare()
    }

    private fun loadPromotionPrepare() {
        val api = ApiClient.getInstance()
        api.walletService
            .promotionWorkbench
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<PromotionPrepare>() {
                // Both spinners must be stopped here as well as in onData, or a failed first load
                // or refresh would stay stuck in loading.
                override fun onApiError(i: Int, msg: String) {
                    super.onApiError(i, msg)
                    binding.loadingLayout.showContent()
                    binding.refreshLayout.finishRefresh()
                    ConfirmDialog.Builder(this@PromotionActivity)
                        .setContent("暂时无法参与活动")
                        .setPositiveButton(R.string.zhidaole, null)
                        .show()
                }

                override fun onData(it: PromotionPrepare) {
                    // This must be stored before the UI is filled, because the share and
                    // introduction handlers read it later.
                    promotionPrepare = it
                    // The join button shows until the promotion is switched on, then the stats view
                    binding.enterButton.visibility =
                        if (it.promotionToggle) View.GONE else View.VISIBLE
                    binding.attendView.visibility =
                        if (it.promotionToggle) View.VISIBLE else View.GONE
                    // Turns the numbers into display text with a unit suffix, for example a
                    // userCount of 3 becomes "3人".
                    binding.userCountText.text = it.userCount.toString() + "人"
                    binding.userClickCountText.text = it.clickCount.toString() + "次"
                    // The leading empty string makes the expression string concatenation, whatever
                    // type feeAmount is.
                    binding.feeAmountText.text = "" + it.feeAmount + "元"
                    // The click listeners are set again on every load. Each new one replaces the
                    // old one, so repeated refreshes do not stack them.
                    binding.userCountLayout.setOnClickListener { view ->
                        startActivity(Intent(this@PromotionActivity, PromotionUserListActivity::class.java))
                    }
                    binding.userClickCountLayout.setOnClickListener { view ->
                        startActivity(Intent(this@PromotionActivity, PromotionUserClickListActivity::class.java))
                    }
                    binding.feeAmountLayout.setOnClickListener { view ->
                        startActivity(Intent(this@PromotionActivity, PromotionPayfeeListActivity::class.java))
                    }
                    binding.loadingLayout.showContent()
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun joinPromotion() {
        val api = ApiClient.getInstance()
        val observable = api
            .walletService
            .participatePromotion()
            .compose(RxSchedulers.applySchedulers())

        // The LoadingDialog is passed to the observer for the length of the participate request.
        LoadingDialog(context).let {
            observable.subscribe(object : DataDialogObserver<Boolean>(it) {
                override fun onApiError(i: Int, msg: String) {
                    super.onApiError(i, msg)

                    ToastUtil.show(
                        this@PromotionActivity.context,
                        msg
                    )
                }

                override fun onData(it: Boolean) {
                    ToastUtil.show(
                        this@PromotionActivity.context,
                        "参与成功"
                    )
                    // Reloads so the new promotionToggle hides the join button and shows the
                    // stats.
                    loadPromotionPrepare()
                }
            })
        }
    }

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, PromotionActivity::class.java)
        }

        /**
         * Puts bedId under the same "bedId" key that onCreate reads.
         */
        fun createIntentWithBedId(context: Context?, bedId: String?): Intent {
            val intent = Intent(context, PromotionActivity::class.java)
            intent.putExtra("bedId", bedId)
            return intent
        }
    }
}
