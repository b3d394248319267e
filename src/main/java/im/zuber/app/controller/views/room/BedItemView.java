/*
 * Shows one bed as a row with a media image, a title, a price label and a detail description.
 * Every constructor calls initViews, which inflates view_item_bed and caches the child views.
 * bindBed then copies values from a Bed into those views, and hideLine hides the row's divider.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;
import im.zuber.common.views.CommonMediaView;

/**
 * 床位条目
 */
public class BedItemView extends RelativeLayout {
    /**
     * The bed's image goes in this view, and bindBed passes true to setBedImage.
     */
    public CommonMediaView imageView;
    public TextView titleView;
    public TextView priceView;
    public View lineView;
    public TextView descView;

    public BedItemView(Context context) {
        super(context);
        initViews();
    }

    public BedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * This relies on the fields initViews set, and it dereferences bed on its first line, so bed
     * must be non-null.
     */
    public void bindBed(Bed bed) {
        // 图片
        imageView.setBedImage(bed, true);
        // 标题
        titleView.setText(bed.getTitleForEdit());

        // 价格
        priceView.setText(bed.getMoneyLabel());
        // 详情
        descView.setText(bed.getDetailStringBuilder());
    }

    /**
     * 隐藏底部线条
     */
    public void hideLine() {
        // GONE rather than INVISIBLE, so the divider also stops taking space.
        lineView.setVisibility(GONE);
    }

    public void initViews() {
        // The inflated layout is attached to this RelativeLayout, so the findViewById calls below
        // search that new subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_bed, this, true);
        imageView = (CommonMediaView) findViewById(R.id.rp_item_room_manage_child_image);
        titleView = (TextView) findViewById(R.id.rp_item_room_manage_child_title);
        priceView = (TextView) findViewById(R.id.item_price_time);
        lineView = findViewById(R.id.item_room_manage_line);
        descView = (TextView) findViewById(R.id.room_manage_child_desc);
    }

}
