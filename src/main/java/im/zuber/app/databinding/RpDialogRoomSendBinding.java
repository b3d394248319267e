/*
 * Gives typed access to the rp_dialog_room_send layout: a RelativeLayout root holding an
 * AvatarView, two TextView buttons, a LinearLayout, a nickname TextView and a BedSnapshotView.
 * inflate creates the tree, and bind resolves all six views by id, building the holder only when
 * none is missing. With six required views, the order of the lookups decides which id appears in
 * the exception.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.common.views.AvatarView;

/**
 * A view binding for the layout file 'rp_dialog_room_send'.
 */
public final class RpDialogRoomSendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final LinearLayout myBtnUser;

  @NonNull
  public final TextView myUserNick;

  /**
   * Read from the id roombeds_itemview; the field name does not follow that id.
   */
  @NonNull
  public final BedSnapshotView bedsItemView;

  /**
   * Takes the root plus six views in a fixed order; bind passes them in the same order it finds
   * them.
   */
  public RpDialogRoomSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView btnCancel, @NonNull TextView btnEnter,
      @NonNull LinearLayout myBtnUser, @NonNull TextView myUserNick,
      @NonNull BedSnapshotView bedsItemView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.myBtnUser = myBtnUser;
    this.myUserNick = myUserNick;
    this.bedsItemView = bedsItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpDialogRoomSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpDialogRoomSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value as the dialog's own root. An explicit
    // addView follows when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.rp_dialog_room_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpDialogRoomSendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar_view, btn_cancel, btn_enter, my_btn_user, my_user_nick, then
    // roombeds_itemview. If, say, both btn_enter and my_user_nick are absent, id is left at
    // btn_enter, and that name is reported.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.my_btn_user;
      LinearLayout myBtnUser = ViewBindings.findChildViewById(rootView, id);
      if (myBtnUser == null) {
        break missingId;
      }

      id = R.id.my_user_nick;
      TextView myUserNick = ViewBindings.findChildViewById(rootView, id);
      if (myUserNick == null) {
        break missingId;
      }

      id = R.id.roombeds_itemview;
      BedSnapshotView bedsItemView = ViewBindings.findChildViewById(rootView, id);
      if (bedsItemView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a root of another type throws
      // ClassCastException.
      return new RpDialogRoomSendBinding((RelativeLayout) rootView, avatarView, btnCancel, btnEnter,
          myBtnUser, myUserNick, bedsItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
