/*
 * Maps the item_room_manager_leavetime layout onto six required TextView fields under a
 * LinearLayout root. Callers go through inflate, which may attach the new view to a parent before
 * calling bind, or call bind on an existing tree. bind checks address, money, roomDesc,
 * rentInAdvance, rentNow and setLeaveTime in that order. It returns a binding only when all six
 * exist and throws a NullPointerException naming the first absent id otherwise.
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

public final class ItemRoomManagerLeavetimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView money;

  /**
   * roomDesc is bound from item_room_manager_list_room_desc. Its id does not share the leavetime
   * prefix of the address and money ids, but the lookup depends only on the id existing under the
   * root.
   */
  @NonNull
  public final TextView roomDesc;

  @NonNull
  public final TextView rentInAdvance;

  @NonNull
  public final TextView rentNow;

  @NonNull
  public final TextView setLeaveTime;

  public ItemRoomManagerLeavetimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView money, @NonNull TextView roomDesc,
      @NonNull TextView rentInAdvance, @NonNull TextView rentNow, @NonNull TextView setLeaveTime) {
    this.rootView = rootView;
    this.address = address;
    this.money = money;
    this.roomDesc = roomDesc;
    this.rentInAdvance = rentInAdvance;
    this.rentNow = rentNow;
    this.setLeaveTime = setLeaveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerLeavetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerLeavetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. Attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_manager_leavetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerLeavetimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. id always holds the id of the most recent
    // lookup, so on a break it is the missing one.
    missingId: {
      id = R.id.item_room_manager_leavetime_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.item_room_manager_leavetime_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.item_room_manager_list_room_desc;
      TextView roomDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomDesc == null) {
        break missingId;
      }

      id = R.id.item_room_manager_rent_inadvance_tx;
      TextView rentInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (rentInAdvance == null) {
        break missingId;
      }

      id = R.id.item_room_manager_rent_now_tx;
      TextView rentNow = ViewBindings.findChildViewById(rootView, id);
      if (rentNow == null) {
        break missingId;
      }

      id = R.id.item_room_manager_setleavetime;
      TextView setLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (setLeaveTime == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above. The root must be a LinearLayout for
      // the cast to succeed.
      return new ItemRoomManagerLeavetimeBinding((LinearLayout) rootView, address, money, roomDesc,
          rentInAdvance, rentNow, setLeaveTime);
    }
    // For example, if item_room_manager_rent_now_tx is missing, the first four lookups succeed,
    // the fifth breaks, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
