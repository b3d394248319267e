/*
 * Binds a layout whose RelativeLayout root holds one RelativeLayout child, nodata_container. bind
 * checks that child directly and throws with its resource name when it is absent; the inflate
 * overloads create the tree and pass it to bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewApartmentSearchEmptyBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final RelativeLayout nodataContainer;

  public ViewApartmentSearchEmptyBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout nodataContainer) {
    this.root = root;
    this.nodataContainer = nodataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_apartment_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentSearchEmptyBinding bind(@NonNull View rootView) {
    // A view with this ID whose type is not RelativeLayout fails with ClassCastException at this
    // assignment, not with the missing-view message.
    RelativeLayout nodataContainer = ViewBindings.findChildViewById(rootView, R.id.nodata_container);
    if (nodataContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nodata_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root and nodataContainer are distinct views, since the lookup searches only inside
    // rootView; both are RelativeLayouts, so the root is cast to that type.
    return new ViewApartmentSearchEmptyBinding((RelativeLayout) rootView, nodataContainer);
  }
}
