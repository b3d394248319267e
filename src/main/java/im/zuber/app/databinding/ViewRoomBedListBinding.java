/*
 * Gives typed access to a layout whose LinearLayout root holds two TextViews and a nested
 * LinearLayout. inflate builds the tree from the layout resource and defers to bind. bind resolves
 * the three children by id in sequence and either returns the holder or throws with the first
 * missing id's name.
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

public final class ViewRoomBedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView bedType;

  /**
   * A container reference only; this class adds no children to it, so whatever fills it lives with
   * the caller.
   */
  @NonNull
  public final LinearLayout bedListLayout;

  @NonNull
  public final TextView address;

  public ViewRoomBedListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView bedType,
      @NonNull LinearLayout bedListLayout, @NonNull TextView address) {
    this.rootLayout = rootLayout;
    this.bedType = bedType;
    this.bedListLayout = bedListLayout;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewRoomBedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomBedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView manually makes attachToParent true with a null parent
    // fail with NullPointerException.
    View root = inflater.inflate(R.layout.view_room_bed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of three lookups; a miss here reports item_room_manage_bedtype even if the other two
      // ids are also absent.
      id = R.id.item_room_manage_bedtype;
      TextView bedType = ViewBindings.findChildViewById(rootView, id);
      if (bedType == null) {
        break missingId;
      }

      id = R.id.rp_bed_list_layout;
      LinearLayout bedListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedListLayout == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Runs only after all three lookups; the root must be a LinearLayout, or the cast throws
      // before any holder exists.
      return new ViewRoomBedListBinding((LinearLayout) rootView, bedType, bedListLayout, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException carrying the resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
