/*
 * Asks the user to confirm sending a bed snapshot and shows a user's name and avatar when a user
 * is given. Views are looked up in onCreate, and the snapshot and user passed to the constructor
 * are bound in show, after super.show has created the views. Both buttons close the dialog and
 * then call the subclass's onConfirm or onCancel.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.common.views.AvatarView;

import app.dialog.BaseDialog;

public abstract class RoomSendDialogV2 extends BaseDialog {
    public AvatarView avatarView;
    public TextView nickView;

    public SnapshotBed snapshotBed;
    public IMUser user;

    public BedSnapshotView bedSnapshotView;

    public void cancelDialog() {
        dismiss();
        onCancel();
    }

    /**
     * Dismiss comes before onConfirm, so the callback runs while the dialog is already closing.
     */
    public void confirmDialog() {
        dismiss();
        onConfirm();
    }

    public RoomSendDialogV2(Context context, SnapshotBed snapshotBed, IMUser user) {
        super(context);
        this.snapshotBed = snapshotBed;
        this.user = user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_dialog_room_send);

        avatarView = findViewById(R.id.avatar_view);
        nickView = findViewById(R.id.my_user_nick);
        bedSnapshotView = findViewById(R.id.roombeds_itemview);

        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

    }

    @Override
    public void show() {
        super.show();

        // Runs on each show, so changing snapshotBed before calling show again rebinds the view.
        bedSnapshotView.bindBed(snapshotBed);

        // With no user, the name and avatar views keep whatever the layout shows by default.
        if (user != null) {
            nickView.setText(user.getUserName());
            avatarView.setAvatar(user.getAvatar());
        }


    }

    public abstract void onCancel();

    public abstract void onConfirm();
}
