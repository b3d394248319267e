/*
 * Asks the user to confirm sending a bed snapshot, showing the snapshot and, when one is given, a
 * user's name and avatar. The data comes in through the constructor but is bound only in show,
 * after super.show has run onCreate and found the views. Confirm and cancel both dismiss first and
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

public abstract class RoomSendDialog extends BaseDialog {
    public AvatarView avatarView;
    public TextView nickView;

    public SnapshotBed snapshotBed;
    public IMUser user;

    public BedSnapshotView bedSnapshotView;

    /**
     * The dialog is dismissed before the callback runs, so the callback cannot rely on it still
     * showing.
     */
    public void cancelDialog() {
        dismiss();
        onCancel();
    }

    public void confirmDialog() {
        dismiss();
        onConfirm();
    }

    public RoomSendDialog(Context context, SnapshotBed snapshotBed, IMUser user) {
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

        // Runs on every show, so a snapshotBed changed between showings is reflected the next time
        // the dialog appears.
        bedSnapshotView.bindBed(snapshotBed);

        // A null user leaves the layout's default name and avatar, while the snapshot is still
        // bound.
        if (user != null) {
            nickView.setText(user.getUserName());
            avatarView.setAvatar(user.getAvatar());
        }


    }

    public abstract void onCancel();

    public abstract void onConfirm();
}
