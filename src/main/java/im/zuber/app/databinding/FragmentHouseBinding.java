/*
 * Binds the fragment_house layout, rooted at a LinearLayout, to fourteen required descendants:
 * filter views and their containers, a search header, a grid, loading and refresh layouts, and a
 * hint text. Both inflate overloads build the tree and hand it to bind, and bind also accepts a
 * tree inflated elsewhere. bind walks the fourteen ids in a fixed order and stops at the first one
 * it cannot find, so an instance always holds all fourteen views. The fields are final and set
 * once, so a binding belongs to exactly one inflated tree.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.filter.FilterTextView;
import im.zuber.app.controller.filter.LocationFilterView;
import im.zuber.app.controller.filter.TypeFilterView;
import im.zuber.app.controller.views.home.LastHouseSearchHeadView;

public final class FragmentHouseBinding implements ViewBinding {
  /**
   * Outermost view; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field types are set by the lookups in bind, so a view under this id must be a
   * LocationFilterView or the assignment there fails.
   */
  @NonNull
  public final LocationFilterView filterLocationView;

  @NonNull
  public final TypeFilterView filterTypeView;

  /**
   * The fields ending in 1 are LinearLayout containers, while the unsuffixed location, more and
   * type fields are FilterTextView instances; fragmentRentOutFilterType1 is a LinearLayout despite
   * sharing the type name.
   */
  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterLocation1;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterMore1;

  @NonNull
  public final LinearLayout fragmentRentOutFilterLayout;

  @NonNull
  public final FilterTextView fragmentRentOutFilterLocation;

  @NonNull
  public final FilterTextView fragmentRentOutFilterMore;

  @NonNull
  public final FilterTextView fragmentRentOutFilterType;

  @NonNull
  public final LinearLayout fragmentRentOutFilterType1;

  @NonNull
  public final LastHouseSearchHeadView lastSearchHeadView;

  /**
   * Named listView but typed GridView, so ListView-only calls such as adding header views are not
   * available through it.
   */
  @NonNull
  public final GridView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView topHintLayout;

  /**
   * Takes all fifteen references in the same order bind passes them and stores them unchecked;
   * adding a view means changing this signature, the field list and the bind call together.
   */
  public FragmentHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LocationFilterView filterLocationView, @NonNull TypeFilterView filterTypeView,
      @NonNull LinearLayout fragmentRentOutBtnFilterLocation1,
      @NonNull LinearLayout fragmentRentOutBtnFilterMore1,
      @NonNull LinearLayout fragmentRentOutFilterLayout,
      @NonNull FilterTextView fragmentRentOutFilterLocation,
      @NonNull FilterTextView fragmentRentOutFilterMore,
      @NonNull FilterTextView fragmentRentOutFilterType,
      @NonNull LinearLayout fragmentRentOutFilterType1,
      @NonNull LastHouseSearchHeadView lastSearchHeadView, @NonNull GridView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView topHintLayout) {
    this.rootView = rootView;
    this.filterLocationView = filterLocationView;
    this.filterTypeView = filterTypeView;
    this.fragmentRentOutBtnFilterLocation1 = fragmentRentOutBtnFilterLocation1;
    this.fragmentRentOutBtnFilterMore1 = fragmentRentOutBtnFilterMore1;
    this.fragmentRentOutFilterLayout = fragmentRentOutFilterLayout;
    this.fragmentRentOutFilterLocation = fragmentRentOutFilterLocation;
    this.fragmentRentOutFilterMore = fragmentRentOutFilterMore;
    this.fragmentRentOutFilterType = fragmentRentOutFilterType;
    this.fragmentRentOutFilterType1 = fragmentRentOutFilterType1;
    this.lastSearchHeadView = lastSearchHeadView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.topHintLayout = topHintLayout;
  }

  /**
   * Returns the root with its concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_house, parent, false);
    // addView is called on parent directly, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports at most one missing view per call, the first in lookup order, even when several ids
   * are absent.
   */
  @NonNull
  public static FragmentHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these fourteen checks decides which id is reported: with both
      // filter_type_view and top_hint_layout missing, id still holds filter_type_view at the
      // break, because the lookups after it never run.
      id = R.id.filter_location_view;
      LocationFilterView filterLocationView = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationView == null) {
        break missingId;
      }

      id = R.id.filter_type_view;
      TypeFilterView filterTypeView = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeView == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_btn_filter_location1;
      LinearLayout fragmentRentOutBtnFilterLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnFilterLocation1 == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_btn_filter_more1;
      LinearLayout fragmentRentOutBtnFilterMore1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnFilterMore1 == null) {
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

      id = R.id.fragment_rent_out_filter_more;
      FilterTextView fragmentRentOutFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutFilterMore == null) {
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

      id = R.id.last_search_head_view;
      LastHouseSearchHeadView lastSearchHeadView = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchHeadView == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The declared type here makes the lookup result a GridView, so a plain ListView under
      // list_view in this layout would fail on the assignment rather than take the missing-view
      // path.
      GridView listView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.top_hint_layout;
      TextView topHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHintLayout == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null; the cast also requires the
      // top element to be a LinearLayout.
      return new FragmentHouseBinding((LinearLayout) rootView, filterLocationView, filterTypeView,
          fragmentRentOutBtnFilterLocation1, fragmentRentOutBtnFilterMore1,
          fragmentRentOutFilterLayout, fragmentRentOutFilterLocation, fragmentRentOutFilterMore,
          fragmentRentOutFilterType, fragmentRentOutFilterType1, lastSearchHeadView, listView,
          loadingLayout, refreshLayout, topHintLayout);
    }
    // Looks up the name of the id stored at the break so the message names the view, such as the
    // entry top_hint_layout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
