/*
 * Footer bar for a room detail page showing the viewer's own listing: it inflates a layout holding
 * an edit area and a refresh area and sends taps on both to this view's onClick. Taps do nothing
 * until a room has been handed in through setData, and nothing while the user is not logged in.
 * Edit opens the bed publishing screen for a result, and refresh opens the refresh screen; both
 * get the bed id of the stored room.
 */
package im.zuber.app.controller.views.room.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.publish.PublishBedActivity;
import im.zuber.app.controller.activitys.room.refresh.RefreshAct;

import navigation.IntentBuilder;

public class RoomDetailMyselfBottomView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout editLayout;
    public View refreshLayout;
    public ViewUserRoom userRoom;

    public RoomDetailMyselfBottomView(Context context) {
        super(context);
        initView();
    }

    /**
     * Every constructor calls this, so each way of creating the view ends with both areas found
     * and wired to this listener. The layout must contain both ids, or setting the listener fails
     * on null.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomdetail_footer_for_myself, this, true);
        editLayout = findViewById(R.id.footer_edit_rl);
        refreshLayout = findViewById(R.id.footer_refresh_rl);
        refreshLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
    }

    public RoomDetailMyselfBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomDetailMyselfBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomDetailMyselfBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Only stores the reference and leaves the screen unchanged; onClick reads it on the next tap.
     */
    public void setData(ViewUserRoom userRoom) {
        this.userRoom = userRoom;
    }

    @Override
    public void onClick(View view) {
        if (userRoom == null) {
            return;
        }
        if (!IntentBuilder.from(getContext()).checkLoggedIn()) {
            return;
        }
        Room room = userRoom.room;
        int vid = view.getId();
        if (vid == R.id.footer_edit_rl) {
            Bed bed = userRoom.room.bed;
            // The cast needs the view to be created with an Activity context. 4162 is the request
            // code that Activity gets back in onActivityResult.
            Intent intent = PublishBedActivity.createEditIntent(getContext(), bed.id);
            ((Activity) getContext()).startActivityForResult(intent, 4162);
        } else if (vid == R.id.footer_refresh_rl) {
            // Refresh starts only when isMyself is set, while the edit branch above starts without
            // that check.
            if (userRoom.isMyself) {
                // The bed id is passed as text, e.g. id 52 becomes "52".
                RefreshAct.start(getContext(), userRoom.room.bed.id + "");
            }
        }
    }
}
