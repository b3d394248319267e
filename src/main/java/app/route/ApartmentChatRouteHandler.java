/*
 * Opens a chat about an apartment listing. The other user's id comes from the link's uid query
 * parameter, and the user service is asked for the conversation with that user. ChatActivity then
 * starts with the returned conversation id and the "APARTMENT" tag. The request runs through
 * RxSchedulers.io() and reports to a DataDialogObserver; an API error is shown as an error toast
 * after the observer's own handling.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import api.ApiClient;
import api.observer.DataDialogObserver;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.util.ToastUtil;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.controller.activitys.chat.ChatActivity;

/**
 * 房源聊天入口
 */
@FilterModel("chatapartment/")
public class ApartmentChatRouteHandler extends BaseFilter {
    public ApartmentChatRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {

        Uri uri = Uri.parse(currentUrl);

        if (uri != null) {
            String uid = uri.getQueryParameter("uid");
            // TextUtils.isEmpty is true for both null and "", so a missing or blank uid parameter
            // falls back to getRelativePath().
            if (TextUtils.isEmpty(uid)) {
                uid = getRelativePath();
            }

            // If the fallback also yields null, no request is sent and nothing opens.
            if (uid != null) {
                ApiClient.getInstance().getUserService().getConversation(uid)
                        .compose(RxSchedulers.io())
                        .subscribe(new DataDialogObserver<ConversationResponse>() {
                            @Override
                            public void onApiError(int code, String error) {
                                super.onApiError(code, error);
                                ToastUtil.showError(context, error);
                            }

                            @Override
                            public void onData(ConversationResponse data) {
                                // The chat partner is built from the response's toUser, not from
                                // the uid taken from the link.
                                IMUser imUser = new IMUser(data.toUser.uid);
                                imUser.setAvatar(data.toUser.avatar);
                                imUser.setUserName(data.toUser.userName);

                                Intent intent = ChatActivity.createIntent(context, imUser, "APARTMENT", data.id);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when
                                // context is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                context.startActivity(intent);
                            }
                        });
            }
        }
    }
}
