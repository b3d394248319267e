/*
 * Compound LinearLayout that inflates the same bed snapshot layout as the selection view and fills
 * a photo, a title and two subtitle lines from a SnapshotBed. Each constructor runs initView
 * first, so the public view fields are set before either bind method runs. The two bind methods
 * differ only in the third line: bindBed shows the money prompt label, while bindBedBasic shows
 * subTitle2.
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
 * @classname: BedSnapshotView
 * @description: 床位简要类
 */
public class BedSnapshotView extends LinearLayout {
    public BedImageView photoView;
    public TextView titleView;
    public TextView subtitle1View;
    public TextView subtitle2View;

    public BedSnapshotView(Context context) {
        super(context);
        initView();
    }

    public BedSnapshotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedSnapshotView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BedSnapshotView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Final, so a subclass cannot override this method while it is being called from a
     * constructor.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_bed_snapshot, this, true);
        photoView = findViewById(R.id.view_common_photoview);
        titleView = findViewById(R.id.item_rent_out_room_name);
        subtitle1View = findViewById(R.id.item_rent_out_room_subtitle1);
        subtitle2View = findViewById(R.id.item_rent_out_room_subtitle2);
    }

    /**
     * Use this where the third line should carry the money prompt instead of the second subtitle.
     * Title, first subtitle and photo are set exactly as in bindBedBasic.
     */
    public void bindBed(SnapshotBed room) {
        // 名称
        titleView.setText(room.title);
        // 第二行
        subtitle1View.setText(room.subTitle1);
        // 第三行

        subtitle2View.setText(room.imPromptMoneyLabel);
        photoView.setRoomImage(room.photo, room.hasVideo);
    }

    /**
     * Sets the same fields as bindBed except the third line, which shows subTitle2 here.
     */
    public void bindBedBasic(SnapshotBed room) {
        // 名称
        titleView.setText(room.title);
        // 第二行
        subtitle1View.setText(room.subTitle1);
        // 第三行
        subtitle2View.setText(room.subTitle2);
        photoView.setRoomImage(room.photo, room.hasVideo);
    }

}
