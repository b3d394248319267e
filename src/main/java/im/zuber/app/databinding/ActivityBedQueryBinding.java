/*
 * Gives an activity typed access to the views of the activity_bed_query layout: a title bar,
 * filter views, a refresh wrapper, a loading layout and a list. Inflating goes through the
 * three-argument inflate, which always ends in bind. bind looks up seven children under the root
 * in a fixed order and builds the instance only once all are found. The first id that resolves to
 * no view, in that order, is named in the NullPointerException, so when several are absent only
 * the earliest is reported; for example, missing both list_view and title_bar reports list_view.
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
import im.zuber.app.controller.filter.MoreFilterView;
import im.zuber.app.controller.filter.TenancyFilterView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBedQueryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MoreFilterView filterMoreView;

  @NonNull
  public final TenancyFilterView filterTenancyView;

  /**
   * Bound to R.id.fragment_rent_out_filter_layout, not to an id matching the field name.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityBedQueryBinding(@NonNull LinearLayout rootLayout,
      @NonNull MoreFilterView filterMoreView, @NonNull TenancyFilterView filterTenancyView,
      @NonNull LinearLayout filterLayout, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.filterMoreView = filterMoreView;
    this.filterTenancyView = filterTenancyView;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the very view bind received, cast to LinearLayout; the filters and the list are looked
   * up beneath it rather than being it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBedQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBedQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because inflating with true returns the parent
    // instead of the new root. Attaching is done below by addView so that bind always receives the
    // inflated root itself. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_bed_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBedQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.filter_more_view;
      MoreFilterView filterMoreView = ViewBindings.findChildViewById(rootView, id);
      if (filterMoreView == null) {
        break missingId;
      }

      id = R.id.filter_tenancy_view;
      TenancyFilterView filterTenancyView = ViewBindings.findChildViewById(rootView, id);
      if (filterTenancyView == null) {
        break missingId;
      }

      id = R.id.fragment_rent_out_filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after every child was already found.
      return new ActivityBedQueryBinding((LinearLayout) rootView, filterMoreView, filterTenancyView,
          filterLayout, listView, loadingLayout, refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
