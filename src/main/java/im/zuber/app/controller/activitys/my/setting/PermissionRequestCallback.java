/*
 * Turns the panel's gallery or camera choice into a permission request on AdviceAct with a fixed
 * rationale message. Gallery asks for READ_EXTERNAL_STORAGE, and GrantPermissionAction picks
 * images once it is granted. Camera asks for CAMERA, and RetryPermissionAction takes a photo once
 * it is granted.
 */
package im.zuber.app.controller.activitys.my.setting;

import android.Manifest;

import app.dialog.select.ImageSelectPanel;

public class PermissionRequestCallback implements ImageSelectPanel.ImageSelectListener {
    public final PermissionDialogListener dialogListener;
    /**
     * Holds the maxCount given to onPick; GrantPermissionAction passes it to pickImages as the
     * image count.
     */
    public final int index;

    public PermissionRequestCallback(PermissionDialogListener dialogListener, int index) {
        this.dialogListener = dialogListener;
        this.index = index;
    }

    @Override
    public void onGalleryClick() {
        String tipMsg = "\u5f00\u542f\u8bfb\u53d6\u76f8\u518c\u4ee5\u53ca\u6587\u4ef6\u8bfb\u5199\u6743\u9650\u4ec5\u4f5c\u4e3a\u95ee\u9898\u53cd\u9988\u4f7f\u7528";
        AdviceAct.showStorageRationaleWithPermissionCheck(dialogListener.activity, tipMsg, Manifest.permission.READ_EXTERNAL_STORAGE, new GrantPermissionAction(this));
    }

    @Override
    public void onCameraClick() {
        String tipMsg = "\u5f00\u542f\u76f8\u673a\u4ee5\u53ca\u6587\u4ef6\u8bfb\u5199\u6743\u9650\u4ec5\u4f5c\u4e3a\u95ee\u9898\u53cd\u9988\u4f7f\u7528";
        AdviceAct.showCameraRationaleWithPermissionCheck(dialogListener.activity, tipMsg, Manifest.permission.CAMERA, new RetryPermissionAction(this));
    }
}
