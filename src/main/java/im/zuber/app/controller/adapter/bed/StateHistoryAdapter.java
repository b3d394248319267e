/*
 * Renders a timeline of room state changes, one RoomStateChangeItem per row. setItems scans the
 * incoming list for the longest formatCreateTime and keeps it in maxTimeLength before handing the
 * list to the base class. onBindViewHolder reads that value to give every row's time columns the
 * same minimum width. Each row also compares its own createTime with the next item's to decide
 * whether a year divider shows below it. The first and last positions get their own connector-line
 * handling, so binding depends on the list order.
 */
package im.zuber.app.controller.adapter.bed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CalendarDate;
import app.util.DensityUtil;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.bed.RoomStateChangeItem;
import im.zuber.app.R;

import java.util.List;

public class StateHistoryAdapter extends BaseRecyclerAdapter<StateHistoryAdapter.StateHistoryHolder, RoomStateChangeItem> {

    public StateHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public StateHistoryAdapter.StateHistoryHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_room_history_timeline, parent, false);
        return new StateHistoryAdapter.StateHistoryHolder(view);
    }

    public class StateHistoryHolder extends RecyclerView.ViewHolder {
        public TextView stateText;
        public TextView label;
        public TextView leftPadding;
        public TextView remark;
        public TextView contact;
        public View dateContainer;
        public TextView date;
        public View timelineLine;
        public View topLine;
        public View timelineBottomLine;

        public StateHistoryHolder(@NonNull View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.item_room_history_title);
            label = itemView.findViewById(R.id.item_room_history_label);
            leftPadding = itemView.findViewById(R.id.left_padding);
            remark = itemView.findViewById(R.id.item_room_history_remark);
            contact = itemView.findViewById(R.id.item_room_history_contact);
            dateContainer = itemView.findViewById(R.id.item_room_history_date_container);
            date = itemView.findViewById(R.id.item_room_history_date);
            topLine = itemView.findViewById(R.id.topline);
            timelineLine = itemView.findViewById(R.id.item_room_history_timeline_line);
            timelineBottomLine = itemView.findViewById(R.id.item_room_history_timeline_bottomline);
        }
    }

    /**
     * Longest formatCreateTime length seen by setItems. It is only ever raised, never lowered, so
     * its value carries over from earlier lists.
     */
    public int maxTimeLength = 0;

    @Override
    public void setItems(List<RoomStateChangeItem> items) {
        // formatCreateTime must be non-null for every item, since length() is called on it. An
        // empty string leaves the maximum unchanged.
        for (RoomStateChangeItem roomStateChangeItem : items) {
            int len = roomStateChangeItem.formatCreateTime.length();
            if (len > maxTimeLength) {
                maxTimeLength = len;
            }
        }

        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull StateHistoryAdapter.StateHistoryHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RoomStateChangeItem item = getItem(position);
        String formatCreateTime = item.formatCreateTime;
        if (!TextUtils.isEmpty(formatCreateTime)) {
            holder.label.setText(formatCreateTime);
            holder.leftPadding.setText(formatCreateTime);
            // Both the label and leftPadding get the same minimum width. If the longest time is 16
            // characters, both get 140dp; if it is 10 or fewer, both get 72dp.
            holder.label.setMinWidth(DensityUtil.dipToPx(contextRef.get(), maxTimeLength > 10 ? 140 : 72));
            holder.leftPadding.setMinWidth(DensityUtil.dipToPx(contextRef.get(), maxTimeLength > 10 ? 140 : 72));
        } else {
            // Cleared explicitly so that a recycled row does not keep the previous item's time.
            holder.label.setText("");
            holder.leftPadding.setText("");
        }

        if (!TextUtils.isEmpty(item.getStateStr())) {
            holder.stateText.setText(item.getStateStr());
        } else {
            holder.stateText.setText("");
        }

        // The remark view is hidden (GONE) when the remark is empty, so it takes no space in the
        // row.
        if (!TextUtils.isEmpty(item.remark)) {
            holder.remark.setText(item.remark);
            holder.remark.setVisibility(View.VISIBLE);
        } else {
            holder.remark.setText("");
            holder.remark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getAgentAndName())) {
            holder.contact.setVisibility(View.VISIBLE);
            holder.contact.setText(item.getAgentAndName());
        } else {
            holder.contact.setVisibility(View.GONE);
            holder.contact.setText("");
        }

        // The last row has no next item. It skips the day comparison and hides the line that
        // connects it downward.
        boolean isLast = position == getItemCount() - 1;

        holder.timelineLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        // The top line is drawn only above the first row.
        holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (isLast) {
            holder.dateContainer.setVisibility(View.GONE);
        } else {
            // The divider below a row depends on the following item, so getItem(position + 1) must
            // exist; isLast guarantees that. Both createTime values are parsed to compare calendar
            // days.
            RoomStateChangeItem next = getItem(position + 1);
            CalendarDate current = CalendarDate.parse(item.createTime);
            CalendarDate nextCalendarDate = CalendarDate.parse(next.createTime);
            if (!current.isSameDay(nextCalendarDate)) {
                holder.dateContainer.setVisibility(View.VISIBLE);
                // The divider shows the next item's year followed by 年. It appears on any day
                // change, even when the year stays the same.
                holder.date.setText(CalendarDate.parse(next.createTime).getYear() + "年");
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.dateContainer.setVisibility(View.GONE);
                holder.date.setVisibility(View.GONE);
            }
        }
    }
}
