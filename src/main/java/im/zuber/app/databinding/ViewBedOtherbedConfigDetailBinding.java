/*
 * Binds the view_bed_otherbed_config_detail layout: a LinearLayout root with two TextViews,
 * descText and roomNameText. inflate builds the tree and bind finds both children by id. Other
 * bindings reuse the ids checkinfo_desc and item_rent_out_room_name without clashing, because each
 * lookup searches only under its own root.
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

public final class ViewBedOtherbedConfigDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView roomNameText;

  public ViewBedOtherbedConfigDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull TextView roomNameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBedOtherbedConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBedOtherbedConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bed_otherbed_config_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBedOtherbedConfigDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.checkinfo_desc;
      // descText is tried first, so with both views missing the message names checkinfo_desc, in
      // the form package:id/checkinfo_desc.
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.item_rent_out_room_name;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the LinearLayout cast of the root can still throw
      // ClassCastException.
      return new ViewBedOtherbedConfigDetailBinding((LinearLayout) rootView, descText,
          roomNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
