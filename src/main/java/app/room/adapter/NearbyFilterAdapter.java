/*
 * Lists nearby-distance options as a single-choice filter whose rows the base adapter builds from
 * LocationFilterNearbyView. Tapping a row marks it selected and clears every row with a different
 * name, then informs the listener, even when the row was already selected.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.zuber.android.beans.dto.init.NearByData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.controller.filter.LocationFilterNearbyView;

import listadapter.BaseListAdapter;

import viewholder.ViewHolder;

public class NearbyFilterAdapter extends BaseListAdapter<NearByData> {

	public OnNearbySelectListener itemSelectListener;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		ViewHolder<NearByData, LocationFilterNearbyView> holder = (ViewHolder<NearByData, LocationFilterNearbyView>) convertView.getTag();
		final LocationFilterNearbyView nearbyView = holder.getView();
		// The click listener is set again on each bind because a recycled view may now show a
		// different position.
		nearbyView.setOnClickListener((view) -> {
			onItemClicked(position, view);
		});

		return convertView;
	}

	private void onItemClicked(int position, View view) {
		NearByData region = getItem(position);
		if (!region.select) {
			region.select = true;
			int len = items.size();
			for (int i = 0; i < len; i++) {
				NearByData item = items.get(i);
				// Rows are matched by name, so another row sharing the tapped row's name keeps
				// whatever selection it had.
				if (!region.name.equals(item.name)) {
					item.select = false;
				}
			}
			notifyDataSetChanged();
		}
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelected(position);
		}
	}

	public void clearSelection() {
		if (items != null) {
			int len = items.size();
			for (int i = 0; i < len; i++) {
				NearByData item = items.get(i);
				item.select = false;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Marks only the first row whose name matches and records its index in selectedIndex; other
	 * rows keep their flags, which this method does not clear.
	 */
	public void selectItem(NearByData selectRegion) {
		if (items != null) {
			int len = items.size();
			for (int i = 0; i < len; i++) {
				NearByData item = items.get(i);
				if (item.name.equals(selectRegion.name)) {
					item.select = true;
					selectedIndex = i;
					break;
				}
			}
		}
		notifyDataSetChanged();
	}

	public NearbyFilterAdapter(Context context) {
		super(context);
	}

	public void setOnItemSelectListener(OnNearbySelectListener listener) {
		this.itemSelectListener = listener;
	}

	@Override
	public BaseItemBlockView<NearByData> createItemView() {
		return new LocationFilterNearbyView(contextRef.get());
	}

	public interface OnNearbySelectListener {
		public void onItemSelected(int regionIndex);
	}
}
