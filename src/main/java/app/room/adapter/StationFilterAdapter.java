/*
 * Lists stations as a multi-choice filter, with taps handled on each row's name view. A tap
 * toggles the station, refusing a new selection once the listener reports ten already chosen, and
 * selecting the all-stations entry or a specific station clears the other kind. The listener is
 * then told the position and the list is refreshed.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util.ToastUtil;

import im.zuber.android.beans.dto.init.StationData;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.controller.filter.LocationFilterStationView;

import listadapter.BaseListAdapter;

import viewholder.ViewHolder;

public class StationFilterAdapter extends BaseListAdapter<StationData> {

	public OnStationSelectListener itemSelectListener;

	/**
	 * 构造函数
	 */
	public StationFilterAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		ViewHolder<StationData, LocationFilterStationView> holder = (ViewHolder<StationData, LocationFilterStationView>) convertView.getTag();

		final LocationFilterStationView stationView = holder.getView();
		// The item is captured at bind time; because the listener is replaced on each bind, a
		// recycled view acts on its current item.
		final StationData station = getItem(position);

		stationView.nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!station.select) {
					// Called without a null check, so the listener must be set before any
					// unselected station is tapped. With 10 chosen, an 11th tap shows the toast
					// and changes nothing; deselecting is never limited.
					int selectedCount = itemSelectListener.getSelectedCount();
					if (selectedCount >= 10) {
						ToastUtil.showMessage(contextRef.get(), "最多选择10个站点");
						return;
					}
				}

				station.select = !station.select;
				// "All" (id 0) and specific stations are mutually exclusive
				if (station.select) {
					// Runs only on selection; deselecting a station leaves the other rows
					// untouched.
					int len = items.size();
					for (int i = 0; i < len; i++) {
						StationData item = items.get(i);
						if (station.id == 0) {
							if (item.id != 0) {
								item.select = false;
							}
						} else {
							if (item.id == 0) {
								item.select = false;
							}
						}
					}
				}
				if (itemSelectListener != null) {
					itemSelectListener.onItemSelected(position);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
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

	public void setOnItemSelectListener(OnStationSelectListener listener) {
		this.itemSelectListener = listener;
	}

	@Override
	public BaseItemBlockView<StationData> createItemView() {
		return new LocationFilterStationView(contextRef.get());
	}

	public interface OnStationSelectListener {
		public void onItemSelected(int regionIndex);

		public int getSelectedCount();
	}
}
