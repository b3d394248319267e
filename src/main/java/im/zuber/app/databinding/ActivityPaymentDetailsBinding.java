/*
 * Binds the activity_payment_details layout: nine required views under a LinearLayout root. Eight
 * are TextViews and a LinearLayout with payment_details_ IDs, and one is the shared title_bar
 * TitleBar. inflate builds the tree and hands the root to bind. bind resolves the IDs one by one
 * and either constructs the binding or throws with the first missing ID. All fields are final and
 * non-null once an instance exists.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityPaymentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userDirection;

  /**
   * userLayout is the only container among the bound fields. userDirection and userName are found
   * separately under the root, so the binding does not depend on them being children of it.
   */
  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the arguments unchanged; nothing here checks for null, so instances built outside bind
   * carry whatever the caller passes.
   */
  public ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView deposit, @NonNull TextView orderSn, @NonNull TextView summary,
      @NonNull TextView time, @NonNull TextView userDirection, @NonNull LinearLayout userLayout,
      @NonNull TextView userName, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.deposit = deposit;
    this.orderSn = orderSn;
    this.summary = summary;
    this.time = time;
    this.userDirection = userDirection;
    this.userLayout = userLayout;
    this.userName = userName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root's layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups follow the order amount, deposit, orderSn, summary, time, userDirection,
      // userLayout, userName, titleBar. If both deposit and time are absent, only
      // payment_details_deposit is reported, since the block is left at the first null.
      id = R.id.payment_details_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.payment_details_deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.payment_details_order_sn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.payment_details_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.payment_details_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.payment_details_user_direction;
      TextView userDirection = ViewBindings.findChildViewById(rootView, id);
      if (userDirection == null) {
        break missingId;
      }

      id = R.id.payment_details_user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-LinearLayout root gives a
      // ClassCastException instead of the missing-view message.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, amount, deposit, orderSn,
          summary, time, userDirection, userLayout, userName, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
