/*
 * Handles a finished avatar upload. It closes the loading dialog that AvatarPickCallback opened
 * and reads the server's JSON reply. When the reply's code is 0, it applies the new image URL to
 * the profile shown in UserInfoActivity and to the stored IM contact, then posts event 4106.
 * Upload progress is ignored and the upload is never cancelled.
 */
package im.zuber.app.controller.activitys.auth;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.exceptions.IMDatabaseException;

import app.upload.BaseQiniuHandler;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;

import app.chat2.ContactManager;

import app.event.message.EventBusManager;

public class AvatarUploadCallback extends BaseQiniuHandler {

    public final AvatarPickCallback pickCallback;

    public AvatarUploadCallback(AvatarPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }


    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void progress(String key, double percent) {

    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
        // The dialog is closed before any check, so it also closes on failed or malformed
        // responses.
        pickCallback.dismissDialog();
        if (!responseInfo.isOK()) {
            return;
        }
        try {
            int code = jsonObject.getInt("code");
            if (code == 0) {
                JSONObject imageObj = jsonObject.getJSONObject("result").getJSONObject("image");
                Photo photo = ApiClient.getInstance().createGson().fromJson(imageObj.toString(), Photo.class);
                // Only a non-empty src changes the avatar, but event 4106 below is still posted
                // for any reply with code 0.
                if (photo != null && !TextUtils.isEmpty(photo.src)) {
                    pickCallback.activity.userInfo.user.avatar = new Avatar(photo.src);
                    pickCallback.activity.avatarView.setAvatar(photo.src);
                    try {
                        // 更新联系人头像
                        IMUser imUser = ContactManager.queryContact(pickCallback.activity.userInfo.user.id);
                        // Keeps the chat contact's avatar in step with the profile. A database
                        // error is only logged, and the screen update above stays in place.
                        imUser.setAvatar(photo.src);
                        ContactManager.saveContact(imUser);
                    } catch (IMDatabaseException e) {
                        e.printStackTrace();
                    }
                }
                EventBusManager.getInstance().post(4106);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
