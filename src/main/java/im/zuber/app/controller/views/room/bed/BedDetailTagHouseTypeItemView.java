/*
 * Shows one section as a type label above a row of number tags. The tag equal to the selected
 * number gets the primary color background and every other tag gets gray. setData records both
 * inputs, then rebuilds the row from the item's list before setting the label.
 */
package im.zuber.app.controller.views.room.bed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.bed.BedSectionItem;
import im.zuber.app.R;

import java.util.List;

public class BedDetailTagHouseTypeItemView extends LinearLayout {

    /**
     * Section item from the most recent setData call.
     */
    public BedSectionItem sectionItem;
    public TextView typeText;
    /**
     * Number compared against each tag in setData. A tag is highlighted only when the two strings
     * are exactly equal.
     */
    public String selectedNumber;
    public LinearLayout tagContainer;

    public BedDetailTagHouseTypeItemView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomtype_housetype_tag, this, true);
        tagContainer = findViewById(R.id.view_roomtype_housetype_tag_container);
        typeText = findViewById(R.id.view_tag_tx);
    }

    /**
     * Rebuilds the tags on every call. item must be non-null, and selectedNumber must be non-null
     * whenever item.items has entries, because equals is called on it.
     */
    public void setData(String selectedNumber, BedSectionItem item) {
        this.selectedNumber = selectedNumber;
        this.sectionItem = item;

        tagContainer.removeAllViews();
        List<String> tags = item.items;
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0, len = tags.size(); i < len; i++) {
                String tagNumber = tags.get(i);
                TextView textTag = new TextView(new ContextThemeWrapper(getContext(), R.style.HouseNumberItem));

                // Example: with selectedNumber "3" and items ["1", "3"], tag "1" gets gray_ccc and
                // tag "3" gets colorPrimary.
                textTag.setBackgroundColor(ContextCompat.getColor(getContext(),
                        selectedNumber.equals(tagNumber) ? R.color.colorPrimary : R.color.gray_ccc));

                textTag.setText(tagNumber);
                tagContainer.addView(textTag);
            }
        }
        // The label is set even when the section has no items, so an empty row still shows its
        // type.
        typeText.setText(item.getType()); //类型
    }

    public BedDetailTagHouseTypeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BedDetailTagHouseTypeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BedDetailTagHouseTypeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
