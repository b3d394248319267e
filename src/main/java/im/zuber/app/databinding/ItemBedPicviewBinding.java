/*
 * Binds item_bed_picview, which holds a RelativeLayout container, an ImageView, two TextViews and
 * an inner LinearLayout under a LinearLayout root. inflate creates the layout from its resource
 * and passes the root to bind. bind looks up the five children in order and either builds the
 * holder or throws a NullPointerException naming the first missing ID. The root and
 * rentOutPhotoNumLl are both LinearLayouts, and getRoot returns only the outer one.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemBedPicviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout detailRightContainer;

  @NonNull
  public final ImageView rentOutImage;

  /**
   * Same class as rootView but a separate child, found by item_rent_out_photo_num_ll.
   */
  @NonNull
  public final LinearLayout rentOutPhotoNumLl;

  @NonNull
  public final TextView rentOutPhotoNumText;

  @NonNull
  public final TextView rentOutPhotoTag;

  /**
   * rentOutPhotoNumText comes before rentOutPhotoNumLl here, matching the lookup order; the field
   * declarations list them the other way round.
   */
  public ItemBedPicviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout detailRightContainer, @NonNull ImageView rentOutImage,
      @NonNull TextView rentOutPhotoNumText, @NonNull LinearLayout rentOutPhotoNumLl,
      @NonNull TextView rentOutPhotoTag) {
    this.rootView = rootView;
    this.detailRightContainer = detailRightContainer;
    this.rentOutImage = rentOutImage;
    this.rentOutPhotoNumText = rentOutPhotoNumText;
    this.rentOutPhotoNumLl = rentOutPhotoNumLl;
    this.rentOutPhotoTag = rentOutPhotoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedPicviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedPicviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind always receives the layout's own root, whether or not a
    // parent is given.
    View root = inflater.inflate(R.layout.item_bed_picview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedPicviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as container, image, photo number, number layout, then tag. For example, a
      // layout lacking only the tag passes the first four lookups and throws naming
      // item_rent_out_photo_tag.
      id = R.id.detail_right_container;
      RelativeLayout detailRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailRightContainer == null) {
        break missingId;
      }

      id = R.id.item_rent_out_image;
      ImageView rentOutImage = ViewBindings.findChildViewById(rootView, id);
      if (rentOutImage == null) {
        break missingId;
      }

      id = R.id.item_rent_out_photo_num;
      TextView rentOutPhotoNumText = ViewBindings.findChildViewById(rootView, id);
      if (rentOutPhotoNumText == null) {
        break missingId;
      }

      id = R.id.item_rent_out_photo_num_ll;
      LinearLayout rentOutPhotoNumLl = ViewBindings.findChildViewById(rootView, id);
      if (rentOutPhotoNumLl == null) {
        break missingId;
      }

      id = R.id.item_rent_out_photo_tag;
      TextView rentOutPhotoTag = ViewBindings.findChildViewById(rootView, id);
      if (rentOutPhotoTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // after all children were found.
      return new ItemBedPicviewBinding((LinearLayout) rootView, detailRightContainer, rentOutImage,
          rentOutPhotoNumText, rentOutPhotoNumLl, rentOutPhotoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
