/*
 * Inflates the fragment_sale layout and holds its LinearLayout root plus thirteen required
 * descendants: location and type filter views, three FilterTextView instances, four LinearLayout
 * containers, a LastSaleSearchHeadView, a GridView, a loading layout and a pull-to-refresh layout.
 * inflate builds the tree and passes it to bind, which looks up each child by ID in a fixed order
 * and constructs the binding only when all are found. The first absent child ends bind with a
 * NullPointerException naming its ID, and no binding is made.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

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
import im.zuber.app.controller.views.home.LastSaleSearchHeadView;

public final class FragmentSaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout only after all thirteen lookups
   * succeed, so a wrong root type surfaces as ClassCastException rather than as a missing-ID
   * error.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filter panels found under filter_location_view and filter_type_view; both must be present in
   * the layout or bind throws.
   */
  @NonNull
  public final LocationFilterView filterLocationView;

  @NonNull
  public final TypeFilterView filterTypeView;

  /**
   * Four of these fields are plain LinearLayout containers and three are FilterTextView; each is
   * typed by the assignment of findChildViewById's generic result, so a view of another class
   * under the same ID fails with ClassCastException.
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
  public final LastSaleSearchHeadView lastSaleSearchHeadView;

  /**
   * Holds a GridView despite its name; the layout's list_view entry must be a GridView for bind to
   * succeed.
   */
  @NonNull
  public final GridView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigns all fourteen views without checking them; reaching it through bind ensures that each
   * argument is non-null.
   */
  public FragmentSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LocationFilterView filterLocationView, @NonNull TypeFilterView filterTypeView,
      @NonNull LinearLayout fragmentRentOutBtnFilterLocation1,
      @NonNull LinearLayout fragmentRentOutBtnFilterMore1,
      @NonNull LinearLayout fragmentRentOutFilterLayout,
      @NonNull FilterTextView fragmentRentOutFilterLocation,
      @NonNull FilterTextView fragmentRentOutFilterMore,
      @NonNull FilterTextView fragmentRentOutFilterType,
      @NonNull LinearLayout fragmentRentOutFilterType1,
      @NonNull LastSaleSearchHeadView lastSaleSearchHeadView, @NonNull GridView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout) {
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
    this.lastSaleSearchHeadView = lastSaleSearchHeadView;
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
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root and uses parent only to build layout
    // params; the addView below then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is written before each search, a break
    // leaves it pointing at exactly the view that was not found.
    int id;
    // Every lookup inside this labelled block either succeeds and continues or breaks out, so the
    // return is reached only when all thirteen views exist.
    missingId: {
      // Order matters only for the error: if both filter_type_view and list_view are absent, the
      // break at filter_type_view fires first and that ID is the one reported.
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

      id = R.id.last_sale_search_head_view;
      LastSaleSearchHeadView lastSaleSearchHeadView = ViewBindings.findChildViewById(rootView, id);
      if (lastSaleSearchHeadView == null) {
        break missingId;
      }

      id = R.id.list_view;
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

      return new FragmentSaleBinding((LinearLayout) rootView, filterLocationView, filterTypeView,
          fragmentRentOutBtnFilterLocation1, fragmentRentOutBtnFilterMore1,
          fragmentRentOutFilterLayout, fragmentRentOutFilterLocation, fragmentRentOutFilterMore,
          fragmentRentOutFilterType, fragmentRentOutFilterType1, lastSaleSearchHeadView, listView,
          loadingLayout, refreshLayout);
    }
    // getResourceName turns the int ID into its full package:id/entry name, so a missing
    // refresh_layout yields a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
