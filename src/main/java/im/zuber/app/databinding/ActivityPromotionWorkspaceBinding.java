/*
 * Binds activity_promotion_workspace to fourteen typed child views under a LinearLayout root.
 * Among them are two buttons, several count and amount TextViews, the LinearLayouts that hold
 * them, a LoadingLayout, a SmartRefreshLayout and a TitleBar. inflate builds the tree from that
 * layout and passes the root to bind. bind looks up every ID in a fixed order and only constructs
 * an instance when all fourteen are present. Fields are final, so the set of views is fixed once
 * binding succeeds, and callers read and update the views through these references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPromotionWorkspaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The container found at activity_promotion_attend_view; it is typed LinearLayout, so a
   * different view type at that ID fails the cast on assignment.
   */
  @NonNull
  public final LinearLayout attendView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Button shareActivityButton;

  /**
   * Typed TextView although it comes from btn_share_app, so a Button or any other TextView
   * subclass at that ID binds without error.
   */
  @NonNull
  public final TextView shareAppText;

  @NonNull
  public final TextView feeAmountText;

  /**
   * feeAmountLayout, userClickCountLayout and userCountLayout are the LinearLayouts found at the
   * _ll IDs, next to the TextViews that share their stem.
   */
  @NonNull
  public final LinearLayout feeAmountLayout;

  @NonNull
  public final TextView introductionText;

  /**
   * Found at R.id.loadingLayout, not at the loading_layout ID the two list bindings use, so this
   * layout must define the camel-case ID.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userClickCountLayout;

  @NonNull
  public final TextView userClickCountText;

  @NonNull
  public final TextView userCountText;

  @NonNull
  public final LinearLayout userCountLayout;

  /**
   * Takes fourteen views plus the root by position. Several parameters share a type (five
   * TextViews and three LinearLayouts besides the root), so any call must keep this exact order or
   * views end up in the wrong fields unnoticed.
   */
  public ActivityPromotionWorkspaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendView, @NonNull Button enterButton,
      @NonNull Button shareActivityButton, @NonNull TextView shareAppText,
      @NonNull TextView feeAmountText, @NonNull LinearLayout feeAmountLayout,
      @NonNull TextView introductionText, @NonNull LoadingLayout loadingLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userClickCountLayout, @NonNull TextView userClickCountText,
      @NonNull TextView userCountText, @NonNull LinearLayout userCountLayout) {
    this.rootView = rootView;
    this.attendView = attendView;
    this.enterButton = enterButton;
    this.shareActivityButton = shareActivityButton;
    this.shareAppText = shareAppText;
    this.feeAmountText = feeAmountText;
    this.feeAmountLayout = feeAmountLayout;
    this.introductionText = introductionText;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.userClickCountLayout = userClickCountLayout;
    this.userClickCountText = userClickCountText;
    this.userCountText = userCountText;
    this.userCountLayout = userCountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; the root joins the parent only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionWorkspaceBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order written, from activity_promotion_attend_view to
    // user_count_ll. Binding stops at the first null, so when several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.activity_promotion_attend_view;
      LinearLayout attendView = ViewBindings.findChildViewById(rootView, id);
      if (attendView == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_share_activity;
      Button shareActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (shareActivityButton == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      TextView shareAppText = ViewBindings.findChildViewById(rootView, id);
      if (shareAppText == null) {
        break missingId;
      }

      id = R.id.fee_amount;
      TextView feeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountText == null) {
        break missingId;
      }

      id = R.id.fee_amount_ll;
      LinearLayout feeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountLayout == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      // This is the eighth lookup; if it fails, the seven views already found are dropped and the
      // error names loadingLayout.
      id = R.id.loadingLayout;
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

      id = R.id.user_click_count_ll;
      LinearLayout userClickCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userClickCountLayout == null) {
        break missingId;
      }

      id = R.id.user_clickcount;
      TextView userClickCountText = ViewBindings.findChildViewById(rootView, id);
      if (userClickCountText == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCountText = ViewBindings.findChildViewById(rootView, id);
      if (userCountText == null) {
        break missingId;
      }

      id = R.id.user_count_ll;
      LinearLayout userCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCountLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the root is cast to
      // LinearLayout last.
      return new ActivityPromotionWorkspaceBinding((LinearLayout) rootView, attendView, enterButton,
          shareActivityButton, shareAppText, feeAmountText, feeAmountLayout, introductionText,
          loadingLayout, refreshLayout, titleBar, userClickCountLayout, userClickCountText,
          userCountText, userCountLayout);
    }
    // Builds the message from the failing ID's full resource name, e.g. one ending in
    // id/user_count_ll if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
