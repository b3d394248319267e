package im.zuber.app.controller.activitys.my.setting;

import media.MediaPickListener;

import app.dialog.select.ImageSelectPanel;

import callback.MediaUploadCallback;

/**
 * Opens the album or camera panel on each pick request. The panel's choice goes to
 * PermissionRequestCallback, which carries maxCount as its index.
 */
public class PermissionDialogListener implements MediaPickListener {
    public final AdviceAct activity;
    public final MediaUploadCallback handler;

    public PermissionDialogListener(AdviceAct activity, MediaUploadCallback handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onPickMedia(int maxCount) {
        new ImageSelectPanel(AdviceAct.getContextForPermission(activity))
                .setMediaCallback(handler)
                .setSelectListener(new PermissionRequestCallback(this, maxCount))
                .show();
    }
}
