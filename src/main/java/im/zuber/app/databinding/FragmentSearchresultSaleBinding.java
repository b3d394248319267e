/*
 * Binds the views of the fragment_searchresult_sale layout to typed fields, so callers need no
 * per-view lookups. The inflate methods build the view tree and pass it to bind, or a caller can
 * call bind directly on a tree it already has. bind finds all fourteen child views by id and stops
 * at the first one that is absent, so any binding it returns has every field set. The binding
 * keeps no state beyond these final references into the one tree it was bound from.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import im.zuber.app.view.SearchTitleBar;

/**
 * Instances only hold references into one tree, so each new inflation of the layout needs its own
 * binding.
 */
public final class FragmentSearchresultSaleBinding implements ViewBinding {
  /**
   * The layout's top view: bind casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This and the following views are matched by id anywhere below rootView, not only among its
   * direct children, so the nesting in the layout can change without touching this class.
   */
  @NonNull
  public final LocationFilterView filterLocationView;

  @NonNull
  public final TypeFilterView filterTypeView;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterLocation1;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterMore1;

  @NonNull
  public final TextView fragmentRentOutBtnRoomCreate;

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
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchTitleBar searchTitleBar;

  /**
   * Stores the views as given, without checking them; bind is the path that finds each one and so
   * guarantees none is null.
   */
  public FragmentSearchresultSaleBinding(@NonNull LinearLayout rootView,
      @NonNull LocationFilterView filterLocationView, @NonNull TypeFilterView filterTypeView,
      @NonNull LinearLayout fragmentRentOutBtnFilterLocation1,
      @NonNull LinearLayout fragmentRentOutBtnFilterMore1,
      @NonNull TextView fragmentRentOutBtnRoomCreate,
      @NonNull LinearLayout fragmentRentOutFilterLayout,
      @NonNull FilterTextView fragmentRentOutFilterLocation,
      @NonNull FilterTextView fragmentRentOutFilterMore,
      @NonNull FilterTextView fragmentRentOutFilterType,
      @NonNull LinearLayout fragmentRentOutFilterType1, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchTitleBar searchTitleBar) {
    this.rootView = rootView;
    this.filterLocationView = filterLocationView;
    this.filterTypeView = filterTypeView;
    this.fragmentRentOutBtnFilterLocation1 = fragmentRentOutBtnFilterLocation1;
    this.fragmentRentOutBtnFilterMore1 = fragmentRentOutBtnFilterMore1;
    this.fragmentRentOutBtnRoomCreate = fragmentRentOutBtnRoomCreate;
    this.fragmentRentOutFilterLayout = fragmentRentOutFilterLayout;
    this.fragmentRentOutFilterLocation = fragmentRentOutFilterLocation;
    this.fragmentRentOutFilterMore = fragmentRentOutFilterMore;
    this.fragmentRentOutFilterType = fragmentRentOutFilterType;
    this.fragmentRentOutFilterType1 = fragmentRentOutFilterType1;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.searchTitleBar = searchTitleBar;
  }

  /**
   * Returns the top of the tree, the view a fragment returns from onCreateView or adds to a
   * container; every other field lies inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static FragmentSearchresultSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; with attachToParent true the new root is then added as
   * parent's last child, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchresultSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and it
    // returns the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_searchresult_sale, parent, false);
    // Attaching only after inflation keeps the returned root the same view whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchresultSaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup runs in a fixed order, and a null result leaves the block with id still set to
    // that view. Example: if list_view is missing, the ten lookups before it succeed, id equals
    // R.id.list_view at the break, and only that id is reported even if loading_layout is missing
    // too.
    missingId: {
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

      id = R.id.fragment_rent_out_btn_room_create;
      TextView fragmentRentOutBtnRoomCreate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRentOutBtnRoomCreate == null) {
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

      id = R.id.search_title_bar;
      SearchTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the layout's top
      // view to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentSearchresultSaleBinding((LinearLayout) rootView, filterLocationView,
          filterTypeView, fragmentRentOutBtnFilterLocation1, fragmentRentOutBtnFilterMore1,
          fragmentRentOutBtnRoomCreate, fragmentRentOutFilterLayout, fragmentRentOutFilterLocation,
          fragmentRentOutFilterMore, fragmentRentOutFilterType, fragmentRentOutFilterType1, listView,
          loadingLayout, refreshLayout, searchTitleBar);
    }
    // Reached only through a break; the resource name has the form package:type/entry, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind runs, rather than later when code first uses a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
