/*
 * Binds R.layout.fragment_rent_out_sticky_header_view, a LinearLayout root with two LinearLayout
 * containers and two FilterTextView children. bind checks the four children in order. Unlike the
 * other bindings here, it also exposes the root a second time as fragmentRentOutStickyHeader. Both
 * rootView and that field hold the same object, so a change made through either field affects the
 * one view.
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
import im.zuber.app.controller.filter.FilterTextView;

public final class FragmentRentOutStickyHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterLocation;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterMore;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout fragmentRentOutStickyHeader;

  @NonNull
  public final FilterTextView fragmentRentOutFilterLocation;

  @NonNull
  public final FilterTextView fragmentRentOutFilterMore;

  public FragmentRentOutStickyHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentRentOutBtnFilterLocation,
      @NonNull LinearLayout fragmentRentOutBtnFilterMore,
      @NonNull LinearLayout fragmentRentOutStickyHeader,
      @NonNull FilterTextView fragmentRentOutFilterLocation,
      @NonNull FilterTextView fragmentRentOutFilterMore) {
    this.rootView = rootView;
    this.fragmentRentOutBtnFilterLocation = fragmentRentOutBtnFilterLocation;
    this.fragmentRentOutBtnFilterMore = fragmentRentOutBtnFilterMore;
    this.fragmentRentOutStickyHeader = fragmentRentOutStickyHeader;
    this.fragmentRentOutFilterLocation = fragmentRentOutFilterLocation;
    this.fragmentRentOutFilterMore = fragmentRentOutFilterMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentOutStickyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentOutStickyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rent_out_sticky_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups share one exit through the labeled block. The root cast happens after the two
   * button checks. A root of another type with a missing button therefore reports the missing id
   * first. A wrong root with both buttons present fails with ClassCastException before the filter
   * text views are checked.
   */
  @NonNull
  public static FragmentRentOutStickyHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds the resource reported in the exception.
    int id;
    missingId: {
      id = R.id.fragment_rent_out_btn_filter_location;
      LinearLayout fragmentRentOutBtnFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnFilterLocation == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_btn_filter_more;
      LinearLayout fragmentRentOutBtnFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnFilterMore == null) {
        break missingId;
      }

      // The root itself is the sticky header layout.
      LinearLayout fragmentRentOutStickyHeader = (LinearLayout) rootView;

      // A view with this id but a class other than FilterTextView fails the typed assignment
      // instead of returning null.
      id = R.id.fragment_rent_out_filter_location;
      FilterTextView fragmentRentOutFilterLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterLocation == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_more;
      FilterTextView fragmentRentOutFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, where the first and fourth slots both take the
      // root.
      return new FragmentRentOutStickyHeaderViewBinding(fragmentRentOutStickyHeader,
          fragmentRentOutBtnFilterLocation, fragmentRentOutBtnFilterMore,
          fragmentRentOutStickyHeader, fragmentRentOutFilterLocation, fragmentRentOutFilterMore);
    }
    // A failed cast never reaches this line; only a null lookup does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
