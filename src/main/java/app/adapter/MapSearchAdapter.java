/*
 * Lists POI search results with each place's name and address. When a search keyword is set, the
 * keyword inside the name is highlighted through LinkBuilder. setKeyword only stores the value, so
 * rows already drawn change only when they are bound again.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.zuber.android.beans.dto.Poi;
import im.zuber.app.R;

import app.base.PagedListAdapter;

import com.klinker.android.link_builder.LinkBuilder;

import highlight.HighlightColorUtil;

public class MapSearchAdapter extends PagedListAdapter<Poi> {
    /**
     * 搜索关键字
     */
    public String keyword;


    public MapSearchAdapter(Activity context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapSearchHolder holder;
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_mapsearch, parent, false);
            holder = new MapSearchHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MapSearchHolder) convertView.getTag();
        }
        Poi poi = getItem(position);


        // The POI's address goes into the view held as railwayView.
        holder.railwayView.setText(poi.address);

        CharSequence placeName = poi.name;
        // A null or empty keyword leaves the name plain. Otherwise the name is passed through
        // LinkBuilder with the keyword highlight.
        if (!TextUtils.isEmpty(keyword)) {
            // 改变字体颜色
            LinkBuilder linkBuilder = LinkBuilder.from(contextRef.get(), poi.name);
            placeName = linkBuilder.addLink(HighlightColorUtil.highlight(contextRef.get(), keyword)).build();
        }
        // The name, plain or highlighted, is set on every bind, so a reused row does not keep the
        // old styled text.
        holder.placeView.setText(placeName);
        return convertView;
    }


    public static class MapSearchHolder {
        public TextView placeView;

        public TextView railwayView;


        public MapSearchHolder(View view) {
            placeView = (TextView) view.findViewById(R.id.place);
            railwayView = (TextView) view.findViewById(R.id.railway);
        }
    }
}
