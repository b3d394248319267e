/*
 * Binds the item_demand_photo layout, a FrameLayout root with two ImageViews, image and playVideo,
 * to typed final fields. Inflation goes through bind, which finds image first, then playVideo, and
 * throws naming whichever one it first finds missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemDemandPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playVideo;

  public ItemDemandPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView playVideo) {
    this.rootView = rootView;
    this.image = image;
    this.playVideo = playVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the FrameLayout root; attaching, when asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_demand_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // The lookup looks among the root's children, and its result is cast to ImageView by this
      // assignment, so a view with this id of another class fails with a ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      return new ItemDemandPhotoBinding((FrameLayout) rootView, image, playVideo);
    }
    // If both views are missing, the message names image, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
