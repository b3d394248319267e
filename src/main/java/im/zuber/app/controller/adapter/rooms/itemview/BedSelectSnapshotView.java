/*
 * Compound LinearLayout that inflates the bed snapshot layout into itself and shows a SnapshotBed
 * as a photo, a title and two subtitle lines. Every constructor calls initView, so the four public
 * view fields are filled before bindBed can use them. bindBed copies title, subTitle1 and
 * subTitle2 straight into the three text views.
 */
package im.zuber.app.controller.adapter.rooms.itemview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.app.R;
import im.zuber.common.views.BedImageView;

/**
 * 床位选择快照视图
 */
public class BedSelectSnapshotView extends LinearLayout {
    public BedImageView photoView;
    public TextView titleView;
    public TextView subtitle1View;
    public TextView subtitle2View;

    public BedSelectSnapshotView(Context context) {
        super(context);
        initView();
    }

    public BedSelectSnapshotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedSelectSnapshotView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedSelectSnapshotView(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById on this view finds them. Declared final, so subclasses cannot override a
     * method that runs during construction.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_bed_snapshot, this, true);
        photoView = findViewById(R.id.view_common_photoview);
        titleView = findViewById(R.id.item_rent_out_room_name);
        subtitle1View = findViewById(R.id.item_rent_out_room_subtitle1);
        subtitle2View = findViewById(R.id.item_rent_out_room_subtitle2);
    }

    public void bindBed(SnapshotBed item) {
        // 名称
        titleView.setText(item.title);
        // 第二行
        subtitle1View.setText(item.subTitle1);
        // 第三行
        subtitle2View.setText(item.subTitle2);
        // The hasVideo flag is passed along with the photo to the BedImageView.
        photoView.setRoomImage(item.photo, item.hasVideo);
    }
}
