/*
 * Shows sale listings in a paging list and tracks which ones the user has already opened. Every
 * page passed to setItems or addItems first goes through markViewedStatus, which sets each item's
 * viewed flag from the login state and RoomVisitRepository. getView then draws the row, choosing a
 * single image or a photo grid, and greys the title and price of viewed items. Row and photo
 * clicks go through a login check before opening SaleDetailActivity, and markViewed flips the flag
 * and redraws the list. The video button loads the listing's videos from the API and opens a
 * pager.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import account.UserCache
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.area.RoomVisitRepository
import app.base.LoadMoreListAdapter
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import im.zuber.android.beans.dto.Video
import im.zuber.android.beans.dto.sale.SaleResultItem
import im.zuber.app.R
import im.zuber.app.controller.activitys.sale.SaleDetailActivity
import im.zuber.app.databinding.ItemFlatRoomViewBinding
import navigation.IntentBuilder

class SaleResultListAdapter : LoadMoreListAdapter<SaleResultItem> {
    /**
     * Kept in the row's tag, so recycled rows reuse their inflated binding instead of inflating
     * again.
     */
    class ViewHolder(var binding: ItemFlatRoomViewBinding)

    constructor(context: Context?) : super(context)

    /**
     * Returns true in every case, so the grid treats the touch as handled even when the login
     * check stops navigation.
     */
    private fun onPhotoTouch(item: SaleResultItem, position: Int): Boolean {
        if (IntentBuilder.from(contextRef.get()).checkLoggedIn()) {
            SaleDetailActivity.start(contextRef.get()!!, item.saleId)
            markViewed(item)
        }
        return true
    }

    private fun onItemClick(item: SaleResultItem, view: View) {
        if (IntentBuilder.from(contextRef.get()).checkLoggedIn()) {
            SaleDetailActivity.start(contextRef.get()!!, item.saleId)
            markViewed(item)
        }
        // This call runs whether or not the login check passed, so the row greys out even when the
        // detail screen did not open.
        markViewed(item)
    }

    /**
     * Does nothing unless logged in; otherwise it requests the sale's videos and hands
     * LoadingDialog to the observer for the duration of the call.
     */
    private fun onVideoClick(item: SaleResultItem, v: View) {
        if (IntentBuilder.from(contextRef.get()).checkLoggedIn()) {
            val observer = ApiClient.getInstance().terminal.getSaleVideos(item.saleId)
                .compose(RxSchedulers.ioMain())
            val loadingDialog = LoadingDialog(contextRef.get())
            observer.subscribe(object : DataDialogObserver<List<Video>>(loadingDialog) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // API errors get the base observer's handling and also show the server message
                    // as a toast.
                    ToastUtil.showToast(contextRef.get(), msg)
                }

                override fun onData(list: List<Video>) {
                    // The cast throws unless the adapter's context is a FragmentActivity or has
                    // been cleared.
                    IntentBuilder.openVideoPager(contextRef.get() as FragmentActivity?, list, 1)
                }
            })
        }
    }


    /**
     * Only the in-memory flag changes. When logged out, every item becomes viewed. When logged in,
     * the user's own listings keep their current flag. notifyDataSetChanged then rebinds every
     * visible row so getView can apply the grey colours.
     */
    fun markViewed(item: SaleResultItem) {
        if (!UserCache.getInstance().isLoggedIn()) {
            item.viewed = true
        } else {
            if (!UserCache.getInstance().isCurrentUserId(item.uid)) {
                item.viewed = true
            }
        }
        this.notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val cv: View?
        var holder: ViewHolder?
        if (convertView == null) {
            val binding = ItemFlatRoomViewBinding.inflate(inflater, parent, false)
            cv = binding.root
            holder = ViewHolder(binding)
            cv?.tag = holder
        } else {
            cv = convertView
            // A recycled row always carries the holder set when it was inflated.
            holder = cv.tag as ViewHolder
        }
        val item = getItem(position)
        val binding = holder.binding
        if (item.hasVideo()) {
            binding.videoPlayButton.visibility = View.VISIBLE
            // The listener is set again on each bind so it captures this position's item, not the
            // item the recycled row showed before.
            binding.videoPlayButton.setOnClickListener { v -> onVideoClick(item, v) }
        } else {
            binding.videoPlayButton.visibility = View.GONE
        }
        // With no grid photos, Glide loads item.photo into the single image view and shows the
        // default background while loading or on error.
        if (item.count == 0) {
            val glideRequest: RequestBuilder<Drawable> = Glide
                .with(contextRef.get()!!)
                .load(item.photo)
            glideRequest.thumbnail(Glide.with(contextRef.get()!!).load(item.photo))
                .placeholder(R.drawable.bg_image_default)
                .error(R.drawable.bg_image_default)
                .into(binding.itemNoneImageview)
            binding.itemNoneImageview.visibility = View.VISIBLE
            binding.gridVideoPhotoView.visibility = View.GONE
        } else {
            binding.gridVideoPhotoView.visibility = View.VISIBLE
            binding.itemNoneImageview.visibility = View.GONE
            // Column choice: count 1 gives one column, count 2 or 4 gives two (2x1, 2x2), and any
            // other count gives three, so 5 photos fill two rows of three.
            if (item.count == 1) {
                binding.gridVideoPhotoView.setNumColumns(1)
            } else {
                binding.gridVideoPhotoView
                    .setNumColumns(if (item.count == 4 || item.count == 2) 2 else 3)
            }
            binding.gridVideoPhotoView.setPhotos(item.photos)
            // Touches reported by the grid through this listener open the detail screen the same
            // way as a row click.
            binding.gridVideoPhotoView.gridView.setOnTouchInvalidPositionListener { p ->
                onPhotoTouch(
                    item,
                    p
                )
            }
        }
        binding.title.text = item.title
        binding.railwayDetail.text = item.subTitle
        binding.rentmoney.text = item.moneyLabel
        // Empty or null content hides the detail line, so recycled rows do not keep stale text.
        if (TextUtils.isEmpty(item.content)) {
            binding.roomDetail.visibility = View.GONE
        } else {
            binding.roomDetail.visibility = View.VISIBLE
            binding.roomDetail.text = item.getContent()
        }
        // Both branches set the colour because a recycled view otherwise keeps whatever colour its
        // previous item had.
        if (item.viewed) {
            binding.title.setTextColor(
                ContextCompat.getColor(
                    contextRef.get()!!,
                    R.color.gray_999
                )
            )
            binding.rentmoney.setTextColor(
                ContextCompat.getColor(contextRef.get()!!, R.color.gray_999)
            )
        } else {
            binding.title.setTextColor(
                ContextCompat.getColor(
                    contextRef.get()!!,
                    R.color.app_text_color
                )
            )
            binding.rentmoney.setTextColor(
                ContextCompat.getColor(contextRef.get()!!, R.color.app_text_color)
            )
        }
        binding.itemSearchShadowLayout.setOnClickListener { v -> onItemClick(item, v) }
        return cv
    }

    /**
     * Changes the items in place and returns the same list; null passes through unchanged. A
     * logged-in user's own listings are forced to unviewed, and all other items take their flag
     * from RoomVisitRepository.
     */
    fun markViewedStatus(list: List<SaleResultItem>?): List<SaleResultItem>? {
        if (list != null) {
            val n = list.size
            for (i in 0 until n) {
                val item = list[i]
                if (item != null) {
                    // The visit key is the sale id as text, e.g. saleId 42 gives "42".
                    val rid = item.saleId.toString() + ""
                    if (UserCache.getInstance().isLoggedIn()) {
                        if (UserCache.getInstance().isCurrentUserId(item.uid)) { //自己发布的，标记成未看
                            item.viewed = false
                        } else {
                            item.viewed = RoomVisitRepository.hasVisited(rid)
                        }
                    } else {
                        //未登录情况下都查看本地浏览状态
                        item.viewed = RoomVisitRepository.hasVisited(rid)
                    }
                }
            }
        }
        return list
    }

    /**
     * Both entry points apply the viewed flags before the base adapter stores the items, so the
     * first draw already shows the right colours.
     */
    override fun addItems(items: List<SaleResultItem>?) {
        super.addItems(markViewedStatus(items))
    }

    override fun setItems(items: List<SaleResultItem>?) {
        super.setItems(markViewedStatus(items))
    }
}
