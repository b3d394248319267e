/*
 * Builds its own fixed list of AppointSettingTime cells in the constructor. Each cell is drawn
 * with a view-binding row that is reused through the view tag. Callers read and change that same
 * list through getData, and getView shows the selected state on the next redraw.
 */
package im.zuber.app.controller.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.base.ContextListAdapter;
import im.zuber.android.beans.dto.appoint.AppointSettingTime;
import im.zuber.app.databinding.ItemAppointmentSelectTimeBinding;

/**
 * The hours a landlord can take viewings, 08:00 to 00:00 on the hour, one cell each; a selected
 * hour shows a tick. The list is the adapter's own; taps flip {@link AppointSettingTime#selected}.
 */
public class AppointSettingAdapter extends ContextListAdapter<AppointSettingTime> {

    public static final int FIRST_HOUR = 8;
    public static final int LAST_HOUR = 24;

    public AppointSettingAdapter(Context context) {
        super(context);
        List<AppointSettingTime> times = new ArrayList<>();
        // Both ends are inclusive, so there are 17 cells: 8 gives "08:00" and 24 gives "00:00"
        // through hour % 24.
        for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
            AppointSettingTime time = new AppointSettingTime();
            time.time = String.format("%02d:00", hour % 24);
            time.selected = false;
            times.add(time);
        }
        items = times;
    }

    public List<AppointSettingTime> getData() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAppointmentSelectTimeBinding binding;
        if (convertView == null) {
            binding = ItemAppointmentSelectTimeBinding.inflate(getInflater(), parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the tag, so a recycled row skips inflation.
            convertView.setTag(binding);
        } else {
            binding = (ItemAppointmentSelectTimeBinding) convertView.getTag();
        }
        AppointSettingTime time = getItem(position);
        // A null selected counts as not selected.
        boolean selected = Boolean.TRUE.equals(time.selected);
        binding.timeText.setText(time.time);
        binding.timeText.setSelected(selected);
        // INVISIBLE keeps the icon's space, unlike GONE, so a cell does not shift when ticked.
        binding.selectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
