/*
 * Binds activity_promotion_user_list to typed fields: a LoadingLayout, a total-count TextView, a
 * RecyclerView, a SmartRefreshLayout and a TitleBar under a LinearLayout root. inflate builds the
 * tree and passes the root to bind. bind checks the five IDs one after another, so a missing view
 * stops binding before any instance exists. The instance keeps only final references to the views
 * and adds no state of its own.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPromotionUserListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Bound from R.id.promotion_user_list_totalcount; this is the one view that sets this layout
   * apart from the pay-fee list binding.
   */
  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPromotionUserListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView totalCountText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.totalCountText = totalCountText;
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
  public static ActivityPromotionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; if attachToParent is true, addView below attaches
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_promotion_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionUserListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, if
    // loading_layout is present but promotion_user_list_totalcount is not, the message names
    // promotion_user_list_totalcount and the later views are never searched.
    missingId: {
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.promotion_user_list_totalcount;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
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

      // The constructor's argument order must match its parameter list. The three view fields of
      // the same kind are assigned by position, so swapping two of them would compile but bind
      // them wrongly.
      return new ActivityPromotionUserListBinding((LinearLayout) rootView, loadingLayout,
          totalCountText, recyclerView, refreshLayout, titleBar);
    }
    // Turns the failing int ID into its full resource name for the exception text; the missing
    // view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
