/*
 * Opens a one-to-one chat from a link. The uid query parameter is used, or getRelativePath() when
 * that parameter is empty, and it is looked up through the room service. The returned User becomes
 * an IMUser, and ChatActivity is started or reused for that uid. The chat opens only when cached
 * user info exists and IntentBuilder.checkUserInfo() returns true; otherwise a successful lookup
 * ends with no screen. API errors are toasted.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import api.observer.DataDialogObserver;
import account.UserCache;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.util.ToastUtil;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import quasarex.UserConverter;
import navigation.IntentBuilder;

/**
 * 跳转聊天页面
 */
@FilterModel("chat/")
public class ChatRouteHandler extends BaseFilter {
    public ChatRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {

        Uri uri = Uri.parse(currentUrl);

        if (uri != null) {
            String uid = uri.getQueryParameter("uid");
            if (TextUtils.isEmpty(uid)) {
                uid = getRelativePath();
            }

            if (uid != null) {
                // context must be an RxAppCompatActivity, or this cast throws ClassCastException
                // before any request. bindToLifecycle then ends the request when the activity's
                // lifecycle ends, so no chat opens from a destroyed screen.
                RxAppCompatActivity activity = (RxAppCompatActivity) context;
                //从接口中获取user，再通过user去跳转聊天页面
                ApiClient.getInstance().getRoomService().getUser(uid)
                        .compose(activity.bindToLifecycle())
                        .compose(RxSchedulers.io())
                        .subscribe(new DataDialogObserver<User>() {
                            @Override
                            public void onApiError(int code, String error) {
                                super.onApiError(code, error);
                                ToastUtil.showError(context, error);
                            }

                            @Override
                            public void onData(User data) {
                                if (data != null) {
                                    // The IMUser takes id, username, avatar URL and identity
                                    // status from the server's User rather than from the uid in
                                    // the link.
                                    IMUser imUser = UserConverter.create(data.id, data.username,
                                            data.avatar.getAvatarUrl(), data.identityValidateStatus);
                                    if (UserCache.getInstance().getCachedUserInfo() != null) {
                                        //打开聊天页面
                                        if (IntentBuilder.from(context).checkUserInfo()) {
                                            // The intent gets FLAG_ACTIVITY_NEW_TASK and is passed
                                            // to startOrReuseByUid together with the IMUser's uid.
                                            Intent intent = ChatActivity.createIntentForUser(context, imUser);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            ChatActivity.startOrReuseByUid(context, imUser.getUid(), intent, false);
                                        }
                                    }
                                }
                            }
                        });

            }
        }
    }
}
