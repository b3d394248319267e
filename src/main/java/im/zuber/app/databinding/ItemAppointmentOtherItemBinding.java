/*
 * Binds the five required child views of item_appointment_other_item, including a ChatBedRoomView
 * and four TextViews, to the final fields of one holder. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks the children up in a fixed order and stops at the
 * first one that is absent. The root is exposed through getRoot and must be a LinearLayout. bind
 * either sets every field or throws a NullPointerException, so it never returns a partly filled
 * holder.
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

public final class ItemAppointmentOtherItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appointStatusText;

  @NonNull
  public final ChatBedRoomView chatRoomLayout;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView initiatorText;

  @NonNull
  public final TextView timeText;

  public ItemAppointmentOtherItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointStatusText, @NonNull ChatBedRoomView chatRoomLayout,
      @NonNull TextView createTimeText, @NonNull TextView initiatorText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.appointStatusText = appointStatusText;
    this.chatRoomLayout = chatRoomLayout;
    this.createTimeText = createTimeText;
    this.initiatorText = initiatorText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, the inflater returns the new root itself, which bind needs.
    // Layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.item_appointment_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentOtherItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several children are missing the error reports the
    // first. For example, if both appoint_status_tx and im_view_chat_room_layout are absent, only
    // appoint_status_tx is named.
    missingId: {
      id = R.id.appoint_status_tx;
      TextView appointStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appointStatusText == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      // findChildViewById is generic, so assigning its result to ChatBedRoomView inserts a cast. A
      // view of another class under this ID fails here with ClassCastException, not through the
      // missing-view path.
      ChatBedRoomView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.item_appointment_other_item_createtime;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.item_appointment_other_item_initiator;
      TextView initiatorText = ViewBindings.findChildViewById(rootView, id);
      if (initiatorText == null) {
        break missingId;
      }

      id = R.id.item_appointment_other_item_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemAppointmentOtherItemBinding((LinearLayout) rootView, appointStatusText,
          chatRoomLayout, createTimeText, initiatorText, timeText);
    }
    // Reached only through a break, with id still holding the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
