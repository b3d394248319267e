/*
 * Route handler for the app/roommate link: on a match it opens RoomSeekV2ListActivity through
 * IntentBuilder's startWithLogin, reading nothing else from the link.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.roomsee.RoomSeekV2ListActivity;
import navigation.IntentBuilder;

/**
 * 找室友
 */
@FilterModel(value = "app/roommate", placeHolder = "立即查看 >")
public class RoommateRouteHandler extends BaseFilter {
    public RoommateRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(RoomSeekV2ListActivity.class).startWithLogin();
    }
}
