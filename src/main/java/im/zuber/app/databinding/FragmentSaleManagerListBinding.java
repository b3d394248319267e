/*
 * Inflates the fragment_sale_manager_list layout and holds its FrameLayout root with three
 * required descendants: a ListView, a loading layout and a pull-to-refresh layout. inflate creates
 * the tree and passes it to bind, which finds each child by ID and builds the binding only if all
 * three exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

public final class FragmentSaleManagerListBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike the LinearLayout used by the seek bindings; bind casts to this
   * type, so the layout's top element must match it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSaleManagerListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listView, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind expects; parent only
    // lends layout params, and a true attachToParent then calls addView on it, so it must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_sale_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleManagerListBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each search, so a break leaves id naming the absent view; with
    // list_view present but loading_layout absent, id ends as R.id.loading_layout.
    missingId: {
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

      return new FragmentSaleManagerListBinding((FrameLayout) rootView, listView, loadingLayout,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
