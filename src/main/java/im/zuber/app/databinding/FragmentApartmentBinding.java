/*
 * Binds the fragment_apartment layout: a LinearLayout root with a filter row of LinearLayouts and
 * FilterTextView labels, a ListView, a LoadingLayout and a SmartRefreshLayout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the eight child views
 * by ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The object holds final, non-null references to all eight, so callers use the fields for the
 * filter controls, the list, the loading state and the refresh container.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.filter.FilterTextView;

public final class FragmentApartmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout, distinct from the FilterTextView fragmentRentOutFilterLocation; the two have
   * different IDs and types, so they must not be swapped.
   */
  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterLocation1;

  @NonNull
  public final LinearLayout fragmentRentOutFilterLayout;

  @NonNull
  public final FilterTextView fragmentRentOutFilterLocation;

  @NonNull
  public final FilterTextView fragmentRentOutFilterType;

  /**
   * Likewise a LinearLayout, separate from the FilterTextView fragmentRentOutFilterType that has
   * the ID without the trailing 1.
   */
  @NonNull
  public final LinearLayout fragmentRentOutFilterType1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigns the references as given without null checks; bind is the path that guarantees all
   * eight are present.
   */
  public FragmentApartmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentRentOutBtnFilterLocation1,
      @NonNull LinearLayout fragmentRentOutFilterLayout,
      @NonNull FilterTextView fragmentRentOutFilterLocation,
      @NonNull FilterTextView fragmentRentOutFilterType,
      @NonNull LinearLayout fragmentRentOutFilterType1, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fragmentRentOutBtnFilterLocation1 = fragmentRentOutBtnFilterLocation1;
    this.fragmentRentOutFilterLayout = fragmentRentOutFilterLayout;
    this.fragmentRentOutFilterLocation = fragmentRentOutFilterLocation;
    this.fragmentRentOutFilterType = fragmentRentOutFilterType;
    this.fragmentRentOutFilterType1 = fragmentRentOutFilterType1;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone and its layout_*
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; a non-null parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_apartment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApartmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // IDs are tried in this order, so with the first filter layout and refresh_layout both
      // missing, the error names fragment_rent_out_btn_filter_location1.
      id = R.id.fragment_rent_out_btn_filter_location1;
      LinearLayout fragmentRentOutBtnFilterLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnFilterLocation1 == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_layout;
      LinearLayout fragmentRentOutFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_location;
      FilterTextView fragmentRentOutFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterLocation == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_type;
      FilterTextView fragmentRentOutFilterType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterType == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_type1;
      LinearLayout fragmentRentOutFilterType1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterType1 == null) {
        break missingId;
      }

      // list_view, loading_layout and refresh_layout are also looked up by FragmentCollectBinding;
      // each lookup runs under its own root, so sharing IDs across the two layouts does not mix
      // their views.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentApartmentBinding((LinearLayout) rootView,
          fragmentRentOutBtnFilterLocation1, fragmentRentOutFilterLayout,
          fragmentRentOutFilterLocation, fragmentRentOutFilterType, fragmentRentOutFilterType1,
          listView, loadingLayout, refreshLayout);
    }
    // For example, with only the loading view missing the message ends in ":id/loading_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
