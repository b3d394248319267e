/*
 * Binds the view_prospect_video_photo layout: a LinearLayout root containing one required
 * WrapGridView, found by id wrap_grid_view. inflate creates the view tree and passes its root to
 * bind, which returns the binding or throws naming the missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.WrapGridView;
import im.zuber.app.R;

public final class ViewProspectVideoPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as WrapGridView from im.zuber.android.base.views, so the view with id wrap_grid_view
   * must be that class or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final WrapGridView wrapGridView;

  public ViewProspectVideoPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull WrapGridView wrapGridView) {
    this.rootView = rootView;
    this.wrapGridView = wrapGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProspectVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProspectVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_prospect_video_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProspectVideoPhotoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.wrap_grid_view;
      WrapGridView wrapGridView = ViewBindings.findChildViewById(rootView, id);
      if (wrapGridView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ViewProspectVideoPhotoBinding((LinearLayout) rootView, wrapGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
