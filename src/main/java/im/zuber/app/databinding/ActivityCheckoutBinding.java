/*
 * Gives typed access to the views of the activity_checkout layout: a title bar, a RecyclerView, a
 * loading layout, a bottom button and two text views. inflate builds the tree, attaches it only on
 * request and then delegates to bind. bind finds six children by ID and throws if any is absent,
 * so a returned binding never holds a null view. The root is cast to LinearLayout.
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

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so the caller can place the whole screen at
   * once.
   */
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityCheckoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view. For
    // example, if loading_layout is absent, bind stops after two successful lookups and reports
    // loading_layout without checking the remaining three.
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

      // Only reached after all six lookups returned non-null views.
      return new ActivityCheckoutBinding((LinearLayout) rootView, activityBookCheckoutHint,
          bottomButton, loadingLayout, rechargeCheckoutAmount, recyclerView, titleBar);
    }
    // The error text uses the resource name rather than the integer ID, so the failing view can be
    // identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
