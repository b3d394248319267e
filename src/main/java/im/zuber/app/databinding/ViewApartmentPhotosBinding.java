/*
 * Binds a layout whose RoundRelativeLayout root holds a LinearLayout container, a cover TextView,
 * LinearLayouts line1 and line2, five ImageViews and a FrameLayout photo5_frame. bind requires all
 * ten children, checks them in a fixed order, and casts the root only after all of them are found.
 * The root appears twice in the binding, as root and as rootLayout. Inflation follows the same
 * path as in the other bindings and ends in bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.RoundRelativeLayout;
import im.zuber.app.R;

public final class ViewApartmentPhotosBinding implements ViewBinding {
  @NonNull public final RoundRelativeLayout root;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView cover;

  @NonNull public final LinearLayout line1;

  @NonNull public final LinearLayout line2;

  @NonNull public final ImageView photo1;

  @NonNull public final ImageView photo2;

  @NonNull public final ImageView photo3;

  @NonNull public final ImageView photo4;

  @NonNull public final ImageView photo5;

  @NonNull public final FrameLayout photo5Frame;

  @NonNull public final RoundRelativeLayout rootLayout;

  public ViewApartmentPhotosBinding(@NonNull RoundRelativeLayout root,
      @NonNull LinearLayout container, @NonNull TextView cover, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photo4, @NonNull ImageView photo5,
      @NonNull FrameLayout photo5Frame, @NonNull RoundRelativeLayout rootLayout) {
    this.root = root;
    this.container = container;
    this.cover = cover;
    this.line1 = line1;
    this.line2 = line2;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.photo5Frame = photo5Frame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating without attachment, which keeps the
    // parent's layout parameters; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_apartment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentPhotosBinding bind(@NonNull View rootView) {
    int id;
    LinearLayout container;
    TextView cover;
    LinearLayout line1;
    LinearLayout line2;
    ImageView photo1;
    ImageView photo2;
    ImageView photo3;
    ImageView photo4;
    ImageView photo5;
    FrameLayout photo5Frame;
    RoundRelativeLayout rootLayout;
    // Ten lookups share this block; whichever fails first sets the id that the code after the
    // block reports, and no later child is searched.
    missingId:
    {
      id = R.id.container;
      container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.line1;
      line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // photo1 through photo5 are checked in numeric order, so with photo2 and photo4 both missing
      // the error names photo2.
      id = R.id.photo1;
      photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo4;
      photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo5;
      photo5 = ViewBindings.findChildViewById(rootView, id);
      if (photo5 == null) {
        break missingId;
      }

      // photo5_frame is the last lookup, so a layout that lacks only this view passes every
      // earlier check before failing here.
      id = R.id.photo5_frame;
      photo5Frame = ViewBindings.findChildViewById(rootView, id);
      if (photo5Frame == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view exception.
      rootLayout = (RoundRelativeLayout) rootView;

      // rootLayout fills both the first and last constructor slots, so root and rootLayout refer
      // to the same view.
      return new ViewApartmentPhotosBinding(rootLayout, container, cover,
          line1, line2, photo1, photo2, photo3, photo4, photo5, photo5Frame, rootLayout);
    }
    // Reached only by a break, with id left at the lookup that failed; for example a missing cover
    // view yields its resource name here, while container has already been found.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
