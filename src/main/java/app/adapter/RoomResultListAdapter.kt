/*
 * Renders room search results as list rows and routes taps on them. Items come in through setItems
 * or addItems, which first run markViewedItems to set each item's viewed flag from the login state
 * and RoomVisitRepository. getView then greys the title and price of viewed items. Opening a room
 * from the row, or from a blank spot in the photo grid, calls markViewed and refreshes the list.
 * The video button fetches the bed's videos before opening the video pager.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import account.UserCache

import api.ApiClient
import api.observer.DataDialogObserver

import app.area.RoomVisitRepository
import app.base.LoadMoreListAdapter
import app.dialog.select.LoadingDialog
import rx.RxSchedulers
import app.util.ToastUtil

import com.bumptech.glide.Glide

import im.zuber.android.beans.dto.Video
import im.zuber.android.beans.dto.rent.RoomSearchResultItem
import im.zuber.app.R
import im.zuber.app.databinding.ItemFlatRoomViewBinding

import navigation.IntentBuilder

class RoomResultListAdapter(ctx: Context?) : LoadMoreListAdapter<RoomSearchResultItem?>(ctx) {
    public override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View? {
        val rootView: View
        val holder: ViewHolder
        val item: RoomSearchResultItem? = getItem(pos)
        if (null == convertView) {
            val binding = ItemFlatRoomViewBinding.inflate(inflater, parent, false)
            rootView = binding.getRoot()
            holder = ViewHolder(binding)
            rootView.setTag(holder)
        } else {
            rootView = convertView
            holder = convertView.getTag() as ViewHolder
        }
        val binding = holder.binding
        // Every item must be non-null here, because the !! throws on a null entry. The play button
        // and its listener are set up only when hasVideo is true.
        if (item!!.hasVideo()) { //播放图标
            binding.videoPlayButton.setVisibility(View.VISIBLE)
            binding.videoPlayButton.setOnClickListener(View.OnClickListener({ v: View? -> onVideoClick(item, v) }))
        } else {
            binding.videoPlayButton.setVisibility(View.GONE)
        }

        //和gridView互斥的
        if (item.count == 0) {
            // With a count of zero, a single image view loads item.photo, using the same request
            // as its thumbnail and the default background while loading and on failure. The photo
            // grid is hidden so that only one of the two shows.
            val builder = Glide.with((contextRef.get()!!)).load(item.photo)
            builder.thumbnail(Glide.with((contextRef.get()!!)).load(item.photo))
                    .placeholder(R.drawable.bg_image_default)
                    .error(R.drawable.bg_image_default)
                    .into(binding.itemNoneImageview)
            binding.itemNoneImageview.setVisibility(View.VISIBLE)
            binding.gridVideoPhotoView.setVisibility(View.GONE)
        } else {
            binding.gridVideoPhotoView.setVisibility(View.VISIBLE)
            binding.itemNoneImageview.setVisibility(View.GONE)

            //按图片数量设置列数
            if (item.count == 1) {
                binding.gridVideoPhotoView.setNumColumns(1)
            } else {
                // Columns by photo count: 1 gives one column, and 2 or 4 give two, so four photos
                // form a 2x2 square. Any other count, such as 3 or 5, gives three.
                binding.gridVideoPhotoView.setNumColumns(if (item.count == 4 || item.count == 2) 2 else 3)
            }

            //显示九宫格图
            binding.gridVideoPhotoView.setPhotos(item.photos)
            // Touching the grid outside any photo opens the bed detail, the same as tapping the
            // row.
            binding.gridVideoPhotoView.gridView.setOnTouchInvalidPositionListener({ position: Int -> onInvalidPositionTouch(item, position) })
        }
        binding.title.setText(item.title)
        binding.railwayDetail.setText(item.subTitle)
        binding.rentmoney.setText(item.moneyLabel)
        // Null or empty content hides the detail line instead of leaving it blank.
        if (TextUtils.isEmpty(item.content)) {
            binding.roomDetail.setVisibility(View.GONE)
        } else {
            binding.roomDetail.setVisibility(View.VISIBLE)
            binding.roomDetail.setText(item.getContent())
        }
        // Viewed rows use gray_999 for title and price. The else branch is needed because a
        // recycled row may still carry the grey of the item it showed before.
        if (item.viewed) {
            binding.title.setTextColor(ContextCompat.getColor((contextRef.get()!!), R.color.gray_999))
            binding.rentmoney.setTextColor(ContextCompat.getColor((contextRef.get()!!), R.color.gray_999))
        } else {
            binding.title.setTextColor(ContextCompat.getColor((contextRef.get()!!), R.color.app_text_color))
            binding.rentmoney.setTextColor(ContextCompat.getColor((contextRef.get()!!), R.color.app_text_color))
        }

        //房源点击事件
        binding.itemSearchShadowLayout.setOnClickListener(View.OnClickListener({ v: View? -> onRoomClick(item, v) }))
        return rootView
    }

    class ViewHolder(var binding: ItemFlatRoomViewBinding)

    /**
     * 床位详情界面
     */
    fun onRoomClick(item: RoomSearchResultItem, v: View?) {
        /**
         * The bed detail is opened with bedId as a string together with sourceUid; marking the
         * item viewed follows the navigation.
         */
        IntentBuilder.from(contextRef.get())
                .openBedDetailById(item.bedId.toString(), item.sourceUid)
        markViewed(item)
    }

    /**
     * 视屏查看
     */
    fun onVideoClick(item: RoomSearchResultItem, v: View?) {
        // The video lookup runs only when checkLoggedIn returns true.
        if (IntentBuilder.from(contextRef.get())
                        .checkLoggedIn()) {
            val observable = ApiClient.instance
                    .terminal
                    .getBedVideos(item.bedId.toString())
                    .compose(RxSchedulers.applySchedulers())
            // The loading dialog is handed to the observer together with the request.
            val dialog: LoadingDialog = LoadingDialog(contextRef.get())
            observable.subscribe(object : DataDialogObserver<List<Video>>(dialog) {
                // On success the returned videos open in the video pager with 1 as the last
                // argument; the context must be a FragmentActivity for the cast to succeed.
                public override fun onData(videos: List<Video>) {
                    //跳到视屏查看界面
                    IntentBuilder.openVideoPager(contextRef.get() as FragmentActivity, videos, 1)
                }

                // Errors run the base handling first and then show the server message as a toast.
                public override fun onApiError(status: Int, res: String) {
                    super.onApiError(status, res)
                    ToastUtil.showMessage(contextRef.get(), res)
                }
            })
        }
    }

    /**
     * 点击图片网格的空白位置时打开床位详情
     */
    fun onInvalidPositionTouch(item: RoomSearchResultItem, k: Int): Boolean {
        IntentBuilder.from(contextRef.get())
                .openBedDetailById(item.bedId.toString(), item.sourceUid)
        markViewed(item)
        // Returning true reports the touch as handled.
        return true
    }

    /**
     * 标记已经查看
     */
    fun markViewed(item: RoomSearchResultItem) {
        // An item is marked viewed when nobody is logged in, or when it belongs to another user.
        // For a logged-in user tapping their own room, the flag is left unchanged.
        if (!UserCache.getInstance().isLoggedIn()) {
            item.viewed = true
        } else if (!UserCache.getInstance().isCurrentUserId(item.uid)) {
            item.viewed = true
        }
        // The refresh runs even when the flag did not change, so the tapped row is redrawn with
        // its current colour.
        notifyDataSetChanged()
    }

    /**
     * 标记已经浏览过的
     */
    fun markViewedItems(list: List<RoomSearchResultItem?>?): List<RoomSearchResultItem?>? {
        // Flags are set in place on the given items, and the same list object is returned. A null
        // list passes through as null, and null entries are skipped.
        if (list != null) {
            for (item in list) {
                if (item == null) continue
                // The visit key is bedId converted to Int and then to a string, so a bedId of 1234
                // gives "1234".
                val roomId: String = "" + item.bedId.toInt()
                // The current user's own listings are always unviewed. Other users' listings, and
                // every listing when logged out, follow RoomVisitRepository.hasVisited.
                if (UserCache.getInstance().isLoggedIn()) {
                    if (UserCache.getInstance().isCurrentUserId(item.uid)) {
                        item.viewed = false
                    } else {
                        item.viewed = RoomVisitRepository.hasVisited(roomId)
                    }
                } else {
                    item.viewed = RoomVisitRepository.hasVisited(roomId)
                }
            }
        }
        return list
    }

    /**
     * Both entry points pass items through markViewedItems before the base class stores them, so
     * newly loaded pages get viewed flags too.
     */
    public override fun addItems(items: List<RoomSearchResultItem?>?) {
        super.addItems(markViewedItems(items))
    }

    public override fun setItems(items: List<RoomSearchResultItem?>?) {
        super.setItems(markViewedItems(items))
    }
}
