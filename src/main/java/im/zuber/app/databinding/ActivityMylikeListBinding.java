/*
 * Holds typed references to the views of the activity_mylike_list layout, so callers get them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds the list, loading, refresh and title views under that root and passes them,
 * with the root, to the constructor. When any of the four IDs is absent, bind throws instead of
 * returning, so every field of a returned instance is non-null.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityMylikeListBinding implements ViewBinding {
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

  public ActivityMylikeListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container and
    // the view is not attached, so the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach here; the parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mylike_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylikeListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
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

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than with the missing-view message.
      return new ActivityMylikeListBinding((LinearLayout) rootView, listView, loadingLayout,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
