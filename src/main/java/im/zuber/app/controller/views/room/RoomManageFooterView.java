/*
 * Shows a no-data placeholder at the foot of the room management list, sized to fill most of the
 * screen. Each constructor calls initView, which inflates the layout into this view and looks up
 * noDataContainer. setVisibility is overridden to show or hide that container and resize it on
 * every call. setRoom stores the room and makes the placeholder visible through that override.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.app.R;

import app.util.ScreenUtil;

public class RoomManageFooterView extends LinearLayout {
    public RelativeLayout noDataContainer;
    public MyRoom room;

    public RoomManageFooterView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_roommanager_noroom_footer, this, true);
        noDataContainer = (RelativeLayout) findViewById(R.id.nodata_container);
    }


    public void setRoom(MyRoom room) {
        this.room = room;
        setVisibility(VISIBLE);
    }

    /**
     * Does not call super, so the footer itself keeps its visibility and only the inner container
     * changes. Height is screen height minus 260 dp: on a 1920 px screen where 260 dp comes to 780
     * px, the container gets 1140 px, and its width is the full screen width.
     */
    @Override
    public void setVisibility(int visibility) {
        noDataContainer.setVisibility(visibility);
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // The cast requires the container's parent in the inflated layout to be a RelativeLayout;
        // any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noDataContainer.getLayoutParams();
        layoutParams.height = screenHeight - app.util.DensityUtil.dp2px(getContext(), 260);
        layoutParams.width = screenWidth;
        noDataContainer.setLayoutParams(layoutParams);
    }

    public RoomManageFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomManageFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomManageFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
