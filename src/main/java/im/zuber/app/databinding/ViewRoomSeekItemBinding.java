/*
 * Holds typed references to the LinearLayout root of the view_room_seek_item layout and four of
 * its children: two address TextViews, the LinearLayout that wraps one of them, and a description
 * TextView. Callers either inflate the layout through an inflate overload or bind an existing
 * view. Both paths end in bind, which looks up each child in a fixed order and builds the instance
 * only when all four are present.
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

import im.zuber.app.R;

public final class ViewRoomSeekItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView roomAddress;

  @NonNull
  public final LinearLayout roomAddressWrapper;

  @NonNull
  public final TextView roomDesc;

  public ViewRoomSeekItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView roomAddress, @NonNull LinearLayout roomAddressWrapper,
      @NonNull TextView roomDesc) {
    this.rootView = rootView;
    this.address = address;
    this.roomAddress = roomAddress;
    this.roomAddressWrapper = roomAddressWrapper;
    this.roomDesc = roomDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_seek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSeekItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing the result, so on a break id names the first
    // missing view. For example, if address and roomAddress exist but the wrapper does not, the
    // message names view_room_seek_item_room_address_wrapper and roomDesc is never looked up.
    missingId: {
      id = R.id.view_room_seek_item_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.view_room_seek_item_room_address;
      TextView roomAddress = ViewBindings.findChildViewById(rootView, id);
      if (roomAddress == null) {
        break missingId;
      }

      id = R.id.view_room_seek_item_room_address_wrapper;
      LinearLayout roomAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (roomAddressWrapper == null) {
        break missingId;
      }

      id = R.id.view_room_seek_item_room_desc;
      TextView roomDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomDesc == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ViewRoomSeekItemBinding((LinearLayout) rootView, address, roomAddress,
          roomAddressWrapper, roomDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
