/*
 * Shows the price line of a listing detail, with optional icons for video, external links and a
 * verification code page. setData takes the BedSaleItem out of the ViewUserSale, shows each icon
 * only when its backing list or URL is present, and wires each tap to the matching screen. When
 * none of the four pieces of content exists, the whole row container is hidden.
 */
package im.zuber.app.controller.views.sale;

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

import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.RoomLinkWebViewActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import navigation.IntentBuilder;

/**
 * 房间价格
 */

public class SalePriceView extends RelativeLayout {

    public TextView priceTextView;
    public TextView historyTimeView;

    public ImageView videoImageView;
    public ImageView linkImageView;
    public ImageView codeCheckImageView;


    public SalePriceView(Context context) {
        super(context);
        initView(context);
    }

    public SalePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SalePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SalePriceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor, so the child references exist before setData.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sale_price_view, this, true);
        priceTextView = findViewById(R.id.view_room_price_view_tx);
        videoImageView = findViewById(R.id.view_room_price_view_video_img);
        linkImageView = findViewById(R.id.view_room_price_view_link_img);
        codeCheckImageView = findViewById(R.id.view_room_price_hycode_img);
        historyTimeView = findViewById(R.id.view_room_price_view_history_time);
    }

    public void setData(ViewUserSale data) {
        BedSaleItem itemData = data.room;
        // A ViewUserSale without a room leaves the view untouched, including any earlier content
        // and listeners.
        if (itemData != null) {

            historyTimeView.setText(data.maintainTimeLabel);


            // 房源核验码
            codeCheckImageView.setVisibility(!TextUtils.isEmpty(data.fgjCodeCheckUrl) ? View.VISIBLE : View.GONE);
            // The listener is set even when the icon is gone, and a gone view receives no taps.
            codeCheckImageView.setOnClickListener(v -> {
                showCodeCheck(data, v);
            });

            // 外链
            linkImageView.setVisibility(!ArrayUtils.isEmpty(itemData.links) ? View.VISIBLE : View.GONE);

            // 视频
            videoImageView.setVisibility(ArrayUtils.isEmpty(itemData.videos) ? View.GONE : View.VISIBLE);
            videoImageView.setOnClickListener(v -> {
                playVideos(itemData, v);
            });
            linkImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checks the links at tap time, because the listener is attached whatever
                    // the icon's visibility.
                    if (!ArrayUtils.isEmpty(itemData.links)) {
                        getContext().startActivity(RoomLinkWebViewActivity.createIntent(getContext(), itemData.links));
                    }
                }
            });

            priceTextView.setText(itemData.getDetailMoneyLabel());

            // The row is hidden only when the price label, videos, links and code URL are all
            // empty. For example, a room with no price label but one video keeps the row visible.
            if (ArrayUtils.isEmpty(itemData.videos) && TextUtils.isEmpty(data.fgjCodeCheckUrl)
                    && ArrayUtils.isEmpty(itemData.links) && TextUtils.isEmpty(itemData.getDetailMoneyLabel())) {
                findViewById(R.id.view_room_price_view_ll).setVisibility(GONE);
            }
        }
    }

    /**
     * Opens the generic web page screen with a fixed title and the verification URL as its payload
     * extra.
     */
    private void showCodeCheck(ViewUserSale data, View v) {
        IntentBuilder.from(getContext())
                .setTargetClass(WebViewActivity.class)
                .putStringExtra("EXTRA_TITLE_NAME", "房源核验码")
                .putStringExtra("EXTRA", data.fgjCodeCheckUrl)
                .startIntent();
    }

    private void playVideos(BedSaleItem data, View v) {
        if (!ArrayUtils.isEmpty(data.videos)) {
            // The context must be a FragmentActivity or the cast fails. The video list and the
            // literal 1 are passed on unchanged.
            IntentBuilder.openVideoPager((FragmentActivity) getContext()
                    , data.videos
                    , 1);
        }
    }
}
