/*
 * Shows a title above a flow layout that holds one BedDetailTagHouseTypeItemView per
 * BedSectionItem. setTitle stores the bed and items, then hands the items to the adapter. The
 * adapter's getView reads the stored bed's number so each item view can highlight that number.
 * When no bed has been stored, item views are returned without data. Tag clicks are routed to
 * onTagClick.
 */
package im.zuber.app.controller.views.room.bed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.BedSectionItem;
import im.zuber.app.R;
import im.zuber.common.views.flowlayout.FlowLayout;
import im.zuber.common.views.flowlayout.TagFlowAdapter;
import im.zuber.common.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BedDetailTagHouseTypeView extends LinearLayout {
    public TextView titleText;
    public TagFlowLayout tagFlowLayout;
    public TagFlowAdapter<BedSectionItem> adapter;
    /**
     * List most recently passed to setTitle; the adapter receives the same list.
     */
    public List<BedSectionItem> sections;
    /**
     * Read by the adapter whenever it builds an item view, so it is shared state between setTitle
     * and getView.
     */
    public Bed bed;

    public BedDetailTagHouseTypeView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomtype, this, true);
        titleText = findViewById(R.id.view_roomtype_title);
        tagFlowLayout = findViewById(R.id.tagflowlayout);

        // Starting with an empty list lets the adapter be attached in initView before any data
        // exists.
        adapter = new TagFlowAdapter<BedSectionItem>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, BedSectionItem bedType) {
                // A new item view is created on every call; no view is reused.
                BedDetailTagHouseTypeItemView itemView = new BedDetailTagHouseTypeItemView(BedDetailTagHouseTypeView.this.getContext());
                Bed bed = BedDetailTagHouseTypeView.this.bed;
                // With no bed stored, the item view keeps only its inflated layout and shows no
                // tags or label.
                if (bed != null) {
                    itemView.setData(bed.number, bedType);
                }
                return itemView;
            }

        };
        tagFlowLayout.setAdapter(adapter);

        // Forwards the flow layout's click callback to onTagClick.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            return onTagClick(view, position, parent);
        });
    }

    /**
     * Looks up the clicked section by position and returns false to the flow layout's listener.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        BedSectionItem item = this.adapter.getItem(position);
        return false;
    }

    /*******
     * 设置数据
     *
     * @param title    标题
     * @param bed
     * @param items    户型
     ***********/
    public void setTitle(String title, Bed bed, List<BedSectionItem> items) {
        // The bed is stored before the adapter gets new data, because the item views the adapter
        // builds read the bed number through this field.
        this.bed = bed;
        sections = items;
        titleText.setText(title);
        adapter.setData(items);
    }


    public BedDetailTagHouseTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedDetailTagHouseTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BedDetailTagHouseTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
