/*
 * Shows two demand entry buttons and a tips text. Each button checks login, then reads the cached
 * Init: when isWeb is set it opens a WebView with the web demand setting's URL, otherwise it opens
 * a mini app with the mini-app setting's URL. On view creation it also fetches docs and writes the
 * label of the matching item into the tips view.
 */
package im.zuber.app.controller.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import account.InitManager
import app.contract.WeChatHolder
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.FragmentEvent
import im.zuber.android.beans.dto.init.Init
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.databinding.FragmentDemandBinding
import im.zuber.common.BaseFragmentKotlin
import navigation.IntentBuilder

class DemandFragment : BaseFragmentKotlin() {
  lateinit var inflate: FragmentDemandBinding


  // 发布需求：web 配置时走 WebView，否则跳小程序
  private fun openCreateDemand(weChatHolder: WeChatHolder, view: View) {
    // When checkLoggedIn returns false, nothing is opened here.
    if (IntentBuilder.from(getContext())
        .checkLoggedIn()
    ) {
      val init: Init? = InitManager.getCachedInit()
      // With no cached Init neither branch runs, so the click does nothing.
      if (null != init && init.isWeb) {
        startActivity(
          WebViewActivity.createIntent(
            getContext(),
            "发布需求", init.webDemandSetting.createDemandUrl
          )
        )
      } else if (null != init) {
        weChatHolder.openMiniApp(getContext(), init.miniappDemandSetting.createDemandUrl)
      }
    }
  }

  private fun openMyDemand(weChatHolder: WeChatHolder, view: View) {
    if (IntentBuilder.from(getContext())
        .checkLoggedIn()
    ) {
      // Same web-or-mini-app choice as openCreateDemand, using the my-demand URLs.
      val init: Init? = InitManager.getCachedInit()
      if (null != init && init.isWeb) {
        startActivity(
          WebViewActivity.createIntent(
            getContext(),
            "我的需求", init.webDemandSetting.myDemandUrl
          )
        )
      } else if (null != init) {
        weChatHolder.openMiniApp(getContext(), init.miniappDemandSetting.myDemandUrl)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
    inflate = FragmentDemandBinding.inflate(inflater, container, attachToRoot)
    return inflate.root
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // One holder is registered per view creation and shared by both buttons.
    val weChatHolder = WeChatHolder()
    weChatHolder.register(getContext())
    inflate.createDemandButton.setOnClickListener { view -> openCreateDemand(weChatHolder, view) }
    inflate.myDemandButton.setOnClickListener { view -> openMyDemand(weChatHolder, view) }

    // Bound to DESTROY so the request is dropped with the fragment.
    ApiClient.getInstance().logService.getDocs(DocItem.cAppDemandsTips)
      .compose(bindUntilEvent(FragmentEvent.DESTROY))
      .compose(RxSchedulers.applySchedulers())
      .subscribe(object : DataDialogObserver<List<DocItem>>() {
        override fun onApiError(code: Int, msg: String) {
          super.onApiError(code, msg)
          ToastUtil.show(getContext(), msg)
        }

        override fun onData(items: List<DocItem>) {

          // The name match is case-sensitive; with several matches the last label wins, and with
          // none the tips text stays unchanged.
          for (docItem in items) {
            if (docItem.name.equals(DocItem.cAppDemandsTips, false)) {
              inflate.demandTips.text = docItem.label
            }
          }
        }
      })
  }

}
