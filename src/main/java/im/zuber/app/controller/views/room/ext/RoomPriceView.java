/*
 * Shows a room's price label, a maintenance-time label and up to three optional icons. The
 * verification-code icon opens a web page, the video icon opens a video pager, and the link icon
 * opens a link web view. setData takes the bed from viewUserRoom.room and binds nothing when there
 * is none. Each icon is visible only when its data is non-empty. The row container is hidden when
 * videos, code URL, links and price label are all empty.
 */
package im.zuber.app.controller.views.room.ext;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import app.util.ArrayUtils;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.RoomLinkWebViewActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import navigation.IntentBuilder;

public class RoomPriceView extends RelativeLayout {
    public TextView priceText;
    public TextView historyTimeText;
    public ImageView videoIcon;
    public ImageView linkIcon;
    public ImageView hycodeIcon;

    public RoomPriceView(Context context) {
        super(context);
        initView(context);
    }

    //房源核验码点击
    private void showFgjCodeCheck(ViewUserRoom viewUserRoom, View v) {
        // Opens WebViewActivity with a fixed title, passing the code-check URL under the "EXTRA"
        // key.
        IntentBuilder.from(getContext())
                .setTargetClass(WebViewActivity.class)
                .putStringExtra("EXTRA_TITLE_NAME", "房源核验码")
                .putStringExtra("EXTRA",viewUserRoom.fgjCodeCheckUrl)
                .startIntent();
    }


    //视频点击
    private void showVideos(Bed bed, View v) {
        //展示视频列表
        if (!ArrayUtils.isEmpty(bed.videos)) {
            // The cast requires this view to be hosted directly in a FragmentActivity context; any
            // other context type would throw ClassCastException. The pager opens only when the bed
            // has videos.
            IntentBuilder.openVideoPager(((FragmentActivity) getContext()),
                    bed.videos, 1);
        }
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_price_view, this, true);

        priceText = findViewById(R.id.view_room_price_view_tx);
        videoIcon = findViewById(R.id.view_room_price_view_video_img);
        linkIcon = findViewById(R.id.view_room_price_view_link_img);
        hycodeIcon = findViewById(R.id.view_room_price_hycode_img);
        historyTimeText = findViewById(R.id.view_room_price_view_history_time);

    }

    public void setData(final ViewUserRoom viewUserRoom) {
        // When getBed returns null, the whole block is skipped and every child keeps its inflated
        // state.
        final Bed bed = viewUserRoom.room.getBed();

        if (bed != null) {
            historyTimeText.setText(viewUserRoom.maintainTimeLabel);

            //核验码不为空
            hycodeIcon.setVisibility(TextUtils.isEmpty(viewUserRoom.fgjCodeCheckUrl) ? GONE : VISIBLE);
            // The listener is set even when the icon is GONE. A GONE view cannot be tapped, so in
            // practice it only fires when the URL is non-empty.
            hycodeIcon.setOnClickListener(v -> showFgjCodeCheck(viewUserRoom, v));

            linkIcon.setVisibility(ArrayUtils.isEmpty(bed.links) ? GONE : VISIBLE);
            videoIcon.setVisibility(ArrayUtils.isEmpty(bed.videos) ? GONE : VISIBLE);
            videoIcon.setOnClickListener(v -> showVideos(bed, v));
            linkIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The links are checked again at click time, so an empty list never starts the
                    // link web view.
                    if (ArrayUtils.isEmpty(bed.links)) return;
                    getContext().startActivity(RoomLinkWebViewActivity.createIntent(getContext(), bed.links));
                }
            });

            priceText.setText(bed.getDetailMoneyLabel());

            //房源处理
            if (ArrayUtils.isEmpty(bed.videos) &&
                    TextUtils.isEmpty(viewUserRoom.fgjCodeCheckUrl) &&
                    ArrayUtils.isEmpty(bed.links) &&
                    TextUtils.isEmpty(bed.getDetailMoneyLabel())
                    ) {
                // The whole price row is hidden only when every one of the four sources is empty.
                // For example, a bed with a price label but no videos or links keeps the row and
                // shows just the price.
                findViewById(R.id.view_room_price_view_ll).setVisibility(GONE);
            }

        }

    }

    public RoomPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomPriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
