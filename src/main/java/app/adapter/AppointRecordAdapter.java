/*
 * Renders a vertical timeline of scheduled refresh records, each row showing a time, a status
 * text, a dot, and connecting lines above and below. setItems stores the list and then computes
 * currentIndex with findCurrentIndex. getView reads that index to show the selected dot and to
 * grey the line leading to the next row. Because currentIndex is static, every instance shares it,
 * so the latest setItems call on any instance decides which row is marked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;

import im.zuber.android.beans.dto.room.RoomRefreshApointRecordItem;
import im.zuber.app.R;

import java.util.List;

/**
 * 预约时间记录。
 */
public class AppointRecordAdapter extends ContextListAdapter<RoomRefreshApointRecordItem> {

    /**
     * Row of the last executed record that is followed by a record whose status is 0, or -1 when
     * none matches; recomputed on each setItems call.
     */
    public static int currentIndex = -1;

    public AppointRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomRefreshApointRecordItem item = getItem(position);

        AppointRecordHolder holder;
        // A reused row carries its holder in the view tag, which is set once when the row is first
        // inflated.
        if (convertView != null) {
            holder = (AppointRecordHolder) convertView.getTag();
        } else {
            holder = new AppointRecordHolder();
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.item_refresh_appoint, parent, false);
            holder.acceptTimeView = convertView.findViewById(R.id.tv_accept_time);
            holder.acceptStationView = convertView.findViewById(R.id.tv_accept_station);
            holder.topLineView = convertView.findViewById(R.id.tv_top_line);
            holder.bottomLineView = convertView.findViewById(R.id.tv_bottom_line);
            holder.dotView = convertView.findViewById(R.id.tv_dot);
            holder.dotSelectedView = convertView.findViewById(R.id.tv_dot_selected);

            convertView.setTag(holder);
        }

        // Both lines are made visible first because a recycled row may have had one hidden for an
        // earlier position.
        holder.topLineView.setVisibility(View.VISIBLE);
        holder.bottomLineView.setVisibility(View.VISIBLE);

        if (position == 0) {
            holder.topLineView.setVisibility(View.INVISIBLE);
        }

        // With a single item both lines end up hidden, because position 0 is also the last
        // position.
        if (position == getCount() - 1) {
            holder.bottomLineView.setVisibility(View.INVISIBLE);
        }

        holder.dotView.setBackgroundResource(item.isExcuted() ? R.drawable.timelline_dot_pri : R.drawable.timelline_dot_normal);
        holder.dotSelectedView.setVisibility(currentIndex == position ? View.VISIBLE : View.GONE);
        int colorRes = ContextCompat.getColor(contextRef.get(), item.isExcuted()
                ? R.color.colorPrimary
                : R.color.gray_ccc);
        holder.topLineView.setBackgroundColor(colorRes);
        // The current row's lower line stays grey even when its item is executed, so the
        // timeline's colour stops at the current record.
        if (currentIndex == position) {
            holder.bottomLineView.setBackgroundColor(ContextCompat.getColor(contextRef.get(), R.color.gray_ccc));
        } else {
            holder.bottomLineView.setBackgroundColor(colorRes);
        }
        holder.acceptTimeView.setText(item.getExecuteTime());
        holder.acceptStationView.setText(item.getStatus());
        return convertView;
    }

    @Override
    public void setItems(List<RoomRefreshApointRecordItem> lists) {
        super.setItems(lists);
        // Runs after super.setItems so that findCurrentIndex scans the new list rather than the
        // old one.
        currentIndex = findCurrentIndex();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: executed flags [true, true, false] with the third item's status 0 give 1. If every
     * item is executed, the last index is returned. An empty list gives -1.
     */
    public final int findCurrentIndex() {
        int n = items.size();
        for (int i = 0; i < n; i++) {
            RoomRefreshApointRecordItem item = items.get(i);
            if (i == n - 1) {
                if (item.isExcuted()) {
                    return i;
                }
            } else {
                RoomRefreshApointRecordItem nextItem = items.get(i + 1);
                if (item.isExcuted() && nextItem.status == 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static class AppointRecordHolder {
        public TextView acceptTimeView;
        public TextView acceptStationView;
        public TextView topLineView;
        public TextView bottomLineView;
        public TextView dotView;
        public TextView dotSelectedView;
    }

}
