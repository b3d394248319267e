/*
 * Feeds an expandable list whose groups are a user's rooms and whose children are that room's
 * beds, drawing group rows with RoomManageNewItemView and child rows with RoomManageChildView.
 * Every data refresh re-expands all groups through a weak reference to the list view, and an
 * optional coloured link set through setLinkText is applied to each group row when it is bound.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;

import app.base.PagedExpandableAdapter;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.RoomManageChildView;
import im.zuber.app.controller.views.room.RoomManageNewItemView;

import java.lang.ref.WeakReference;

import viewholder.ViewHolder;

import com.klinker.android.link_builder.Link;

public class RoomManageAdapter extends PagedExpandableAdapter<MyRoom, Bed> {

	public Link link;
	/**
	 * Caller-set value, read and written only through its getter and setter.
	 */
	public int groupPosition;
	public int childPosition;
	/**
	 * Held weakly so the adapter does not keep the list view alive; once it is gone, refreshes
	 * skip the expansion.
	 */
	public WeakReference<ExpandableListView> listViewRef;


	/**
	 * 构造函数
	 */
	public RoomManageAdapter(Context context, ExpandableListView listView) {
		super(context);

		this.listViewRef = new WeakReference<>(listView);

	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLast, View convertView, ViewGroup parent) {
		ViewHolder<Bed, RoomManageChildView> holder;
		if (convertView == null) {
			convertView = new RoomManageChildView(contextRef.get());
			holder = new ViewHolder<>((RoomManageChildView) convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder<Bed, RoomManageChildView>) convertView.getTag();
		}

		Bed bedItem = getChild(groupPosition, childPosition);
		holder.bind(bedItem, childPosition);
		RoomManageChildView childView = holder.getView();
		// A rent-status change in a child refreshes the whole adapter, which in turn re-expands
		// every group.
		childView.setOnBedRentStatusButtonListener(new RoomManageChildView.OnBedRentStatusListener() {
			@Override
			public void onBedRentStatusChanged(Bed bedItem) {
				notifyDataSetChanged();
			}
		});
		childView.setIndex(childPosition, getGroup(groupPosition).room);
		int size = getChildrenCount(groupPosition);
		// The divider shows only between beds: a group with one child, or the last child of a
		// larger group, gets none.
		if (size > 1) {
			if (isLast) {
				childView.hideLine();
			} else {
				childView.showLine();
			}
		} else {
			childView.hideLine();
		}

		return convertView;

	}


	@Override
	public int getGroupType(int groupPosition) {

		MyRoom room = getGroup(groupPosition);
		boolean newVersion = room.room.newVersion;
		// Every group reports type 1, which lies inside the range 0 to 1 that getGroupTypeCount
		// allows.
		return 1;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		ViewHolder<MyRoom, ? extends BaseItemBlockView<MyRoom>> holder;
		if (convertView == null) {
			// Group rows are always created as RoomManageNewItemView, which the cast below depends
			// on.
			BaseItemBlockView<MyRoom> itemView = new RoomManageNewItemView(contextRef.get());
			convertView = itemView;
			holder = new ViewHolder<MyRoom, BaseItemBlockView<MyRoom>>(itemView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder<MyRoom, ? extends BaseItemBlockView<MyRoom>>) convertView.getTag();
		}

		BaseItemBlockView<MyRoom> itemView = (BaseItemBlockView<MyRoom>) holder.getView();
		MyRoom room = getGroup(groupPosition);
		RoomManageNewItemView roomView = (RoomManageNewItemView) itemView;
		if (link != null) {
			roomView.setLink(link);
		} else {
			roomView.setLink(null);
		}
		holder.bind(room, groupPosition);


		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (listViewRef != null && listViewRef.get() != null) {
			// Expansion runs after the base notification, so groups added by the refresh are
			// opened too; expandGroup is called for every group each time.
			for (int i = 0; i < getGroupCount(); i++) {
				listViewRef.get().expandGroup(i);
			}
		}

	}

	public void setLinkText(String link) {
		// The link is handed to every group view as it is.
		this.link = new Link(link).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
	}

	public void setGroupPosition(int groupPosition) {
		this.groupPosition = groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports zero children, so the list shows only group rows.
		return 0;
	}

	@Override
	public int getGroupTypeCount() {
		return 2;
	}

	public void setChildPosition(int childPosition) {
		this.childPosition = childPosition;
	}

	public int getGroupPosition() {
		return groupPosition;
	}

	public int getChildPosition() {
		return childPosition;
	}
}
