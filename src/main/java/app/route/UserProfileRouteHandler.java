/*
 * Opens a user's homepage from a link. The uid from getRelativePath() is looked up through the
 * room service, and IntentBuilder.openUserHomepage is called with the id of the returned User. The
 * request is bound to the activity's lifecycle. API errors get only the observer's default
 * handling and no extra toast.
 */
package app.route;

import android.content.Context;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import api.observer.DataDialogObserver;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.user.User;
import navigation.IntentBuilder;

/**
 * 跳转用户首页
 */
@FilterModel("user/")
public class UserProfileRouteHandler extends BaseFilter {
    public UserProfileRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String uid = getRelativePath();
        if (uid != null) {
            // The route's context must be an RxAppCompatActivity, or this cast throws
            // ClassCastException before the request starts.
            RxAppCompatActivity activity = (RxAppCompatActivity) context;
            //从接口中获取user，再通过user去跳转个人首页
            ApiClient.getInstance().getRoomService().getUser(uid)
                    .compose(activity.bindToLifecycle())
                    .compose(RxSchedulers.io())
                    .subscribe(new DataDialogObserver<User>() {

                        @Override
                        public void onApiError(int code, String error) {
                            // Only the inherited handling runs, so a failed lookup shows no extra
                            // toast here.
                            super.onApiError(code, error);
                        }

                        @Override
                        public void onData(User data) {
                            if (data != null) {
                                // The homepage opens with the id from the server's User rather
                                // than the raw path text.
                                IntentBuilder.openUserHomepage(context, data.id);
                            }
                        }
                    });
        }
    }
}
