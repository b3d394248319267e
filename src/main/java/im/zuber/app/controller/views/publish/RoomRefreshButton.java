/*
 * Text button for refreshing a room listing. It is styled through a theme wrapper and bound to a
 * room, which sets its visibility, enabled state, tag and click handler.
 */
package im.zuber.app.controller.views.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatTextView;

import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;

import refresh.RefreshClickHelper;

public class RoomRefreshButton extends AppCompatTextView {

    public RoomRefreshButton(Context context) {
        // Wrapping the context applies the RoomRefreshButton style's theme to this view in every
        // constructor.
        super(new ContextThemeWrapper(context, R.style.RoomRefreshButton));
    }

    public RoomRefreshButton(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.RoomRefreshButton), attrs);
    }

    public RoomRefreshButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(new ContextThemeWrapper(context, R.style.RoomRefreshButton), attrs, defStyleAttr);
    }


    public void bindRoom(MyRoom room) {
        if(room == null){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // room.room must be non-null whenever room is; an offline room leaves the button visible
        // but disabled.
        Room r = room.room;
        if (r.isOffline()) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }

        setTag(r);

        // Each bind creates a new helper and listener, replacing the previous one.
        RefreshClickHelper helper = new RefreshClickHelper(getContext());
        setOnClickListener(helper.createClickListener());

    }
}
