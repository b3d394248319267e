/*
 * Drives the indexed city picker. Each PinnedSectionItem carries a type that picks the row layout:
 * 1 is a section title that stays pinned while scrolling, 2 is the current-location row, 3 is a
 * grid of hot cities, and any other value is a plain city row. The location state (located,
 * currentCity) and the hot-city list live in fields and are read when rows are drawn. setLocated
 * redraws at once, while setCurrentCity only stores the name. Taps on a hot city or on the
 * reset-location link go to the CitySelectCallback when one is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import im.zuber.android.base.views.PinnedSectionListView;
import im.zuber.android.beans.bo.PinnedSectionItem;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.view.HotCityGridView;

import java.util.List;

import app.base.ContextListAdapter;

/**
 * 城市选择界面带索引的列表适配器
 */
public class PinnedCityAdapter extends ContextListAdapter<PinnedSectionItem<String>> implements PinnedSectionListView.PinnedSectionAdapter {
    /**
     * Handed to the hot-city grid each time that row is drawn. The adapter keeps the list
     * reference it was given.
     */
    public List<Area> hotCities;

    /**
     * Whether location is on; it decides the text of the current-location row and whether its
     * reset link shows.
     */
    public boolean located;

    public String currentCity;

    public CitySelectCallback listener;

    public PinnedCityAdapter(Context context, List<Area> hotCities, boolean located) {
        super(context);
        this.hotCities = hotCities;
        this.located = located;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PinnedSectionItem<String> sectionItem = getItem(position);

        int type = sectionItem.type;

        // Every branch inflates a new view, so convertView is never reused.
        if (1 == type) {
            convertView = getInflater().inflate(R.layout.item_city_select_title, parent, false);
            TextView sectionView = (TextView) convertView.findViewById(R.id.city_select_title);
            sectionView.setText(sectionItem.item);
        } else if (2 == type) {
            convertView = getInflater().inflate(R.layout.item_city_select_current, parent, false);
            final TextView currentCityView = (TextView) convertView.findViewById(R.id.item_city_select_current_city);
            TextView resetLocationView = (TextView) convertView.findViewById(R.id.item_city_select_current_reset);

            // With location on, the row shows currentCity, or the dingweizhong string while
            // currentCity is null or empty. With location off, it shows the
            // kaiqidingweihoukehuoqudangqian string and the reset link.
            if (located) {
                // 定位已开启
                if (!TextUtils.isEmpty(currentCity)) {
                    currentCityView.setText(currentCity);
                } else {
                    currentCityView.setText(contextRef.get().getResources().getString(R.string.dingweizhong));
                }
                resetLocationView.setVisibility(View.GONE);
            } else {
                currentCityView.setText(contextRef.get().getResources().getString(R.string.kaiqidingweihoukehuoqudangqian));
                resetLocationView.setVisibility(View.VISIBLE);
            }
            // The city text view rides on the reset link's tag, so the callback receives the view
            // it should update.
            resetLocationView.setTag(currentCityView);
            resetLocationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onResetLocation((TextView) v.getTag());
                    }
                }
            });
        } else if (3 == type) {
            convertView = getInflater().inflate(R.layout.item_city_select_hot, parent, false);

            HotCityGridView hotCityGrid = (HotCityGridView) convertView.findViewById(R.id.hot_city_grid_view);
            hotCityGrid.setAreas(hotCities);
            hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (null != listener) {
                        // The area is read from the grid's own adapter at the tapped position, not
                        // from hotCities directly.
                        Area area = (Area) parent.getAdapter().getItem(position);
                        listener.onAreaSelected(area);
                    }
                }
            });
        } else {
            convertView = getInflater().inflate(R.layout.item_city_select_content, parent, false);
            TextView itemView = (TextView) convertView.findViewById(R.id.city_selectcontent);
            itemView.setText(sectionItem.item);
        }
        return convertView;
    }

    /**
     * 设置定位状态
     */
    public void setLocated(boolean located) {
        this.located = located;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only section title rows, type 1, are pinned.
        return viewType == 1;
    }

    @Override
    public int getItemViewType(int position) {
        PinnedSectionItem<String> sectionItem = getItem(position);
        // The row's view type is the item's type field as is, matching the branches in getView.
        return sectionItem.type;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * 设置当前城市
     */
    public void setCurrentCity(String currentCity) {
        // Does not call notifyDataSetChanged, so the name shows on the next redraw.
        this.currentCity = currentCity;
    }

    /**
     * 设置回调
     */
    public void setListener(CitySelectCallback listener) {
        this.listener = listener;
    }

    public interface CitySelectCallback {
        /**
         * 选择了某个城市
         */
        void onAreaSelected(Area area);

        /**
         * 重新定位
         */
        void onResetLocation(TextView mArea);
    }
}
