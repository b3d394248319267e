/*
 * Shows regions as styled TextView buttons in a grid, marking the one whose name equals the name
 * of selectedRegion. Each cell is a plain TextView themed with GridViewButtonItem, so a recycled
 * convertView is reused directly without a holder.
 */
package app.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;

import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.app.R;

/**
 * 区域选择适配器。
 */
public class RegionGridAdapter extends ContextListAdapter<RegionData> {
    public RegionData selectedRegion;

    public RegionGridAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the region; the grid shows it once cells are redrawn. A null value marks no
     * region.
     */
    public void setSelectedRegion(RegionData sel) {
        this.selectedRegion = sel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = new TextView(new ContextThemeWrapper(contextRef.get(), R.style.GridViewButtonItem));
        } else {
            view = (TextView) convertView;
        }

        RegionData item = getItem(position);
        view.setText(item.name);

        // Regions are compared by name, not by identity; a selected region with a null name throws
        // here.
        if (selectedRegion != null && selectedRegion.name.equals(item.name)) {
            view.setBackgroundResource(R.drawable.button_search_condition_selected);
            view.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorPrimary));
        } else {
            view.setBackgroundResource(R.drawable.button_search_condition_selector);
            view.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.gray_888));
        }
        return view;
    }

}
