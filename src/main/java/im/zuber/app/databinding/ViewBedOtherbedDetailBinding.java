/*
 * Binds the view_bed_otherbed_detail layout: a LinearLayout root with three TextViews for room
 * name, price and remark. inflate builds the tree and passes it to bind, which checks each child
 * in that order and then constructs the holder. The fields are final, so a binding always points
 * at the views found during bind.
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

public final class ViewBedOtherbedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomPriceText;

  @NonNull
  public final TextView roomRemarkText;

  public ViewBedOtherbedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomNameText, @NonNull TextView roomPriceText,
      @NonNull TextView roomRemarkText) {
    this.rootView = rootView;
    this.roomNameText = roomNameText;
    this.roomPriceText = roomPriceText;
    this.roomRemarkText = roomRemarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBedOtherbedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBedOtherbedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bed_otherbed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBedOtherbedDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.item_rent_out_room_name;
      // item_rent_out_room_name is also looked up by other bindings, but here it resolves only
      // within this rootView. If the name and price are present but the remark is not, id ends as
      // item_rent_out_room_remark and that name is reported.
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_price;
      TextView roomPriceText = ViewBindings.findChildViewById(rootView, id);
      if (roomPriceText == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_remark;
      TextView roomRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (roomRemarkText == null) {
        break missingId;
      }

      // Built only after all three lookups return views; the LinearLayout cast of the root can
      // still throw ClassCastException.
      return new ViewBedOtherbedDetailBinding((LinearLayout) rootView, roomNameText, roomPriceText,
          roomRemarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
