/*
 * Shows a bed's labels as colored, outlined tags in a flow layout. setTagsByBed builds a new
 * adapter from the given items and shows the layout, or hides it when there are no items. Each tag
 * takes its text and its border color from one color string. setTagsByBedState only changes
 * opacity, dimming the tags when the flag is false.
 */
package im.zuber.app.controller.views.room.bed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.DensityUtil;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.TagItem;
import im.zuber.app.R;
import im.zuber.common.views.flowlayout.FlowLayout;
import im.zuber.common.views.flowlayout.TagFlowAdapter;
import im.zuber.common.views.flowlayout.TagFlowLayout;

import java.util.List;

public class BedTagView extends LinearLayout {
    public TagFlowLayout tagFlowLayout;
    /**
     * Replaced on every non-empty setTagsByBed call.
     */
    public TagFlowAdapter<TagItem> adapter;
    public BedTagView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.rp_view_bed_tag, this, true);
        tagFlowLayout = findViewById(R.id.tagflowlayout);
    }

    /**
     * A null or empty list only hides the layout; any earlier adapter stays attached, but it is
     * not visible.
     */
    public void setTagsByBed(Bed bed, List<TagItem> items) {
        if (items != null && items.size() > 0) {
            // The adapter wraps the caller's list directly, so its contents decide which tags are
            // drawn.
            adapter = new TagFlowAdapter<TagItem>(items) {
                @Override
                public View getView(FlowLayout parent, int position, TagItem tagItem) {
                    View view = LayoutInflater.from(BedTagView.this.getContext()).inflate(R.layout.rp_view_bed_tag_item, parent, false);
                    TextView tv = view.findViewById(R.id.rp_view_bed_tag_item_tx);
                    tv.setText(tagItem.label);
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named
                    // color, and throws IllegalArgumentException for anything else.
                    int tagColor = Color.parseColor(tagItem.color);
                    tv.setTextColor(tagColor);
                    // Each tag gets its own drawable with a 2dp corner radius, converted to pixels
                    // by DensityUtil, and a 1-pixel stroke in the tag color, since setStroke takes
                    // pixels.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(DensityUtil.dipToPx(BedTagView.this.getContext(), 2));
                    drawable.setStroke(1, tagColor);
                    tv.setBackground(drawable);
                    return view;
                }
            };
            tagFlowLayout.setAdapter(adapter);
            tagFlowLayout.setVisibility(VISIBLE);
        } else {
            tagFlowLayout.setVisibility(GONE);
        }
    }

    /**
     * true gives full opacity; false gives 0.8, which slightly fades the whole flow layout.
     */
    public void setTagsByBedState(boolean isSuit) {
        tagFlowLayout.setAlpha(isSuit ? 1f : 0.8f);
    }

    public BedTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BedTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
