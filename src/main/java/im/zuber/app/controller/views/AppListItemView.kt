/*
 * Renders one UpdateApp as a list row showing version, store flag and release time. The row also
 * has a button that copies the download url to the clipboard and a button that opens it in a
 * browser. initViews inflates the binding and looks up the clipboard service, so it must run
 * before bind touches the lateinit binding. The companion's openUrl is usable without an instance.
 */
package im.zuber.app.controller.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.util.ToastUtil
import im.zuber.android.beans.dto.common.UpdateApp
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.databinding.ItemAppListBinding

class AppListItemView : BaseItemBlockView<UpdateApp> {
    private lateinit var inflate: ItemAppListBinding
    /**
     * This is nullable and mutable, so the copy handler checks for null before use.
     */
    var clipboardManager: ClipboardManager? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun initViews(context: Context) {
        inflate = ItemAppListBinding.inflate(LayoutInflater.from(context), this, true)
        clipboardManager = this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun bind(objectItem: UpdateApp) {
        // For example, version "1.2.0" with intVersion 120 gives "版本名称:1.2.0-120".
        inflate.title.text = "版本名称:${objectItem.version}-${objectItem.intVersion}"
        inflate.subTitle.text = "是否上架:${objectItem.onStore}"
        inflate.time.text = "发布时间:${objectItem.createTime}"
        // Listeners are set again on every bind, so a reused row always acts on the item it was
        // last bound to.
        inflate.copyButton.setOnClickListener {
            // The local copy lets Kotlin smart-cast the mutable property to non-null.
            val clipboardManager = clipboardManager
            if (clipboardManager == null) {
                ToastUtil.show(mContext, "手机系统不支持复制")
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("downloadUrl", objectItem.downloadUrl))
                ToastUtil.show(mContext, "已复制")
            }
        }
        inflate.downloadButton.setOnClickListener {
            ToastUtil.show(mContext, "正在下载,请稍后...")
            openUrl(context, objectItem.downloadUrl)
        }
    }

    companion object {
        /**
         * Lets the user pick a browser to open the url, or asks for one to be installed.
         */
        fun openUrl(context: Context, url: String?) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // resolveActivity confirms that some app handles ACTION_VIEW for this uri. Without it,
            // startActivity would throw ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                // The toast uses the application context rather than the passed context.
                Toast.makeText(context.applicationContext, "请下载浏览器", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
