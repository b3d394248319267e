/*
 * Binds a WeChat id to the user's account. A throttled button click validates the input and sends
 * bindUser. On success, the user info is fetched again, the entered id is written into it, and the
 * cache is updated. Then event 4158 is posted and the activity finishes with RESULT_OK. Errors are
 * shown as toasts and leave the screen open.
 */
package im.zuber.app.controller.activitys.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

import im.zuber.android.api.params.user.UserBindParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import account.UserCache;

import api.observer.BooleanDialogObserver;
import api.observer.DataDialogObserver;

import app.dialog.select.LoadingDialog;

import app.event.message.EventBusManager;

import api.ApiClient;

import rx.RxSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class WechatBindActivity extends ZuberActivity {
    public EditText wechatInput;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind);
        wechatInput = findViewById(R.id.phone_change_new_wechat);
        // throttleFirst passes the first click and drops the rest for one second, so a quick
        // double tap sends one request.
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(bindClickConsumer);
    }


    public final Consumer<Object> bindClickConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
            // With empty input, the field gets focus and its hint text is used as the toast
            // message. No request is sent.
            if (TextUtils.isEmpty(wechatInput.getText())) {
                wechatInput.requestFocus();
                ToastUtil.show(context, wechatInput.getHint().toString());
                return;
            }

            UserBindParamBuilder paramBuilder = new UserBindParamBuilder();
            // The text is sent as typed, without trimming.
            paramBuilder.wechat = wechatInput.getText().toString();

            bindWechat(paramBuilder);
        }

        public final void bindWechat(UserBindParamBuilder paramBuilder) {
            // The call runs on an IO thread and delivers on the main thread, bound to the
            // lifecycle. The LoadingDialog is handed to the observer.
            ApiClient.getInstance()
                    .getRoomService()
                    .bindUser(paramBuilder)
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new BooleanDialogObserver(new LoadingDialog(context)) {
                        @Override
                        public void onError(int code, String message) {
                            super.onError(code, message);
                            ToastUtil.show(context, message);
                        }

                        @Override
                        public void onSuccess() {
                            // The success toast appears before the refetch. If the refetch fails,
                            // only its error toast follows and the screen stays open.
                            ToastUtil.show(context, getString(R.string.bangdingchenggong));
                            // 重新获取用户信息，然后进行更新
                            UserCache.getInstance()
                                    .fetchUserInfo()
                                    .compose(bindToLifecycle())
                                    .subscribe(new DataDialogObserver<UserInfo>() {

                                        @Override
                                        public void onApiError(int code, String message) {
                                            super.onApiError(code, message);
                                            ToastUtil.show(context, message);
                                        }

                                        @Override
                                        public void onData(UserInfo userInfo) {
                                            // A null profile leaves the activity open with nothing
                                            // cached.
                                            if (userInfo == null) {
                                                return;
                                            }
                                            // The entered id replaces whatever the fetched profile
                                            // holds before it is cached.
                                            userInfo.user.wechat = wechatInput.getText().toString();
                                            UserCache.getInstance().updateUserInfo(userInfo);
                                            EventBusManager.getInstance().post(4158);
                                            // RESULT_OK tells the caller the bind succeeded, while
                                            // event 4158 informs other listeners.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    });

                        }
                    });
        }
    };

}
