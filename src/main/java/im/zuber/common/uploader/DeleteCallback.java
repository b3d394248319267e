/*
 * Finishes a server-side photo delete that DeleteClickListener started. On success it marks the
 * tapped MediaFile as deleted, removes it from the owning dialog's adapter and notifies the
 * dismiss listener. On an API error it shows the server's error text as a toast.
 */
package im.zuber.common.uploader;

import android.app.Dialog;

import app.util.ToastUtil;

import im.zuber.common.cloudup.model.MediaFile;

import api.observer.BooleanDialogObserver;

public class DeleteCallback extends BooleanDialogObserver {
    private final DeleteClickListener clickListener;

    @Override
    public void onApiError(int code, String error) {
        super.onApiError(code, error);
        // The toast context comes from the photo dialog, which is reached through the listener.
        ToastUtil.show(clickListener.dialog.getContext(), error);
    }

    public DeleteCallback(DeleteClickListener clickListener, Dialog dialog) {
        super(dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess() {
        // Uses the position the listener captured when the delete was confirmed, so the item is
        // only looked up once the server has answered.
        MediaFile mediaFile = clickListener.dialog.adapter.getItem(clickListener.position);
        // 标记为已删除
        mediaFile.status = 3;
        clickListener.dialog.adapter.removeItem(clickListener.position);
        // 通知刷新
        if (clickListener.dialog.dismissListener != null) {
            // The dialog argument is null here, so any dismiss listener must accept a null dialog.
            clickListener.dialog.dismissListener.onDismiss(null);
        }
    }
}
