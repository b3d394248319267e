/*
 * Lets the user type a profession and submit it from the title bar's next action. A non-empty
 * value is sent as an edit-user-info request. On success, the returned user replaces the user in
 * the cached user info, checkUserInfo is called, and the screen finishes with RESULT_OK. An empty
 * field only shows a toast. The keyboard opens on the field as soon as the screen is created.
 */
package im.zuber.app.controller.activitys.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.ToastUtil;
import app.util.KeyboardUtil;

import im.zuber.android.api.params.user.EditUserInfoParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import account.UserCache;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import navigation.IntentBuilder;

import rx.RxSchedulers;
public class ProfessionActivity extends ZuberActivity {

    public TitleBar titleBar;
    public EditText professionEdit;
    public RelativeLayout deleteIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession);
        titleBar = findViewById(R.id.title_bar);
        professionEdit = findViewById(R.id.editText);
        deleteIcon = findViewById(R.id.delete_icon);
        titleBar.setRightText(R.string.next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only profession is set on this builder, so no other user field is filled by this
                // code.
                EditUserInfoParamBuilder infoParamBuilder = new EditUserInfoParamBuilder();
                String newName = professionEdit.getText().toString();
                // An empty field skips the request and shows the select_profession string as a
                // toast; whitespace-only text is not empty and is sent as typed.
                if (!TextUtils.isEmpty(newName)) {
                    infoParamBuilder.profession = newName;
                    ApiClient.getInstance().getRoomService()
                            .editUserInfo(infoParamBuilder)
                            .compose(bindToLifecycle())
                            .compose(RxSchedulers.mainThread())
                            .subscribe(new DataDialogObserver<User>(new LoadingDialog(context, R.string.register_submitting)) {
                                @Override
                                public void onApiError(int code, String msg) {
                                    super.onApiError(code, msg);
                                    // API errors keep the screen open and show the server message,
                                    // so the user can edit and submit again.
                                    ToastUtil.show(context, msg);
                                }

                                @Override
                                public void onData(User user) {
                                    // 编辑之后更新内容
                                    UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                                    // The cached info is updated in place only when it exists;
                                    // without it the new user is not stored here, yet
                                    // checkUserInfo still runs and the screen still finishes.
                                    if (userInfo != null) {
                                        userInfo.user = user;
                                        UserCache.getInstance().updateUserInfo(userInfo);
                                    }
                                    IntentBuilder.from(context).checkUserInfo();
                                    // RESULT_OK tells the starting activity that the profession
                                    // was saved.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                } else {
                    ToastUtil.showRes(ProfessionActivity.this, R.string.select_profession);
                }
            }
        }).setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Opens the keyboard on the profession field right after setup so typing can start at
        // once.
        KeyboardUtil.showKeyboard(professionEdit, true);
    }
}
