/*
 * Inflates the fragment_roomseek_manager layout and holds its LinearLayout root with three
 * required descendants: a ListView, a loading layout and a pull-to-refresh layout. inflate builds
 * the tree and delegates to bind, which checks each child by ID before calling the constructor and
 * throws a NullPointerException naming the first one absent.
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

public final class FragmentRoomseekManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRoomseekManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static FragmentRoomseekManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomseekManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root instead of parent; parent only supplies
    // layout params here, and when attachToParent is true it must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_roomseek_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomseekManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below the root, stores its ID in id first, and breaks out on null; the
    // code after the block runs only on such a break, since success returns inside it.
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

      return new FragmentRoomseekManagerBinding((LinearLayout) rootView, listView, loadingLayout,
          refreshLayout);
    }
    // Resolves the numeric ID to its package:id/entry name, such as one ending in
    // id/loading_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
