/*
 * Binds the item_room_beds_rented layout, a LinearLayout root with a plain View and two TextViews,
 * to typed fields. Both inflate overloads call bind, which checks the three children in order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemRoomBedsRentedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the bed_line id satisfies the lookup.
   */
  @NonNull
  public final View bedLine;

  @NonNull
  public final TextView checkinfoDesc;

  @NonNull
  public final TextView roomName;

  public ItemRoomBedsRentedBinding(@NonNull LinearLayout rootView, @NonNull View bedLine,
      @NonNull TextView checkinfoDesc, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.bedLine = bedLine;
    this.checkinfoDesc = checkinfoDesc;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBedsRentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBedsRentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; when attachToParent is true, a null parent
    // makes the next call throw.
    View root = inflater.inflate(R.layout.item_room_beds_rented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBedsRentedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break on any null lookup skips the constructor, so the throw below reports the id left in
    // id. Example: if bed_line and checkinfo_desc are found but item_rent_out_room_name is not,
    // that name is reported.
    missingId: {
      id = R.id.bed_line;
      View bedLine = ViewBindings.findChildViewById(rootView, id);
      if (bedLine == null) {
        break missingId;
      }

      id = R.id.checkinfo_desc;
      TextView checkinfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkinfoDesc == null) {
        break missingId;
      }

      // The item_rent_out_room_name id also appears in the beds layout; the search covers only
      // this rootView's descendants, so there is no clash.
      id = R.id.item_rent_out_room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ItemRoomBedsRentedBinding((LinearLayout) rootView, bedLine, checkinfoDesc,
          roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
