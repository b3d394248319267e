/*
 * Binds the item_appointment_item_pending row: a LinearLayout root with a ChatBedRoomView and one
 * TextView. inflate builds the tree and hands the root to bind. bind resolves the two children by
 * id and returns a binding only when both are found; otherwise it throws with the first missing
 * id's resource name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;

public final class ItemAppointmentItemPendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same id, im_view_chat_room_layout, as the booked-item binding; the view there must be
   * a ChatBedRoomView or a subclass here too.
   */
  @NonNull
  public final ChatBedRoomView imViewChatRoomLayout;

  @NonNull
  public final TextView itemAppointmentOtherItemCreatetime;

  public ItemAppointmentItemPendingBinding(@NonNull LinearLayout rootView,
      @NonNull ChatBedRoomView imViewChatRoomLayout,
      @NonNull TextView itemAppointmentOtherItemCreatetime) {
    this.rootView = rootView;
    this.imViewChatRoomLayout = imViewChatRoomLayout;
    this.itemAppointmentOtherItemCreatetime = itemAppointmentOtherItemCreatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the root and not the parent; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_item_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentItemPendingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If the chat room view is absent, the create-time view is never looked up and the chat room
      // id is reported.
      id = R.id.im_view_chat_room_layout;
      ChatBedRoomView imViewChatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imViewChatRoomLayout == null) {
        break missingId;
      }

      id = R.id.item_appointment_other_item_createtime;
      TextView itemAppointmentOtherItemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemAppointmentOtherItemCreatetime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemAppointmentItemPendingBinding((LinearLayout) rootView, imViewChatRoomLayout,
          itemAppointmentOtherItemCreatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
