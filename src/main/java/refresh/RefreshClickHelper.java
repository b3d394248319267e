/*
 * Builds a click listener that reads a Room from the clicked view's tag and opens the refresh
 * screen with that room's bed id as text, using the context given at construction.
 */
package refresh;

import android.content.Context;
import android.view.View;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.controller.activitys.room.refresh.RefreshAct;

/**
 * Click handling of the refresh buttons: the clicked view carries its Room as tag, and a click
 * opens the refresh screen for that room's bed.
 */
public class RefreshClickHelper {
    public Context context;

    public RefreshClickHelper(Context context) {
        this.context = context;
    }

    public View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // Views without a Room tag, and rooms without a bed, are ignored. This makes the
                // same listener harmless on any view.
                if (tag instanceof Room && ((Room) tag).bed != null) {
                    // The numeric bed id is turned into a string for the screen's start method.
                    RefreshAct.start(context, String.valueOf(((Room) tag).bed.id));
                }
            }
        };
    }
}
