/*
 * Inflates the fragment_search_page layout and holds its LinearLayout root plus fourteen required
 * descendants: location and type filter views, four LinearLayout containers, three FilterTextView
 * instances, a TextView, a ListView, a loading layout, a pull-to-refresh layout and a
 * SearchTitleBar. inflate creates the tree and hands it to bind, and bind can also wrap a view
 * inflated elsewhere from this layout. bind fills the fields through the constructor only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID.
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

public final class FragmentSearchPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to LinearLayout in bind happens after all lookups, so a root of
   * another type fails with ClassCastException once the children are all found.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filter panels under filter_location_view and filter_type_view; each must exist in the layout
   * or bind throws before any other view is checked.
   */
  @NonNull
  public final LocationFilterView filterLocationView;

  @NonNull
  public final TypeFilterView filterTypeView;

  /**
   * Four fields here are plain LinearLayout containers and three are FilterTextView; the typed
   * local each lookup is assigned to casts the generic result, so a view of a different class
   * under that ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterLocation1;

  @NonNull
  public final LinearLayout fragmentRentOutBtnFilterMore1;

  /**
   * Typed as a plain TextView, so any view whose class extends TextView satisfies the cast in
   * bind.
   */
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

  /**
   * Here a ListView, whereas the sale binding assigns its list_view result to a GridView; each
   * layout decides the class.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up last in bind, so it is reported as missing only when every other required view is
   * present.
   */
  @NonNull
  public final SearchTitleBar searchTitleBar;

  /**
   * Assigns all fifteen views without checking them; going through bind ensures that none of the
   * arguments is null.
   */
  public FragmentSearchPageBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of parent, with parent used only
    // for layout params; the addView below attaches it when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; since it is written before each search, a break
    // leaves it pointing at exactly the view that was not found.
    int id;
    // Each lookup inside this labelled block either succeeds and continues or breaks out, so the
    // return is reached only when all fourteen views exist.
    missingId: {
      // Only the first failure is reported: with both fragment_rent_out_btn_room_create and
      // search_title_bar absent, the break at the button lookup fires first, and search_title_bar
      // is never checked.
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

      return new FragmentSearchPageBinding((LinearLayout) rootView, filterLocationView,
          filterTypeView, fragmentRentOutBtnFilterLocation1, fragmentRentOutBtnFilterMore1,
          fragmentRentOutBtnRoomCreate, fragmentRentOutFilterLayout, fragmentRentOutFilterLocation,
          fragmentRentOutFilterMore, fragmentRentOutFilterType, fragmentRentOutFilterType1, listView,
          loadingLayout, refreshLayout, searchTitleBar);
    }
    // getResourceName turns the int ID into its full package:id/entry name, so a missing
    // search_title_bar yields a message ending in id/search_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
