/*
 * Binds a layout with a single RecyclerView under a LinearLayout root. With only one child to
 * find, bind skips the labeled-block pattern and checks the ID directly, throwing when it is
 * absent; both inflate overloads end in bind.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewApartmentManagerBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final RecyclerView recyclerView;

  public ViewApartmentManagerBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewApartmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApartmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_apartment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApartmentManagerBinding bind(@NonNull View rootView) {
    // The search covers the views inside rootView, and a null result means the inflated layout has
    // no view with the ID emploee_recycleview.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.emploee_recycleview);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.emploee_recycleview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the child check, so a missing child is reported before a wrong root
    // type could surface.
    return new ViewApartmentManagerBinding((LinearLayout) rootView, recyclerView);
  }
}
