/*
 * Handles the result of deleting a booking. On failure it toasts the error message. On success it
 * toasts a confirmation, posts event code 4160 on the event bus and finishes the activity hosting
 * the given bottom view, so that view's context must be an Activity.
 */
package im.zuber.app.controller.views.room.book;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import app.util.ToastUtil;

import im.zuber.common.BaseApplication;

import api.observer.DataDialogObserver;

import app.event.message.EventBusManager;

public class DeleteBookCallback extends DataDialogObserver<Boolean> {
    public final RoomBookDetailBottomView bottomView;


    @Override
    public void onError(int errorCode, String errorMessage) {
        super.onError(errorCode, errorMessage);
        ToastUtil.showToast(BaseApplication.instance, errorMessage);
    }

    @Override
    public void onData(@NonNull Boolean aBoolean) {
        ToastUtil.showToast(BaseApplication.instance, "删除成功!");
        EventBusManager.getInstance().post(4160);
        ((Activity) bottomView.getContext()).finish();
    }

    public DeleteBookCallback(RoomBookDetailBottomView bottomView, Dialog dialog) {
        super(dialog);
        this.bottomView = bottomView;
    }
}
