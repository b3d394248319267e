/*
 * Sends the user to identity verification unless the refreshed profile already shows it done. It
 * calls UserCache's getUserInfo(true), stores the result with updateUserInfo, and then either
 * shows a toast or opens IdentifyActivity in a new task from the application context. API errors
 * are toasted on the application context.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import api.observer.DataDialogObserver;
import account.UserCache;
import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.util.ToastUtil;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;

/**
 * 完成实名认证
 */
@FilterModel(value = "app/verify", placeHolder = "\n实名登记 >")
public class VerifyIdentityRouteHandler extends BaseFilter {
    public VerifyIdentityRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {

        UserCache.getInstance().getUserInfo(true)
                .compose(RxSchedulers.io())
                .subscribe(new DataDialogObserver<UserInfo>() {
                    @Override
                    public void onApiError(int code, String error) {
                        super.onApiError(code, error);
                        ToastUtil.showError(ZuberApplication.instance, error);
                    }

                    @Override
                    public void onData(UserInfo data) {
                        if (data != null) {
                            // The cache is updated before the check, so later readers of UserCache
                            // see the profile just fetched.
                            UserCache.getInstance().updateUserInfo(data);
                            // isIdentityAuth() on the nested user decides between the toast and
                            // the verification screen.
                            if (data.user.isIdentityAuth()) {            //已完成实名登记，弹toast提示
                                ToastUtil.showToast(context, "已实名登记");
                            } else {
                                //完成实名登记
                                Intent intent = IdentifyActivity.createIntent(ZuberApplication.instance);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ZuberApplication.instance.startActivity(intent);
                            }
                        }
                    }
                });
    }
}
