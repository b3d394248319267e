/*
 * Lists POI locations with name and address, marks the row at getSelectedIndex with a check image,
 * and highlights the search keyword in the name. Highlighting is handed to LinkBuilder, using a
 * link built by HighlightColorUtil for the keyword. It applies only when keyword is non-empty.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ContextListAdapter;
import com.klinker.android.link_builder.LinkBuilder;
import highlight.HighlightColorUtil;

import im.zuber.android.beans.dto.Poi;
import im.zuber.app.R;

/**
 * POI位置选择适配器。
 */
public class PoiAdapter extends ContextListAdapter<Poi> {
    public String keyword;

    public PoiAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the keyword; rows show the new highlight when they are redrawn.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_location_select_dialog, parent, false);
            holder = new PoiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PoiHolder) convertView.getTag();
        }

        Poi item = getItem(position);
        holder.nameView.setText(item.name);
        holder.subNameView.setText(item.address);

        // Visibility is set in both branches because a recycled row may still show an earlier
        // selection.
        if (position == getSelectedIndex()) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(keyword)) {
            // The text is set again before the link is applied, so the link is built on the plain
            // name.
            holder.nameView.setText(item.name);
            LinkBuilder.on(holder.nameView)
                    .addLink(HighlightColorUtil.highlight(contextRef.get(), keyword))
                    .build();
        }

        return convertView;
    }

    public class PoiHolder {
        public TextView nameView;
        public TextView subNameView;
        public ImageView selectView;

        public PoiHolder(View view) {
            nameView = view.findViewById(R.id.item_location_select_dialog_name);
            subNameView = view.findViewById(R.id.item_location_select_dialog_sub_name);
            selectView = view.findViewById(R.id.item_location_select_dialog_select_image);
        }
    }

}
