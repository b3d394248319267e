/*
 * Lists regions as a single-choice filter whose rows the base adapter builds from
 * LocationFilterRegionView. A tap on an unselected row selects it, clears rows with a different
 * name, notifies the listener and refreshes; a tap on a row that is already selected does nothing,
 * so the listener fires only on a change.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.controller.filter.LocationFilterRegionView;

import listadapter.BaseListAdapter;

import viewholder.ViewHolder;

public class RegionFilterAdapter extends BaseListAdapter<RegionData> {

	public OnRegionSelectListener itemSelectListener;

	/**
	 * 构造函数
	 */
	public RegionFilterAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		ViewHolder<RegionData, LocationFilterRegionView> holder = (ViewHolder<RegionData, LocationFilterRegionView>) convertView.getTag();

		final LocationFilterRegionView regionView = holder.getView();
		// Set again on each bind because a recycled view's position changes.
		regionView.setOnClickListener((view) -> {
			onItemClicked(position, view);
		});

		return convertView;
	}

	private void onItemClicked(int position, View view) {
		RegionData region = getItem(position);
		if (!region.select) {
			region.select = true;
			int len = items.size();
			for (int i = 0; i < len; i++) {
				RegionData item = items.get(i);
				if (!region.name.equals(item.name)) {
					item.select = false;
				}
			}
			// The listener runs before the refresh, so it sees the new flags while the rows still
			// show the old state.
			if (itemSelectListener != null) {
				itemSelectListener.onItemSelected(position);
			}
			notifyDataSetChanged();
		}
	}

	public void clearSelection() {
		if (items != null) {
			int len = items.size();
			for (int i = 0; i < len; i++) {
				items.get(i).select = false;
			}
		}
		notifyDataSetChanged();
	}

	public void selectItem(RegionData selectRegion) {
		if (items != null) {
			int len = items.size();
			for (int i = 0; i < len; i++) {
				RegionData item = items.get(i);
				// Unlike the click path, matching here uses RegionData.equals rather than the
				// name; only the first match is selected and earlier selections are not cleared.
				if (item.equals(selectRegion)) {
					item.select = true;
					selectedIndex = i;
					break;
				}
			}
		}
		notifyDataSetChanged();
	}

	public void setOnItemSelectListener(OnRegionSelectListener listener) {
		this.itemSelectListener = listener;
	}

	@Override
	public BaseItemBlockView<RegionData> createItemView() {
		return new LocationFilterRegionView(contextRef.get());
	}

	public interface OnRegionSelectListener {
		public void onItemSelected(int regionIndex);
	}
}
