/*
 * Opens the image source panel when the upload layout asks to pick media. Each onPick shows a new
 * ImageSelectPanel tied to the select handler, with a PermissionRequestCallback that carries
 * maxCount.
 */
package im.zuber.app.controller.activitys.my.setting;

import media.MediaPickListener;

import app.dialog.select.ImageSelectPanel;

import media.MediaSelectHandler;

public class PermissionDialogListener implements MediaPickListener {
    public final AdviceAct activity;
    public final MediaSelectHandler handler;

    public PermissionDialogListener(AdviceAct activity, MediaSelectHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onPick(int maxCount) {
        new ImageSelectPanel(AdviceAct.getContextForPermission(activity))
                .setSelectHandler(handler)
                .setSelectListener(new PermissionRequestCallback(this, maxCount))
                .show();
    }
}
