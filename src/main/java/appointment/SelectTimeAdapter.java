/*
 * Shows a list of AppointSettingTime entries, one row per entry, each displaying the entry's time
 * text and a check image that reflects its selected flag. Rows are recycled through a
 * SelectTimeHolder stored in the view's tag. The adapter only reads the flag; whatever toggles
 * item.selected must refresh the list for the change to show.
 */
package appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import im.zuber.android.beans.dto.appoint.AppointSettingTime;
import im.zuber.app.R;

import app.base.ContextListAdapter;

/**
 * 描述：选择时间 Adapter
 */
public class SelectTimeAdapter extends ContextListAdapter<AppointSettingTime> {

    public SelectTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectTimeHolder holder;

        // A new row and holder are created only when there is no recycled view; a reused view
        // already carries its holder as its tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_appointment_select_time, parent, false);
            holder = new SelectTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SelectTimeHolder) convertView.getTag();
        }

        AppointSettingTime item = getItem(position);


        holder.text.setText(item.time);
        // INVISIBLE rather than GONE keeps the check image's space, so the text stays in the same
        // place whether or not the row is selected.
        holder.selected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.text.setSelected(item.selected);
        return convertView;
    }

    /**
     * Holds the check image and time text of one row, looked up once when the row is inflated.
     */
    public static class SelectTimeHolder {

        public ImageView selected;
        public TextView  text;

        public SelectTimeHolder(View view) {
            selected = view.findViewById(R.id.item_appointment_select_time_selected);
            text = view.findViewById(R.id.item_appointment_select_time_text);
        }
    }
}
