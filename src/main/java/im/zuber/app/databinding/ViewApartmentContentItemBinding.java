/*
 * Binds a layout with a CommonMediaView2 photo and four TextViews (left, price, subtitle, title)
 * under a LinearLayout root. bind looks up the five children by ID one after another and returns a
 * binding only when every one is found; otherwise it reports the first ID it could not find. The
 * inflate overloads create the view tree and pass it to bind.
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
import im.zuber.common.views.CommonMediaView2;

public final class ViewApartmentContentItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView leftText;

  @NonNull public final CommonMediaView2 photo;

  @NonNull public final TextView priceText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  public ViewApartmentContentItemBinding(@NonNull LinearLayout root, @NonNull TextView leftText,
      @NonNull CommonMediaView2 photo, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = root;
    this.leftText = leftText;
    this.photo = photo;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_apartment_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentContentItemBinding bind(@NonNull View rootView) {
    int id;
    TextView leftText;
    CommonMediaView2 photo;
    TextView priceText;
    TextView subtitleText;
    TextView titleText;
    // Lookup order decides which ID is reported: if both item_room_view_left and
    // item_room_view_title are absent, only the left one appears in the message, because the block
    // exits at its first failure.
    missingId:
    {
      id = R.id.item_room_view_left;
      leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.item_room_view_photo;
      // The result is assigned to a CommonMediaView2 variable, so a view with this ID of another
      // class fails here with ClassCastException rather than with the missing-view error.
      photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.item_room_view_price;
      priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.item_room_view_subtitle;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_room_view_title;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another layout type
      // fails here with ClassCastException.
      return new ViewApartmentContentItemBinding((LinearLayout) rootView, leftText, photo,
          priceText, subtitleText, titleText);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
