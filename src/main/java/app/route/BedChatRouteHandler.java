/*
 * Opens a chat about a bed listing. The other user's id comes from the uid query parameter, and
 * the user service returns the conversation with that user. ChatActivity then starts with that
 * conversation id and the "BED" tag. Apart from that tag, it follows the same steps as the
 * apartment chat handler, and API errors are shown as a toast.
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
@FilterModel("chatbed/")
public class BedChatRouteHandler extends BaseFilter {
    public BedChatRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {

        Uri uri = Uri.parse(currentUrl);

        if (uri != null) {
            String uid = uri.getQueryParameter("uid");
            // A null or empty uid parameter falls back to getRelativePath(), since
            // TextUtils.isEmpty covers both cases.
            if (TextUtils.isEmpty(uid)) {
                uid = getRelativePath();
            }

            // A null id here means no request and no screen.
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
                                IMUser imUser = new IMUser(data.toUser.uid);
                                imUser.setAvatar(data.toUser.avatar);
                                imUser.setUserName(data.toUser.userName);

                                Intent intent = ChatActivity.createIntent(context, imUser, "BED", data.id);
                                // The flag is required when context is not an Activity; without it
                                // Android refuses to start the chat screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                context.startActivity(intent);
                            }
                        });
            }
        }
    }
}
