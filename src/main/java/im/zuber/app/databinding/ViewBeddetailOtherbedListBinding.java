/*
 * Wraps a list-style layout whose root is a LinearLayout holding a name TextView and an
 * ExpandListView. Callers get the holder from inflate, which builds the tree, or from bind, which
 * takes an existing one. bind resolves the two children by id and throws, naming the missing id,
 * if either lookup returns null.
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

import im.zuber.android.base.views.ExpandListView;
import im.zuber.app.R;

public final class ViewBeddetailOtherbedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView itemRoomName;

  @NonNull
  public final ExpandListView roomBedList;

  /**
   * Stores the three references unchecked; only bind proves they are non-null.
   */
  public ViewBeddetailOtherbedListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView itemRoomName, @NonNull ExpandListView roomBedList) {
    this.rootLayout = rootLayout;
    this.itemRoomName = itemRoomName;
    this.roomBedList = roomBedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBeddetailOtherbedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeddetailOtherbedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_beddetail_otherbed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeddetailOtherbedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TextView is looked up first, so if both ids are missing, the error names
      // item_rent_out_room_name.
      id = R.id.item_rent_out_room_name;
      TextView itemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomName == null) {
        break missingId;
      }

      id = R.id.rooms_bedlist;
      ExpandListView roomBedList = ViewBindings.findChildViewById(rootView, id);
      if (roomBedList == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root cast can still throw
      // ClassCastException for a non-LinearLayout root.
      return new ViewBeddetailOtherbedListBinding((LinearLayout) rootView, itemRoomName,
          roomBedList);
    }
    // The resource name, not the raw integer, goes into the message, so a failure reads as a
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
