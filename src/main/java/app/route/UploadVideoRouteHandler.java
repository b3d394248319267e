/*
 * Opens RoomManagerListActivity, with the showHint extra set to true, from the application context
 * in a new task.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import account.UserCache;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.room.manager.RoomManagerListActivity;

/**
 * 上传视频页
 */
@FilterModel(value = "app/upload_video", placeHolder = "去上传视频 >")
public class UploadVideoRouteHandler extends BaseFilter {
    public UploadVideoRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        // Without cached user info, nothing happens: no screen opens and no message is shown.
        if (UserCache.getInstance().getCachedUserInfo() != null) {
            Intent intent = new Intent(ZuberApplication.instance, RoomManagerListActivity.class);
            intent.putExtra("showHint", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ZuberApplication.instance.startActivity(intent);
        }
    }
}
