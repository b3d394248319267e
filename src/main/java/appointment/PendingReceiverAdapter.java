/*
 * Renders a list of OptionsBean time slots as selectable rows, each showing the slot's date, a
 * today-or-day label and its HH:mm time, with an optional subtitle about existing bookings. Each
 * row view is inflated once and then reused, with a PendingReceiverHolder kept in the view's tag
 * so the child lookups run only once per view. The highlighted row is the one whose position
 * equals selectedIndex, and text comes from resources reached through contextRef; both are
 * inherited from ContextListAdapter.
 */
package appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CalendarDate;

import im.zuber.android.beans.dto.appoint.OptionsBean;
import im.zuber.app.R;

import app.base.ContextListAdapter;

public class PendingReceiverAdapter extends ContextListAdapter<OptionsBean> {

    public PendingReceiverAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PendingReceiverHolder holder;

        // A null convertView means the list has no recycled row to hand back, so a new row is
        // inflated and its holder attached; otherwise the holder stored on the reused view is read
        // back.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_appoint_pending_receiver, parent, false);
            holder = new PendingReceiverHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PendingReceiverHolder) convertView.getTag();
        }

        OptionsBean receiverTime = getItem(position);
        boolean isSelected = selectedIndex == position;

        holder.layout.setSelected(isSelected);
        // The bean's timestamp is scaled by 1000 before use, so a stored value of 60 becomes 60000
        // for CalendarDate; multiplying by the long 1000L keeps the product from overflowing int
        // arithmetic.
        long timestamp = receiverTime.timestamp * 1000L;
        CalendarDate calendarDate = CalendarDate.of(timestamp);
        // The title joins three parts: the month-day pattern read from resources, then either the
        // today string or CalendarDate.dayLabel, then a space and the 24-hour time.
        holder.title.setText(calendarDate.format(contextRef.get().getResources().getString(R.string.yueriMd4))
                + (CalendarDate.isTodayTimestamp(timestamp) ? contextRef.get().getResources().getString(R.string.jintian2) : CalendarDate.dayLabel(timestamp))
                + " " + calendarDate.format("HH:mm"));
        // Title and subtitle are always enabled or disabled together, so the row's text styling
        // follows isCanSelect as one unit.
        if (receiverTime.isCanSelect()) {
            holder.title.setEnabled(true);
            holder.subtitle.setEnabled(true);
        } else {
            holder.title.setEnabled(false);
            holder.subtitle.setEnabled(false);
        }
        // Reserved wins over count: a reserved slot shows the reserved text even when count is
        // positive. Otherwise a count of 3 gives the booked prefix, then "3", then the person
        // suffix, and a count of zero or below hides the subtitle entirely.
        if (receiverTime.reserved) {
            holder.subtitle.setText(contextRef.get().getResources().getString(R.string.yiyouyuyue4));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else if (receiverTime.count > 0) {
            holder.subtitle.setText(contextRef.get().getResources().getString(R.string.yiyuyue3) + receiverTime.count + contextRef.get().getResources().getString(R.string.ren1));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's container and both text views so getView does not repeat findViewById each
     * time a row is recycled.
     */
    public static class PendingReceiverHolder {

        public LinearLayout layout;
        public TextView title;
        public TextView subtitle;

        public PendingReceiverHolder(View view) {
            layout = view.findViewById(R.id.item_appoint_pending_receiver_layout);
            title = view.findViewById(R.id.item_appoint_pending_receiver_title);
            subtitle = view.findViewById(R.id.item_appoint_pending_receiver_sub_title);
        }
    }

}
