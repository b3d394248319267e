/*
 * Binds the activity_bookpay_result layout. inflate builds the tree, bind looks up five required
 * child views by id in a fixed order, and the private constructor stores them only after every
 * lookup has succeeded. A missing view stops bind with a NullPointerException naming the first
 * absent id, so a returned binding always has all of its fields set.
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

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBookpayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityBookpayResultHint;

  @NonNull
  public final TextView activityBookpayResultTx;

  /**
   * Typed as Button, so a view with id btn_enter of any other class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView rechargeResultActualAmount;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBookpayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityBookpayResultHint, @NonNull TextView activityBookpayResultTx,
      @NonNull Button btnEnter, @NonNull TextView rechargeResultActualAmount,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityBookpayResultHint = activityBookpayResultHint;
    this.activityBookpayResultTx = activityBookpayResultTx;
    this.btnEnter = btnEnter;
    this.rechargeResultActualAmount = rechargeResultActualAmount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root and not parent. Attaching
    // happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bookpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookpayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The checks run hint, tx, btn_enter, recharge_result_actual_amount, then title_bar, and the
    // first null result decides which id is reported.
    missingId: {
      id = R.id.activity_bookpay_result_hint;
      TextView activityBookpayResultHint = ViewBindings.findChildViewById(rootView, id);
      if (activityBookpayResultHint == null) {
        break missingId;
      }

      id = R.id.activity_bookpay_result_tx;
      TextView activityBookpayResultTx = ViewBindings.findChildViewById(rootView, id);
      if (activityBookpayResultTx == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.recharge_result_actual_amount;
      TextView rechargeResultActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeResultActualAmount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityBookpayResultBinding((LinearLayout) rootView, activityBookpayResultHint,
          activityBookpayResultTx, btnEnter, rechargeResultActualAmount, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
