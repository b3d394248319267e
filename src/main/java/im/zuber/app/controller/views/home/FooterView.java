/*
 * Footer view that shows an empty-result placeholder sized to fill most of the screen. setRoom
 * stores a room and shows the placeholder through the overridden setVisibility, which also
 * recomputes the placeholder's size on each call.
 */
package im.zuber.app.controller.views.home;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import app.util.DensityUtil;

import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.app.R;

public class FooterView extends LinearLayout {
    public RelativeLayout emptyContainer;
    public MyRoom room;

    public FooterView(Context context) {
        super(context);
        initView();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_search_empty, this, true);
        emptyContainer = findViewById(R.id.nodata_container);
    }

    /**
     * room is only stored here; nothing in this class reads it back.
     */
    public void setRoom(MyRoom room){
        this.room = room;
        setVisibility(VISIBLE);
    }


    /**
     * Changes only emptyContainer and never calls super, so the FooterView keeps its own
     * visibility; relies on initView having set emptyContainer.
     */
    @Override
    public void setVisibility(int visibility) {

        emptyContainer.setVisibility(visibility);

        int screenHeight = DensityUtil.getScreenHeight(getContext()) ;
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // The cast requires the container's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) emptyContainer.getLayoutParams();
        // Example: a 1920 px tall screen at density 3 loses 263 dp = 789 px, leaving a 1131 px
        // tall container.
        lp.height = screenHeight - DensityUtil.dipToPx(getContext(), 263);
        lp.width = screenWidth;
        emptyContainer.setLayoutParams(lp);
    }
}
