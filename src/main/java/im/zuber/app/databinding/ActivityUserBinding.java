/*
 * Holds typed references to the views of the activity_user layout: a LinearLayout root with a
 * ListView, a LoadingLayout, a SmartRefreshLayout, a TitleBar and a UserInfoFootView. Both inflate
 * methods produce the layout root and pass it to bind. bind finds the five children by id in a
 * fixed order and either builds the holder or throws, naming the first child that is absent.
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
import im.zuber.app.controller.views.user.UserInfoFootView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UserInfoFootView userDemandFootView;

  public ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull UserInfoFootView userDemandFootView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.userDemandFootView = userDemandFootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent.
    // The parent still lets the inflater build the root's layout params from its XML attributes.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches only the subtrees under rootView's children, not rootView itself,
    // so a rootView that is not a ViewGroup fails at list_view, the first id.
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userdemand_footview;
      UserInfoFootView userDemandFootView = ViewBindings.findChildViewById(rootView, id);
      if (userDemandFootView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even after
      // all five lookups succeed.
      return new ActivityUserBinding((LinearLayout) rootView, listView, loadingLayout, refreshLayout,
          titleBar, userDemandFootView);
    }
    // Only a break reaches here, so id holds the lookup that failed. For example, with list_view
    // found and loading_layout absent, id is R.id.loading_layout and the message ends with its
    // resource name in package:id/loading_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
