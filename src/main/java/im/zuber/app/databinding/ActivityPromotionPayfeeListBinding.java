/*
 * Binds activity_promotion_payfee_list, a list screen made of a LoadingLayout, a RecyclerView, a
 * SmartRefreshLayout and a TitleBar under a LinearLayout root. inflate builds the tree and passes
 * the root to bind. bind resolves each ID in turn and either returns a fully populated instance or
 * throws for the first view it cannot find. The instance holds plain final references; configuring
 * these views is left to whoever holds the binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPromotionPayfeeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.loading_layout, the same ID the user-list binding uses, so both layouts
   * must define it.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPromotionPayfeeListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionPayfeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionPayfeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, so the addView below is the
    // only place attaching happens.
    View root = inflater.inflate(R.layout.activity_promotion_payfee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionPayfeeListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: loading_layout, recycler_view, refresh_layout, title_bar. The
    // break carries the current id to the throw after the block.
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Only reached when every lookup returned non-null; the cast to LinearLayout throws if the
      // layout's root is another type.
      return new ActivityPromotionPayfeeListBinding((LinearLayout) rootView, loadingLayout,
          recyclerView, refreshLayout, titleBar);
    }
    // The thrown message is the text plus the full resource name, e.g. one ending in
    // id/recycler_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
