/*
 * Shows a full-height dialog that holds a poster view. When one of two share targets is tapped, it
 * draws that view into a bitmap and passes the bitmap to WeChatHolder. The companion factories
 * build and show the dialog; three of them first require share data on the given bean, and
 * otherwise show a toast and return null. Since inflate is only assigned in onCreate, which runs
 * during show, call replacePosterView on the returned dialog rather than before showing it.
 */
package im.zuber.app.controller.dialogs.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialog2
import app.contract.WeChatHolder
import app.util.ToastUtil
import im.zuber.android.beans.dto.apartment.ViewApartmentBean
import im.zuber.android.beans.dto.room.ViewUserRoom
import im.zuber.android.beans.dto.sale.ViewUserSale
import im.zuber.app.R
import im.zuber.app.databinding.DialogSharePosterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharePosterDialog private constructor(private val mContext: Context) : BaseDialog2(mContext), View.OnClickListener {
    lateinit var inflate: DialogSharePosterBinding

    lateinit var weChatHolder: WeChatHolder
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the height to MATCH_PARENT before setContentView makes the window fill the
        // screen vertically.
        val attributes = this.window?.attributes
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.window?.attributes = attributes

        this.inflate = DialogSharePosterBinding.inflate(
            layoutInflater
        )
        setContentView(inflate.root)

        this.inflate.weixinView.setOnClickListener(this)
        this.inflate.weixinTimelineView.setOnClickListener(this)
        this.inflate.cancelButton.setOnClickListener {
            this.dismiss()
        }
        // A new holder is created and registered on each onCreate, using the constructor's
        // context.
        weChatHolder = WeChatHolder()
        weChatHolder.register(mContext)
    }

    /**
     * Draws the view at its current laid-out size into a 16-bit bitmap with no alpha channel. A
     * view that has not been laid out has zero width or height, which makes createBitmap throw.
     */
    private suspend fun captureBitmap(v: View): Bitmap {
        val b = Bitmap.createBitmap(
            v.width, v.height, Bitmap.Config.RGB_565
        )
        val c = Canvas(b)
        v.draw(c)
        return b
    }

    fun replacePosterView(view: View) {
        this.inflate.contentLayout.removeAllViews()
        this.inflate.contentLayout.addView(view)
    }

    override fun onClick(view: View) {
        // The capture runs on the main thread because drawing a view must happen there. Only the
        // two share ids lead to a share; any other id just produces the bitmap.
        GlobalScope.launch(Dispatchers.Main) {
            //截图
            val bitmap = captureBitmap(this@SharePosterDialog.inflate.contentLayout)
            //分享到微信
            when (view.id) {
                R.id.dialog_share_weixin -> {
                    weChatHolder.shareImage(mContext, 0, bitmap)
                }
                R.id.dialog_share_weixin_timeline -> {
                    weChatHolder.shareImage(mContext, 1, bitmap)
                }
            }
        }

    }

    companion object {

        fun showDefault(context: Context): SharePosterDialog {
            val dialog = SharePosterDialog(context)
            dialog.show()
            return dialog
        }

        fun showForRoom(context: Context, viewUserRoom: ViewUserRoom): SharePosterDialog? {
            val room = viewUserRoom.room
            val contactUser = viewUserRoom.contactUser
            val share = room.share
            // The room's uid is overwritten with the contact's id before the share check, so it
            // changes even when the method returns null.
            if (contactUser != null) {
                room.uid = contactUser.id
            }
            if (share != null) {
                val dialog = SharePosterDialog(context)
                dialog.show()
                return dialog
            }
            ToastUtil.show(context, R.string.notsupport)
            return null
        }

        fun showForApartment(
            context: Context,
            viewUserRoom: ViewApartmentBean
        ): SharePosterDialog? {
            val apartment = viewUserRoom.apartment
            val share = viewUserRoom.share
            if (share != null) {
                val dialog = SharePosterDialog(context)
                dialog.show()
                return dialog
            }
            ToastUtil.show(context, R.string.notsupport)
            return null
        }

        fun showForSale(context: Context, viewUserSale: ViewUserSale): SharePosterDialog? {
            val share = viewUserSale.room.share
            if (share != null) {
                val dialog = SharePosterDialog(context)
                dialog.show()
                return dialog
            }
            ToastUtil.show(context, R.string.notsupport)
            return null
        }
    }
}
