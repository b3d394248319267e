/*
 * Binds the subway-line row layout: a LinearLayout root holding a line TextView, an arrow
 * ImageView and a subway TextView. Both inflate overloads lead into bind, which resolves the three
 * children by id in a fixed order. It returns a binding whose final fields keep those views, so
 * callers reach them without further lookups.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewRoomAddressSubwayviewLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemLineTx;

  @NonNull
  public final ImageView itemSubwayArrow;

  @NonNull
  public final TextView itemSubwayTx;

  public ViewRoomAddressSubwayviewLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLineTx, @NonNull ImageView itemSubwayArrow,
      @NonNull TextView itemSubwayTx) {
    this.rootView = rootView;
    this.itemLineTx = itemLineTx;
    this.itemSubwayArrow = itemSubwayArrow;
    this.itemSubwayTx = itemSubwayTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAddressSubwayviewLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAddressSubwayviewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attachToRoot stays false so that the
    // addView below is the single attach step. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_room_address_subwayview_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAddressSubwayviewLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_line_tx;
      TextView itemLineTx = ViewBindings.findChildViewById(rootView, id);
      if (itemLineTx == null) {
        break missingId;
      }

      id = R.id.item_subway_arrow;
      ImageView itemSubwayArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemSubwayArrow == null) {
        break missingId;
      }

      id = R.id.item_subway_tx;
      TextView itemSubwayTx = ViewBindings.findChildViewById(rootView, id);
      if (itemSubwayTx == null) {
        break missingId;
      }

      return new ViewRoomAddressSubwayviewLineBinding((LinearLayout) rootView, itemLineTx,
          itemSubwayArrow, itemSubwayTx);
    }
    // Reached only when a lookup returned null, and id still holds that child's id. With
    // item_line_tx present but item_subway_arrow absent, the message names item_subway_arrow and
    // item_subway_tx is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
