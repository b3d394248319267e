/*
 * Shows the room-type layout and adds no behaviour beyond ZuberActivity.
 */
package im.zuber.app.controller.activitys.room;

import android.os.Bundle;

import androidx.annotation.Nullable;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

public class RoomTypeActivity extends ZuberActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_type);
    }
}
