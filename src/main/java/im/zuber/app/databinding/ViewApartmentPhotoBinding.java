/*
 * Binds a photo layout with a FrameLayout root that holds a ProgressBar and an ImageView. bind
 * casts the root, looks up the two children by ID, and returns a binding in which the root serves
 * as both root and container.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewApartmentPhotoBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final FrameLayout container;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final ImageView photoImage;

  public ViewApartmentPhotoBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ProgressBar loadingBar, @NonNull ImageView photoImage) {
    this.root = root;
    this.container = container;
    this.loadingBar = loadingBar;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_apartment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentPhotoBinding bind(@NonNull View rootView) {
    int id;
    FrameLayout container;
    ProgressBar loadingBar;
    ImageView photoImage;
    missingId:
    {
      // The cast happens before any lookup and outside the ID checks, so a root that is not a
      // FrameLayout throws ClassCastException even when both children exist.
      container = (FrameLayout) rootView;

      // The loading bar is searched before the photo, so its ID is the one named when both are
      // missing.
      id = R.id.loading;
      loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.photo;
      photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // container is passed twice because it is the root view itself; there is no separate
      // container child.
      return new ViewApartmentPhotoBinding(container, container, loadingBar,
          photoImage);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
