/*
 * Binds the group header row of the room manager list from item_room_manager_list_group. inflate
 * loads the layout and passes the root to bind, which finds seven children by id in order and
 * returns them with the LinearLayout root. If any lookup returns null, bind stops and throws
 * naming that id.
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
import im.zuber.app.controller.views.publish.RoomRefreshButton;

public final class ItemRoomManagerListGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headerTitleLine;

  @NonNull
  public final TextView bedType;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView expiredHint;

  @NonNull
  public final TextView address;

  /**
   * A RoomRefreshButton, found under the id rp_item_room_manage_btn_top.
   */
  @NonNull
  public final RoomRefreshButton refreshButton;

  @NonNull
  public final LinearLayout roomGroupLayout;

  /**
   * Stores the given views without any checks.
   */
  public ItemRoomManagerListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull View headerTitleLine, @NonNull TextView bedType, @NonNull TextView edit,
      @NonNull TextView expiredHint, @NonNull TextView address,
      @NonNull RoomRefreshButton refreshButton, @NonNull LinearLayout roomGroupLayout) {
    this.rootView = rootView;
    this.headerTitleLine = headerTitleLine;
    this.bedType = bedType;
    this.edit = edit;
    this.expiredHint = expiredHint;
    this.address = address;
    this.refreshButton = refreshButton;
    this.roomGroupLayout = roomGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the header row; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_room_manager_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerListGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block early and reaches the throw, with id set to the view that
    // failed.
    missingId: {
      // header_title_line is also looked up by the new-item binding.
      id = R.id.header_title_line;
      View headerTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLine == null) {
        break missingId;
      }

      id = R.id.item_room_manage_bedtype;
      TextView bedType = ViewBindings.findChildViewById(rootView, id);
      if (bedType == null) {
        break missingId;
      }

      id = R.id.item_room_manager_edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.item_room_manager_expired_hint;
      TextView expiredHint = ViewBindings.findChildViewById(rootView, id);
      if (expiredHint == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_btn_top;
      // The assignment casts to RoomRefreshButton, so a view of another type under this id throws
      // ClassCastException rather than reaching the missing-id path.
      RoomRefreshButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rp_room_group_ll;
      LinearLayout roomGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomGroupLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemRoomManagerListGroupBinding((LinearLayout) rootView, headerTitleLine, bedType,
          edit, expiredHint, address, refreshButton, roomGroupLayout);
    }
    // Example: if only rp_room_group_ll is absent, the first six lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
