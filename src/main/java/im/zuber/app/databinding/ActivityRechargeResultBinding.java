/*
 * Gives typed access to the views of the recharge result layout through final fields set once in
 * the constructor. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. Bind resolves four child ids in turn and stops at the first that is absent,
 * throwing a NullPointerException with that id's resource name. getRoot returns the root that bind
 * received.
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

public final class ActivityRechargeResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView actualAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button enterButton, @NonNull TextView actualAmount, @NonNull TextView amount,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.actualAmount = actualAmount;
    this.amount = amount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The two TextView lookups differ only by id, so a layout that swaps the two amount ids still
    // binds without error, with amount and actualAmount pointing at each other's views.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.recharge_result_actual_amount;
      TextView actualAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.recharge_result_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRechargeResultBinding((LinearLayout) rootView, enterButton, actualAmount,
          amount, titleBar);
    }
    // getResourceName returns the full package:type/entry name, which keeps the message readable
    // even though only the integer id was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
