/*
 * Binds the fragment_collect layout: a RelativeLayout root with a ListView, a LoadingLayout and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind looks up the three
 * views by ID in order and throws a NullPointerException naming the first one absent. Otherwise it
 * returns an object holding final, non-null references to them.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentCollectBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull LoadingLayout loadingLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own and never added to a
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; a non-null parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // These IDs also appear in fragment_apartment; lookups are scoped to this root, so only this
      // layout's views are returned.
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

      // The cast requires this layout's root to be a RelativeLayout; FragmentApartmentBinding
      // casts its root to LinearLayout instead.
      return new FragmentCollectBinding((RelativeLayout) rootView, listView, loadingLayout,
          refreshLayout);
    }
    // For example, with only refresh_layout missing the message ends in ":id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
