/*
 * Runs when the user confirms a photo delete in PhotoManagerDialog. If remote deletion is off, the
 * item is removed locally at once. If it is on and the file is not yet uploaded, the queued upload
 * is cancelled first and then the item is removed locally. An uploaded file is deleted through the
 * API, and DeleteCallback removes it from the list only after the server succeeds.
 */
package im.zuber.common.uploader;

import rx.RxSchedulers;
import android.view.View;

import app.dialog.select.LoadingDialog;

import api.ApiClient;

import app.upload.UploadQueue;

import im.zuber.common.cloudup.model.MediaFile;

public class DeleteClickListener implements View.OnClickListener {
    /**
     * Both fields are public so that DeleteCallback can finish the removal on the same dialog and
     * item index.
     */
    public final PhotoManagerDialog dialog;
    public final int position;

    public DeleteClickListener(PhotoManagerDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final MediaFile mediaFile = dialog.adapter.getItem(position);
        if (dialog.deleteRemote) {
            // 已上传完成
            if (mediaFile.status == 1) {
                // 接口删除图片
                ApiClient.getInstance()
                        .getCarService()
                        .deleteImage(mediaFile.id)
                        .compose(dialog.bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new DeleteCallback(this, new LoadingDialog(dialog.getContext())));
                // Returns early so the item stays visible until the server confirms;
                // DeleteCallback then performs the local removal.
                return;
            } else {
                // 删除未上传（正在排队上传）的MediaFile。
                UploadQueue.getInstance().cancel(mediaFile.type, mediaFile.key);
            }
        }

        // 删除本地图片
        mediaFile.status = 3;
        dialog.adapter.removeItem(position);
        // 通知刷新
        if (dialog.dismissListener != null) {
            // Passes null as the dialog argument, so listeners must tolerate it.
            dialog.dismissListener.onDismiss(null);
        }
    }
}
