/*
 * Lists areas by name, one text row per Area.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;

import app.base.ContextListAdapter;

public class CitySelectAdapter extends ContextListAdapter<Area> {
    public CitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Area area = getItem(position);
        // The convertView argument is overwritten, so every call inflates a new row and never
        // reuses one that has scrolled off.
        convertView = getInflater().inflate(R.layout.item_city_select_content, parent, false);
        TextView cityView = (TextView) convertView.findViewById(R.id.city_selectcontent);
        cityView.setText(area.getName());
        return convertView;
    }

}
