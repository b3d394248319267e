/*
 * Binds R.layout.fragment_rent_out_header_view, whose LinearLayout root contains one required
 * LinearLayout found by id. Inflation goes through bind as in the other bindings, but with a
 * single child the check needs no labeled block.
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

import im.zuber.app.R;

public final class FragmentRentOutHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentRentOutHeaderViewFilterView;

  public FragmentRentOutHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentRentOutHeaderViewFilterView) {
    this.rootView = rootView;
    this.fragmentRentOutHeaderViewFilterView = fragmentRentOutHeaderViewFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentOutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true it must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentRentOutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rent_out_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one child, the id is written out twice instead of being kept in a variable. The resource
   * name is looked up only on failure, so the success path does no resource work.
   */
  @NonNull
  public static FragmentRentOutHeaderViewBinding bind(@NonNull View rootView) {
    LinearLayout fragmentRentOutHeaderViewFilterView = ViewBindings.findChildViewById(rootView,
        R.id.fragment_rent_out_header_view_filter_view);
    if (fragmentRentOutHeaderViewFilterView == null) {
      String missingId = rootView.getResources()
          .getResourceName(R.id.fragment_rent_out_header_view_filter_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentRentOutHeaderViewBinding((LinearLayout) rootView,
        fragmentRentOutHeaderViewFilterView);
  }
}
