/*
 * Shows the app version, a line of underlined links to policy documents, a server-supplied app
 * info text and an update check with a download button. onCreate builds the views and links, then
 * runs checkForUpdate and loadDocItems; the check button calls checkForUpdate again. Two links
 * open fixed addresses in WebViewActivity, and the other two first fetch the init settings through
 * InitManager and take their address from the result. Network work is moved off the main thread
 * with RxSchedulers.ioToMain, so every callback that touches views runs back on the main thread.
 */
package im.zuber.app.controller.activitys.my

import rx.RxSchedulers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.trello.rxlifecycle3.android.ActivityEvent
import app.util.AlertUtils
import app.util.ToastUtil
import app.update.MainUpdateManager
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.init.InitSetting
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.android.push.component.PushBus
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.databinding.ActivityAboutBinding
import app.contract.ImConfigs
import account.InitManager
import api.ApiClient
import highlight.HighlightColorUtil
import app.config5.AppPrefs
import api.observer.DataDialogObserver
import api.observer.ErrorConsumer
import app.chat2.AppConfigHolder
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

class AboutActivity : ZuberActivity() {
    private lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAboutContent.text = String.format("", AlertUtils.getVersionName(this).replace("".toRegex(), ""))
        binding.aboutAgreementTextview.text = ""
        // Opens the privacy policy at a fixed address, with no network request first.
        val highlightSpanItem = HighlightColorUtil.createLink(context, "", object : Link.OnClickListener {
            override fun onClick(clickedText: String) {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        getString(R.string.yingsizhengce),
                        "http://clause.rental-app.example/privacy"
                    )
                )
            }
        })
        // Each click fetches the init settings again and opens the userDoc address from the
        // result; if the fetch fails, the error goes to ErrorConsumer and no page opens.
        val highlightSpanItem1 = HighlightColorUtil.createLink(context, "", object : Link.OnClickListener {
            override fun onClick(clickedText: String) {
                InitManager.loadInitSetting()
                        .compose(RxSchedulers.ioToMain())
                        .subscribe({ setting: InitSetting ->
                            startActivity(
                                    WebViewActivity.createIntent(
                                            context,
                                            getString(R.string.yonghuxieyi),
                                            setting.setting?.userDoc
                                    )
                            )
                        }, ErrorConsumer(AboutActivity::class.java))
            }
        })
        // Works like the link above but opens the contractStatement address from the init
        // settings.
        val highlightSpanItem2 = HighlightColorUtil.createLink(context, "", object : Link.OnClickListener {
            override fun onClick(clickedText: String) {
                InitManager.loadInitSetting().compose(RxSchedulers.ioToMain())
                        .subscribe({ setting: InitSetting ->
                            startActivity(
                                    WebViewActivity.createIntent(
                                            context,
                                            getString(R.string.mianzeshengming),
                                            setting.setting.contractStatement
                                    )
                            )
                        }, ErrorConsumer(AboutActivity::class.java))
            }
        }
        )
        // Opens the children's privacy policy at a fixed address.
        val highlightSpanItem3 = HighlightColorUtil.createLink(context, "", object : Link.OnClickListener {
            override fun onClick(clickedText: String) {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        getString(R.string.childyingsizhengce),
                        "https://clause.rental-app.example/children/privacy"
                    )
                )
            }
        })
        highlightSpanItem1.setUnderlined(true)
        highlightSpanItem.setUnderlined(true)
        highlightSpanItem2.setUnderlined(true)
        highlightSpanItem3.setUnderlined(true)
        // All four links go on the same agreement text view; build applies their spans, so the
        // underline flags set above must be in place before this call.
        LinkBuilder.on(binding.aboutAgreementTextview)
            .addLink(highlightSpanItem1)
            .addLink(highlightSpanItem)
            .addLink(highlightSpanItem2)
            .addLink(highlightSpanItem3)
            .build()
        // The update check runs each time the screen opens, not only when the check button is
        // pressed.
        checkForUpdate()
        loadDocItems()
        binding.myAboutCheck.setOnClickListener { v: View? -> onCheckUpdateClick(v) }
    }

    /**
     * Requests the doc items for DocItem.clientAppInfo; bindUntilEvent(DESTROY) drops the result
     * if the activity is destroyed before the response arrives.
     */
    fun loadDocItems() {
        ApiClient.getInstance().logService.getDocItems(DocItem.clientAppInfo)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.showError(this@AboutActivity, message)
                }

                override fun onData(data: List<DocItem>) {
                    for (item in data) {
                        // Only items named DocItem.clientAppInfo are shown; if several match, each
                        // one overwrites the content text, so the last match wins, and an empty
                        // list leaves the text unchanged.
                        if (item.name.equals(DocItem.clientAppInfo)) {
                            binding.content.text = item.label
                            // Links are rebuilt on the new text each time it is set, because the
                            // spans belong to the current text.
                            LinkBuilder.on(binding.content)
                                .addLink(HighlightColorUtil.createLink(context, R.color.colorPhoneLink))
                                .addLink(HighlightColorUtil.createLink(context, "", null))
                                .build()
                        }
                    }
                }
            })
    }

    /**
     * Shows the progress indicator, then runs the init request; the IM options are applied and the
     * stored update info is read only after that request succeeds.
     */
    fun checkForUpdate() {
        binding.myAboutCheck.text = "正在检查新版本"
        binding.myAboutProgress.visibility = View.VISIBLE
        InitManager.requestInit(this)
            .compose(RxSchedulers.ioToMain())
            .subscribe({ response: Response<*> ->
                AppConfigHolder.applyOptions(ImConfigs.buildImOptions())
                val updateApp = AppPrefs.getUpdateApp()
                // If needUpdate is true, MainUpdateManager takes over the update flow; otherwise a
                // toast says the app is already current.
                if (updateApp!!.needUpdate(context)) {
                    MainUpdateManager(this).checkUpdate()
                } else {
                    ToastUtil.showToast(context, "已经是最新版")
                }
                // The progress indicator is hidden only in the success branch; the error branch
                // just prints the stack trace.
                binding.myAboutProgress.visibility = View.GONE
                binding.myAboutCheck.text = ""
            }) { throwable: Throwable ->
                throwable.printStackTrace()
            }

        // The download button is hidden when PushBus.isHuawei() is true; its click listener is
        // still set below.
        if (PushBus.isHuawei()) {
            binding.aboutDownloadBtn.visibility = View.GONE
        }
        // Each call replaces the earlier listener. The update info is read at click time, and the
        // default page is used only when downloadUrl is null.
        binding.aboutDownloadBtn.setOnClickListener {
            val updateApp = AppPrefs.getUpdateApp()
            val downloadUrl = updateApp!!.downloadUrl
            if (downloadUrl != null) {
                openUrl(this, downloadUrl)
            } else {
                // No configured download address: fall back to the default download page
                openUrl(this, "https://download.homes-app.example/")
            }
        }
    }

    private fun onCheckUpdateClick(v: View?) {
        checkForUpdate()
    }

    /**
     * Builds a VIEW intent for the address and checks resolveActivity first, so a chooser appears
     * only when some app can handle it; otherwise a toast asks the user to install a browser.
     */
    fun openUrl(context: Context, url: String?) {
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, ""))
        } else {
            Toast.makeText(context.applicationContext, "请下载浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
