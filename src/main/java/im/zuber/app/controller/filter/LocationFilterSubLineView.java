/*
 * Renders one subway line in the location filter with the line name, a badge holding the selection
 * label, and a bottom line when the line is selected. bind reads all three from a SubwayLine and
 * hides the badge when there is no label.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.init.SubwayLine;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;

public class LocationFilterSubLineView extends BaseItemBlockView<SubwayLine> {

    public TextView nameView;
    public TextView itemNumberView;
    public View bottomLine;

    public LocationFilterSubLineView(Context context) {
        super(context);
    }

    public LocationFilterSubLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationFilterSubLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LocationFilterSubLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // Uses its own subway layout, which adds the item-number badge to the shared text and
        // bottom-line ids.
        View view = LayoutInflater.from(context).inflate(R.layout.view_location_filter_item_subway, this, true);
        nameView = view.findViewById(R.id.view_location_filter_item_text);
        itemNumberView = view.findViewById(R.id.view_location_filter_item_item_number);
        bottomLine = view.findViewById(R.id.view_location_filter_item_bottomline);
    }

    @Override
    public void bind(SubwayLine data) {
        nameView.setText(data.line);
        // The label text comes from the line's getSelectLabel.
        String inputText = data.getSelectLabel();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the badge with GONE.
        if (!TextUtils.isEmpty(inputText)) {
            itemNumberView.setVisibility(VISIBLE);
            itemNumberView.setText(inputText);
        } else {
            itemNumberView.setVisibility(GONE);
        }
        // Same underline rule as the region row: shown only when select is true.
        bottomLine.setVisibility(data.select ? View.VISIBLE : View.GONE);
    }
}
