package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import im.zuber.android.beans.dto.room.RoomRecomend;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.controller.adapter.rooms.itemview.BedSubcribedWrapView;
import im.zuber.app.controller.adapter.rooms.itemview.ClientOneBedView;
import listadapter.BaseListAdapter;

/**
 * The rooms recommended for the user's rent-in subscription, paged. The first row carries the
 * list's title bar.
 */
public class RecommendRoomAdapter extends BaseListAdapter<RoomRecomend> {

    public RecommendRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemBlockView<RoomRecomend> createItemView() {
        Context context = contextRef.get();
        return new BedSubcribedWrapView(context, new ClientOneBedView(context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position == 0) {
            ((BedSubcribedWrapView) view).showTitle();
        } else {
            ((BedSubcribedWrapView) view).hideTitle();
        }
        return view;
    }

    /**
     * The user opened this recommendation: it is marked read now.
     */
    public void onItemClick(RoomRecomend roomRecomend) {
        roomRecomend.readAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        notifyDataSetChanged();
    }
}
