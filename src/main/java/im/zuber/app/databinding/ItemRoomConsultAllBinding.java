/*
 * Binds the item_room_consult_all layout, a LinearLayout root holding a ChatBedRoomView and a
 * RoomConsultItemView, to typed fields. Inflation runs through bind, which looks up both custom
 * views by id and throws a NullPointerException naming the first id it cannot find, so a binding
 * returned by bind has both views set.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.views.room.RoomConsultItemView;

public final class ItemRoomConsultAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatBedRoomView chatRoomLayout;

  @NonNull
  public final RoomConsultItemView consultItemView;

  public ItemRoomConsultAllBinding(@NonNull LinearLayout rootView,
      @NonNull ChatBedRoomView chatRoomLayout, @NonNull RoomConsultItemView consultItemView) {
    this.rootView = rootView;
    this.chatRoomLayout = chatRoomLayout;
    this.consultItemView = consultItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomConsultAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomConsultAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is this layout's own root; any attach is done
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_consult_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomConsultAllBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is chat room first, then consult item, so if both are absent the message names
    // im_view_chat_room_layout.
    missingId: {
      id = R.id.im_view_chat_room_layout;
      // The found view is cast to ChatBedRoomView by the generic return; a view of another type
      // under this id throws ClassCastException here.
      ChatBedRoomView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.room_consult_item_view;
      RoomConsultItemView consultItemView = ViewBindings.findChildViewById(rootView, id);
      if (consultItemView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemRoomConsultAllBinding((LinearLayout) rootView, chatRoomLayout,
          consultItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
