/*
 * Binds a LinearLayout-rooted layout to final fields for an address text, a divider view and a
 * remark text. inflate hands the root to bind, which finds the three children in order and only
 * then builds the holder, throwing with the missing child's resource name otherwise.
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

public final class ViewRoomBedGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rpItemRoomManageAddress;

  @NonNull
  public final View rpItemRoomManageLine;

  @NonNull
  public final TextView rpItemRoomManageRemark;

  /**
   * No checks happen here; bind is what guarantees the three views are non-null.
   */
  public ViewRoomBedGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rpItemRoomManageAddress, @NonNull View rpItemRoomManageLine,
      @NonNull TextView rpItemRoomManageRemark) {
    this.rootView = rootView;
    this.rpItemRoomManageAddress = rpItemRoomManageAddress;
    this.rpItemRoomManageLine = rpItemRoomManageLine;
    this.rpItemRoomManageRemark = rpItemRoomManageRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomBedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, as bind expects; attaching is
    // done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_room_bed_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBedGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rp_item_room_manage_address;
      TextView rpItemRoomManageAddress = ViewBindings.findChildViewById(rootView, id);
      if (rpItemRoomManageAddress == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_line;
      View rpItemRoomManageLine = ViewBindings.findChildViewById(rootView, id);
      if (rpItemRoomManageLine == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_remark;
      TextView rpItemRoomManageRemark = ViewBindings.findChildViewById(rootView, id);
      if (rpItemRoomManageRemark == null) {
        break missingId;
      }

      // Casting requires the root passed in to be a LinearLayout.
      return new ViewRoomBedGroupBinding((LinearLayout) rootView, rpItemRoomManageAddress,
          rpItemRoomManageLine, rpItemRoomManageRemark);
    }
    // If the address and remark are both missing, the address is checked first, so its name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
