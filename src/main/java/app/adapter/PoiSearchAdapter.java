/*
 * Lists POI search results with name and road, marks the row at getSelectedIndex, and colours the
 * first occurrence of keyword in the name. It uses the same row layout as PoiAdapter but builds
 * the highlight itself with a SpannableString and a ForegroundColorSpan.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ContextListAdapter;

import im.zuber.android.beans.dto.PoiResult;
import im.zuber.app.R;

/**
 * POI位置选择适配器。
 */
public class PoiSearchAdapter extends ContextListAdapter<PoiResult> {
    public String keyword;

    public PoiSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the keyword; highlighting changes when rows are redrawn.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiSearchHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_location_select_dialog, parent, false);
            holder = new PoiSearchHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PoiSearchHolder) convertView.getTag();
        }

        PoiResult item = getItem(position);
        holder.nameView.setText(item.poiName);
        holder.subNameView.setText(item.road);

        if (position == getSelectedIndex()) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        String title = item.poiName;
        // When poiName is null, the span step is skipped and the text set by the earlier setText
        // call stays.
        if (title != null) {
            SpannableString s = new SpannableString(title);
            if (!TextUtils.isEmpty(keyword)) {
                // Matching is case-sensitive and only the first occurrence is coloured. Example:
                // the name "Central Park East" with keyword "Park" gives start 8 and end 12.
                int start = title.indexOf(keyword);
                if (start > -1) {
                    int end = start + keyword.length();
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FAAB0C"));
                    s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The spannable is set even without a match, replacing the plain text set above with
            // the same characters.
            holder.nameView.setText(s);
        }

        return convertView;
    }

    public class PoiSearchHolder {
        public TextView nameView;
        public TextView subNameView;
        public ImageView selectView;

        public PoiSearchHolder(View view) {
            nameView = view.findViewById(R.id.item_location_select_dialog_name);
            subNameView = view.findViewById(R.id.item_location_select_dialog_sub_name);
            selectView = view.findViewById(R.id.item_location_select_dialog_select_image);
        }
    }

}
