/*
 * List adapter for snapshot bed cards. getView reuses a BedSnapshotView through a ViewHolder kept
 * in the view's tag. It then rebinds the card with the item at that position, a row selector
 * background and 16dp padding on every call.
 */
package snapshot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util.DensityUtil;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.app.R;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;

import app.base.PagedListAdapter;

/**
 * 房源卡片快照列表Adapter
 */

public class BedSnapshotAdapter extends PagedListAdapter<SnapshotBed> {

    public BedSnapshotAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder<SnapshotBed> viewHolder;
        // A new card is built only when there is no view to recycle. A recycled view must carry
        // the ViewHolder tag set here, or the cast below fails.
        if (convertView == null) {
            BedSnapshotView snapshotView = new BedSnapshotView(contextRef.get());
            convertView = snapshotView;
            viewHolder = new ViewHolder(snapshotView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SnapshotBed snapshotBed = getItem(position);

        BedSnapshotView itemView = viewHolder.itemView;

        // Padding is applied after the background because setting a background can replace the
        // view's padding with the drawable's own.
        int padding = DensityUtil.dp2px(contextRef.get(), 16);
        itemView.bindBedBasic(snapshotBed);
        itemView.setBackgroundResource(R.drawable.row_selector);
        itemView.setPadding(padding, padding, padding, padding);

        return convertView;
    }


    /**
     * Keeps the card view so a recycled row can be rebound without a new lookup.
     */
    public class ViewHolder<E extends SnapshotBed> {
        public BedSnapshotView itemView;

        public ViewHolder(BedSnapshotView itemView) {
            this.itemView = itemView;
        }

    }
}
