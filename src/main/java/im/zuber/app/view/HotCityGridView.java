/*
 * Grid of area names in which one cell can be shown as selected. setAreas builds a fresh
 * HotCityAdapter on every call and attaches it, discarding any earlier selection. A null or empty
 * list leaves the new adapter without items. The adapter renders each Area as a styled TextView
 * and highlights the one whose position equals selectedIndex.
 */
package im.zuber.app.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;

import im.zuber.android.base.views.WrapGridView;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;

import java.util.List;

public class HotCityGridView extends WrapGridView {
    public HotCityAdapter adapter;

    public HotCityGridView(Context context) {
        super(context);
    }

    public HotCityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotCityGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HotCityGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setAreas(List<Area> areas) {
        adapter = new HotCityAdapter(getContext());
        this.setAdapter(adapter);

        // The adapter is attached even when there are no areas, so an empty call still clears the
        // grid.
        if (areas != null && !areas.isEmpty()) {
            adapter.setItems(areas);
            adapter.notifyDataSetChanged();
        }
    }

    public class HotCityAdapter extends ContextListAdapter<Area> {

        public HotCityAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView itemView;
            // New cells are built with a ContextThemeWrapper so the HotCityItem style supplies
            // their look. Recycled cells are reused as TextViews.
            if (convertView == null) {
                itemView = new TextView(new ContextThemeWrapper(HotCityGridView.this.getContext(), R.style.HotCityItem));
            } else {
                itemView = (TextView) convertView;
            }

            Area area = getItem(position);
            itemView.setText(area.getName());

            // Background and text color are reset on every bind, in both branches, so a recycled
            // cell does not keep another position's highlight.
            if (selectedIndex == position) {
                itemView.setBackgroundResource(R.drawable.item_hot_city_bg_selected);
                itemView.setTextColor(ContextCompat.getColor(HotCityGridView.this.getContext(), R.color.colorPrimary));
            } else {
                itemView.setBackgroundResource(R.drawable.item_hot_city_bg);
                itemView.setTextColor(ContextCompat.getColor(HotCityGridView.this.getContext(), R.color.gray_666));
            }

            return itemView;
        }

        public void setSelectedPosition(int selectedIndex) {
            // selectedIndex is a field of ContextListAdapter. Redrawing all cells after setting it
            // moves the highlight, and a value matching no position leaves none highlighted.
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }
}
