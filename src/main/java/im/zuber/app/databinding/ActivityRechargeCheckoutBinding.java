/*
 * Gives typed access to the views of the recharge checkout layout. Either inflate overload turns
 * the layout resource into a view tree and hands its root to bind. Bind looks up each required
 * child by id and builds the binding only when all five are found. If a lookup fails, bind throws
 * a NullPointerException naming that id, so a layout edit that drops or renames one of these ids
 * fails at bind time rather than at first use.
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

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityRechargeCheckoutBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView rechargeCheckoutAmount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRechargeCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButton bottomButton, @NonNull LoadingLayout loadingLayout,
      @NonNull TextView rechargeCheckoutAmount, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.loadingLayout = loadingLayout;
    this.rechargeCheckoutAmount = rechargeCheckoutAmount;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; attaching is left to
    // the addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_recharge_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order: if both loading_layout and title_bar are absent, the
    // message names loading_layout.
    missingId: {
      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recharge_checkout_amount;
      TextView rechargeCheckoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCheckoutAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument meets the constructor's
      // non-null annotations.
      return new ActivityRechargeCheckoutBinding((LinearLayout) rootView, bottomButton,
          loadingLayout, rechargeCheckoutAmount, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
