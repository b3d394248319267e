/*
 * Binds the activity_book_checkout layout. inflate builds the view tree, bind checks that each of
 * six required children exists and collects them, and the private constructor stores them together
 * with the LinearLayout root. A failed lookup stops bind before any instance exists, so a caller
 * gets either every field set or an exception naming the first missing id.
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

public final class ActivityBookCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityBookCheckoutHint;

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

  private ActivityBookCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityBookCheckoutHint, @NonNull BottomButton bottomButton,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView rechargeCheckoutAmount,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityBookCheckoutHint = activityBookCheckoutHint;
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
  public static ActivityBookCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root, not parent, comes back for bind.
    // Attaching happens on the next lines instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in "id".
    int id;
    // Lookups are scoped to rootView, so ids shared with other layouts' bindings, such as
    // R.id.title_bar and R.id.bottom_button, resolve to this layout's own views.
    missingId: {
      id = R.id.activity_book_checkout_hint;
      TextView activityBookCheckoutHint = ViewBindings.findChildViewById(rootView, id);
      if (activityBookCheckoutHint == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // findChildViewById takes its result type from the variable. A view with this id but of
      // another class therefore fails with ClassCastException here, rather than with the
      // missing-view error.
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

      // The root must be a LinearLayout to pass this cast, and getRoot later returns it under that
      // type.
      return new ActivityBookCheckoutBinding((LinearLayout) rootView, activityBookCheckoutHint,
          bottomButton, loadingLayout, rechargeCheckoutAmount, recyclerView, titleBar);
    }
    // Only the first absent view is named. If loading_layout and recycler_view were both missing,
    // id would still hold R.id.loading_layout, since the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
