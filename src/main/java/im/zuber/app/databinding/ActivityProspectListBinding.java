/*
 * Binds activity_prospect_list to a ListView, a SmartRefreshLayout, a TitleBar and an empty-state
 * TextView under a LinearLayout root. inflate builds the view tree and passes the root to bind.
 * bind looks up each ID in turn and throws for the first one it cannot find, so every instance
 * that is returned has all four views set. The fields are final references to views owned by the
 * inflated tree.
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

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityProspectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ListView, where the promotion lists use a RecyclerView, so the adapter type used with this
   * screen differs from theirs.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from R.id.visit_list_empty_view; the name of that ID does not follow the prospect_list
   * naming of the layout.
   */
  @NonNull
  public final TextView emptyViewText;

  public ActivityProspectListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView emptyViewText) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.emptyViewText = emptyViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProspectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProspectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; attachToParent true is handled by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_prospect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProspectListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list_view, refresh_layout, title_bar, visit_list_empty_view; the first
    // null stops binding and keeps its ID in id.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.visit_list_empty_view;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the LinearLayout cast of the root throws if the
      // layout's root is another type.
      return new ActivityProspectListBinding((LinearLayout) rootView, listView, refreshLayout,
          titleBar, emptyViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
