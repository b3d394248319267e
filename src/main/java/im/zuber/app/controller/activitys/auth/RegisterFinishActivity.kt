/*
 * Shows the screen after registration, with four choices: publish a rental listing, post a demand,
 * start a sale listing, or continue. Each button passes at most one click per 1.5 seconds. Each
 * choice closes this screen after launching its target, except a demand click with no cached init
 * data. The demand path uses the WeChatHolder made in onCreate to open the mini-app.
 */
package im.zuber.app.controller.activitys.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.contract.WeChatHolder
import account.InitManager
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.controller.activitys.publish.PublishCreate1Activity
import im.zuber.app.controller.activitys.sale.CreateSaleHouseBeforeActivity
import im.zuber.app.databinding.ActivityRegisterFinishBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

class RegisterFinishActivity : ZuberActivity() {
  lateinit var inflate: ActivityRegisterFinishBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityRegisterFinishBinding.inflate(layoutInflater)
    setContentView(inflate.root)

    // The holder is registered before any click can arrive, and openDemandCreate reuses this same
    // instance to open the mini-app.
    val weChatHolder = WeChatHolder()
    weChatHolder.register(this)

    // throttleFirst passes the first click and drops the rest for 1500 ms, so taps at 0 ms and 400
    // ms start the target once, while a tap at 1600 ms starts it again.
    RxView.clicks(inflate.rentOutButton)
      .throttleFirst(1500, TimeUnit.MILLISECONDS)
      .subscribe { openPublishCreate() }
    RxView.clicks(inflate.rentInButton)
      .throttleFirst(1500, TimeUnit.MILLISECONDS)
      .subscribe { openDemandCreate(weChatHolder) }
    RxView.clicks(inflate.saleButton)
      .throttleFirst(1500, TimeUnit.MILLISECONDS)
      .subscribe { openSaleCreate() }

    RxView.clicks(inflate.continueButton)
      .throttleFirst(1500, TimeUnit.MILLISECONDS)
      .subscribe { onContinueClick() }
  }

  private fun openPublishCreate() {
    startActivityOf(PublishCreate1Activity::class.java)
    finish()
  }

  /**
   * When the cached init data marks the demand flow as web, the demand form opens in a WebView
   * titled "发布需求" at the web setting's URL. Otherwise the mini-app opens at the URL from the
   * mini-app demand setting. With no cached init data nothing opens.
   */
  private fun openDemandCreate(weChatHolder: WeChatHolder) {
    // This early return also skips finish(), so the screen stays open and the button can be tapped
    // again.
    val init = InitManager.getCachedInit() ?: return
    if (init.isWeb) {
      val intent =
        WebViewActivity.createIntent(context, "发布需求", init.webDemandSetting.createDemandUrl)
      startActivity(intent)
    } else {
      weChatHolder.openMiniApp(this, init.miniappDemandSetting.createDemandUrl)
    }
    finish()
  }

  private fun openSaleCreate() {
    CreateSaleHouseBeforeActivity.start(context)
    finish()
  }

  private fun onContinueClick() {
    finish()
  }

  companion object {
    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, RegisterFinishActivity::class.java))
    }

  }

}
