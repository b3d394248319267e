/*
 * Opens the image-source chooser when the upload layout asks for a picture. onPick builds an
 * ImageSelectPanel on the activity's context. The panel gets the shared MediaSelectHandler for
 * uploads and a PermissionResultListener that carries the slot position into the permission
 * requests.
 */
package im.zuber.app.controller.activitys.commons;

import media.MediaSelectHandler;

import app.dialog.select.ImageSelectPanel;

import media.MediaPickListener;

public class PermissionDialogCallback implements MediaPickListener {
    public final MediaSelectHandler callback;
    public final UserOrRoomAccuseAct activity;

    public PermissionDialogCallback(UserOrRoomAccuseAct userOrRoomAccuseAct, MediaSelectHandler mediaSelectHandler) {
        this.activity = userOrRoomAccuseAct;
        this.callback = mediaSelectHandler;
    }

    @Override // upload.MediaPickListener
    public void onPick(int position) {
        // The position travels inside the new PermissionResultListener so the gallery path can
        // pass it on to pickImageFromGallery.
        new ImageSelectPanel(UserOrRoomAccuseAct.getActContext(this.activity)).setSelectHandler(this.callback).setSelectListener(new PermissionResultListener(this, position)).show();
    }
}
