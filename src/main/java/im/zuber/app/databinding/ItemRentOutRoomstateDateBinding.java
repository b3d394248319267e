/*
 * Binds the item_rent_out_roomstate_date layout to typed fields: a RelativeLayout root and two
 * TextViews. Both inflate overloads end in bind, which finds each child by id and throws a
 * NullPointerException naming the first one it cannot find, so a binding returned by bind has
 * every field non-null.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRentOutRoomstateDateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView disableTagTx;

  @NonNull
  public final TextView itemRentOutTime;

  public ItemRentOutRoomstateDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disableTagTx, @NonNull TextView itemRentOutTime) {
    this.rootView = rootView;
    this.disableTagTx = disableTagTx;
    this.itemRentOutTime = itemRentOutTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentOutRoomstateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentOutRoomstateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // which is what bind needs. Parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_rent_out_roomstate_date, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentOutRoomstateDateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.disable_tag_tx;
      TextView disableTagTx = ViewBindings.findChildViewById(rootView, id);
      if (disableTagTx == null) {
        break missingId;
      }

      id = R.id.item_rent_out_time;
      TextView itemRentOutTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRentOutTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ItemRentOutRoomstateDateBinding((RelativeLayout) rootView, disableTagTx,
          itemRentOutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
