/*
 * Shows one room search result as a bed snapshot row. bindItem copies the result's fields into a
 * SnapshotBed and hands it to the inflated itemView through bindBed. It then replaces the price
 * subtitle with a styled string and colors the title and price by the viewed flag. Every
 * constructor inflates the binding, so bindItem works on any instance. onItemClickListener must be
 * set before bindItem, since it is read only there.
 */
package im.zuber.app.controller.adapter.rooms.itemview

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import im.zuber.android.beans.dto.bed.SnapshotBed
import im.zuber.android.beans.dto.rent.RoomSearchResultItem
import im.zuber.app.R
import im.zuber.app.databinding.ItemBedSnapshotWraperBinding
import app.util.Logger
import app.util.DensityUtil

class BedSnapshotViewWraper : LinearLayout {

    lateinit var inflate: ItemBedSnapshotWraperBinding
    var onItemClickListener: View.OnClickListener? = null

    constructor(context: Context?) : super(context) {
        inflateView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateView()
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateView()
    }

    fun inflateView() {
        // Attaching to this makes the binding's views children of this LinearLayout.
        inflate = ItemBedSnapshotWraperBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    fun bindItem(roomSearchResultItem: RoomSearchResultItem) {
        val bed = SnapshotBed()
        bed.title = roomSearchResultItem.title
        // bedId passes through toInt() before becoming text.
        bed.targetParam = "" + roomSearchResultItem.bedId.toInt()
        bed.subTitle1 = roomSearchResultItem.subTitle
        bed.subTitle2 = roomSearchResultItem.moneyLabel
        bed.photo = roomSearchResultItem.photo
        bed.hasVideo = false
        bed.sourceUid = roomSearchResultItem.sourceUid
        bed.viewed = roomSearchResultItem.viewed
        Logger.d("BedSnapshotViewWraper", bed.viewed.toString())
        setOnClickListener(onItemClickListener)
        val bedView = inflate.itemView
        bedView.bindBed(bed)
        // Runs after bindBed, so it overwrites whatever bindBed put in subtitle2View.
        val price = "¥${bed.subTitle2}/月"
        val builder = SpannableStringBuilder(price)
        // Smaller text for the currency sign and the "/月" suffix
        builder.setSpan(AbsoluteSizeSpan(DensityUtil.dpToPx(10f)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The last two characters are the suffix: for subTitle2 "1500" the price has length 7, so
        // the spans cover 0..1 and 5..7.
        builder.setSpan(AbsoluteSizeSpan(DensityUtil.dpToPx(10f)), price.length - 2, price.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        bedView.subtitle2View.text = builder
        // Viewed beds show gray title and price, and unviewed ones show the normal text color.
        bedView.subtitle2View.setTextColor(
            ContextCompat.getColor(bedView.context, if (bed.viewed) R.color.gray_999 else R.color.app_text_color)
        )
        bedView.titleView.setTextColor(
            ContextCompat.getColor(bedView.context, if (!bed.viewed) R.color.app_text_color else R.color.gray_999)
        )
    }
}
