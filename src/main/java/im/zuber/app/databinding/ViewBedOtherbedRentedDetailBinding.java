/*
 * Binds the view_bed_otherbed_rented_detail layout: a LinearLayout root with a description
 * TextView, an ImageView beside it and a room-name TextView. inflate builds the tree and calls
 * bind, which finds the three children by id in field order and only then calls the constructor.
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

public final class ViewBedOtherbedRentedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView descArrow;

  @NonNull
  public final TextView roomNameText;

  public ViewBedOtherbedRentedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull ImageView descArrow, @NonNull TextView roomNameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.descArrow = descArrow;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBedOtherbedRentedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBedOtherbedRentedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attachToRoot is false; addView attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bed_otherbed_rented_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBedOtherbedRentedDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.checkinfo_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.checkinfo_desc_arrow;
      // descArrow is typed ImageView, so a view of another class under checkinfo_desc_arrow throws
      // ClassCastException at this assignment rather than being reported as missing.
      ImageView descArrow = ViewBindings.findChildViewById(rootView, id);
      if (descArrow == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_name;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      return new ViewBedOtherbedRentedDetailBinding((LinearLayout) rootView, descText, descArrow,
          roomNameText);
    }
    // id holds whichever lookup failed first, for example checkinfo_desc_arrow when only the arrow
    // is absent; getResourceName turns it into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
