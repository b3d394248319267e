/*
 * Lists AMap input tips as rows made of a name and a remark built from the tip's district and
 * address. Each field is cleared or overwritten on every call, so recycled rows never keep text
 * from an earlier tip.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import app.base.ContextListAdapter;

import im.zuber.app.R;

/**
 * 搜索提示适配器。
 */
public class SearchTipAdapter extends ContextListAdapter<Tip> {
    public SearchTipAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchTipHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_query, parent, false);
            holder = new SearchTipHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchTipHolder) convertView.getTag();
        }

        Tip item = getItem(position);
        // A null tip gives a row with both fields empty.
        if (item == null) {
            holder.nameView.setText("");
            holder.remarkView.setText("");

            return convertView;
        }

        if (!TextUtils.isEmpty(item.getName())) {
            holder.nameView.setText(item.getName());
        } else {
            holder.nameView.setText("");
        }

        // Cleared first so that it stays empty when neither district nor address is present.
        holder.remarkView.setText("");

        // When both are present they are joined with no separator; otherwise whichever one is
        // non-empty is shown alone.
        if (!TextUtils.isEmpty(item.getDistrict()) && !TextUtils.isEmpty(item.getAddress())) {
            holder.remarkView.setText(item.getDistrict() + item.getAddress());
        } else {
            if (!TextUtils.isEmpty(item.getDistrict())) {
                holder.remarkView.setText(item.getDistrict());
            }

            if (!TextUtils.isEmpty(item.getAddress())) {
                holder.remarkView.setText(item.getAddress());
            }
        }

        return convertView;
    }

    public static class SearchTipHolder {
        public TextView nameView;
        public TextView remarkView;

        /**
         * Finds the two text views once per inflated row.
         */
        public SearchTipHolder(View view) {
            nameView = view.findViewById(R.id.item_search_query_name);
            remarkView = view.findViewById(R.id.item_search_query_remark);
        }
    }

}
