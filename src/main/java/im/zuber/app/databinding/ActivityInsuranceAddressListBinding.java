/*
 * Gives typed access to the root and eight named children of the activity_insurance_address_list
 * layout, including a ListView, a LoadingLayout and a SmartRefreshLayout. Inflation through either
 * overload ends in bind, which looks up each child in alphabetical order of its id name and builds
 * the binding only when all eight are present. The object keeps no state beyond these final
 * references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityInsuranceAddressListBinding implements ViewBinding {
  /**
   * RelativeLayout to match the cast in bind; another root class makes binding fail with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView insuranceAddressListBtnAdd;

  @NonNull
  public final TextView insuranceAddressListSearch;

  @NonNull
  public final LinearLayout insuranceAddressListSearchLayout;

  /**
   * Typed as plain View, so any view class carrying line_view satisfies the lookup; only its
   * absence can make bind fail on this one.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Values are stored as given; bind is the caller that ensures all eight are non-null.
   */
  public ActivityInsuranceAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView insuranceAddressListBtnAdd,
      @NonNull TextView insuranceAddressListSearch,
      @NonNull LinearLayout insuranceAddressListSearchLayout, @NonNull View lineView,
      @NonNull ListView listView, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.insuranceAddressListBtnAdd = insuranceAddressListBtnAdd;
    this.insuranceAddressListSearch = insuranceAddressListSearch;
    this.insuranceAddressListSearchLayout = insuranceAddressListSearchLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_insurance_address_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceAddressListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break out of this block skips the constructor call and falls through to the error path,
    // with id naming the lookup that came back null.
    missingId: {
      id = R.id.insurance_address_list_btn_add;
      TextView insuranceAddressListBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressListBtnAdd == null) {
        break missingId;
      }

      id = R.id.insurance_address_list_search;
      TextView insuranceAddressListSearch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressListSearch == null) {
        break missingId;
      }

      id = R.id.insurance_address_list_search_layout;
      LinearLayout insuranceAddressListSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceAddressListSearchLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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
      // The assignment casts the generic result, so a view of a different class under
      // refresh_layout throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityInsuranceAddressListBinding((RelativeLayout) rootView,
          insuranceAddressListBtnAdd, insuranceAddressListSearch, insuranceAddressListSearchLayout,
          lineView, listView, loadingLayout, refreshLayout, titleBar);
    }
    // Example: with list_view present and loading_layout absent, id is R.id.loading_layout, so the
    // message names loading_layout by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
