/*
 * Click handler for the card's state button, holding the view and the arguments from the
 * bindConversation call that created it. It reads the current snapshot to choose the action.
 * Owners get the take-down flow: a confirm dialog for SALE, or a reason dialog for other types.
 * Other users get a confirm dialog whose positive button blocks the listing through
 * ShieldClickListener2.
 */
package im.zuber.app.view;

import android.view.View;

import app.dialog.ConfirmDialog;

import im.zuber.app.R;

public class ShieldClickListener implements View.OnClickListener {

    public final RoomConversationView view;
    public final String roomType;
    public final String extraParam;
    public final String conversationId;

    public ShieldClickListener(RoomConversationView view, String roomType, String conversationId, String extraParam) {
        this.view = view;
        this.roomType = roomType;
        this.conversationId = conversationId;
        this.extraParam = extraParam;
    }

    @Override
    public void onClick(View v) {
        // This relies on bedSnapshot being loaded; the button sits inside the card, which stays
        // hidden until a snapshot arrives.
        if (view.bedSnapshot.isMyself) {
            //下架当前房源
            if (roomType.equalsIgnoreCase("SALE")) {
                //出售下架
                new ConfirmDialog.Builder(view.getContext())
                        .setContent("确定下架？")
                        .setPositiveButton(R.string.enter, new OffShelfClickListener(this))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
            } else {
                //下架
                new OffShelfReasonDialog(this, view.getContext()).show();
            }
        } else {
            new ConfirmDialog.Builder(view.getContext())
                    .setContent("屏蔽此房源？\n屏蔽后首页将不再展示")
                    .setPositiveButton(R.string.enter, new ShieldClickListener2(this))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
    }
}
