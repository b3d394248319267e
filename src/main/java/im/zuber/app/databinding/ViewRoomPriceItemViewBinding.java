/*
 * Binds view_room_price_item_view, a LinearLayout root with two required TextViews. inflate builds
 * the tree and calls bind, which looks up both views by ID. bind returns a binding only if both
 * exist, and otherwise throws with the missing ID's resource name.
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

public final class ViewRoomPriceItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceTenancy;

  @NonNull
  public final TextView priceTx;

  public ViewRoomPriceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceTenancy, @NonNull TextView priceTx) {
    this.rootView = rootView;
    this.priceTenancy = priceTenancy;
    this.priceTx = priceTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPriceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPriceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_price_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPriceItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field priceTenancy is found by view_room_price_view_tenancy and priceTx by
      // view_room_price_view_tx, so field names do not match the IDs one to one.
      id = R.id.view_room_price_view_tenancy;
      TextView priceTenancy = ViewBindings.findChildViewById(rootView, id);
      if (priceTenancy == null) {
        break missingId;
      }

      id = R.id.view_room_price_view_tx;
      TextView priceTx = ViewBindings.findChildViewById(rootView, id);
      if (priceTx == null) {
        break missingId;
      }

      // The root itself is not searched; only its descendants are, and it must be a LinearLayout
      // or the cast throws.
      return new ViewRoomPriceItemViewBinding((LinearLayout) rootView, priceTenancy, priceTx);
    }
    // id still holds whichever of the two lookups failed, the tenancy one first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
