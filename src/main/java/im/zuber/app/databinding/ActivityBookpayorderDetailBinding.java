/*
 * Binds the activity_bookpayorder_detail layout: fourteen required views, thirteen TextViews and a
 * TitleBar, under a LinearLayout root. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind resolves each id in a fixed order and
 * calls the private constructor only when all are present. Field names differ from their ids, so a
 * maintainer changing a view must follow the id in bind, not the field name.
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

public final class ActivityBookpayorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field is filled from an id of the form order_..._tx and not from its own name. For
   * example, actualAmountText comes from R.id.order_actual_amount_tx, as bind shows.
   */
  @NonNull
  public final TextView actualAmountText;

  @NonNull
  public final TextView couponAmountText;

  @NonNull
  public final TextView isBuyerPayFeeText;

  @NonNull
  public final TextView isSupportRefundFeeText;

  @NonNull
  public final TextView paymentChannelText;

  @NonNull
  public final TextView paymentFeeText;

  @NonNull
  public final TextView paymentTimeText;

  @NonNull
  public final TextView refundActualAmountText;

  @NonNull
  public final TextView refundTimeText;

  @NonNull
  public final TextView settlementActualAmountText;

  @NonNull
  public final TextView settlementActualTimeText;

  @NonNull
  public final TextView settlementChannelTimeText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * The title bar is the one field here that is not a TextView, found under the id R.id.title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The root and fourteen views arrive from bind in lookup order, and the constructor only stores
   * them. Because thirteen of the parameters share the TextView type, swapping two arguments in
   * bind still compiles and silently puts the wrong view in a field.
   */
  private ActivityBookpayorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualAmountText, @NonNull TextView couponAmountText,
      @NonNull TextView isBuyerPayFeeText, @NonNull TextView isSupportRefundFeeText,
      @NonNull TextView paymentChannelText, @NonNull TextView paymentFeeText,
      @NonNull TextView paymentTimeText, @NonNull TextView refundActualAmountText,
      @NonNull TextView refundTimeText, @NonNull TextView settlementActualAmountText,
      @NonNull TextView settlementActualTimeText, @NonNull TextView settlementChannelTimeText,
      @NonNull TextView totalAmountText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.actualAmountText = actualAmountText;
    this.couponAmountText = couponAmountText;
    this.isBuyerPayFeeText = isBuyerPayFeeText;
    this.isSupportRefundFeeText = isSupportRefundFeeText;
    this.paymentChannelText = paymentChannelText;
    this.paymentFeeText = paymentFeeText;
    this.paymentTimeText = paymentTimeText;
    this.refundActualAmountText = refundActualAmountText;
    this.refundTimeText = refundTimeText;
    this.settlementActualAmountText = settlementActualAmountText;
    this.settlementActualTimeText = settlementActualTimeText;
    this.settlementChannelTimeText = settlementChannelTimeText;
    this.totalAmountText = totalAmountText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookpayorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attachToRoot false
   * keeps the returned view as the layout root that bind expects.
   */
  @NonNull
  public static ActivityBookpayorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookpayorder_detail, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookpayorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // All thirteen TextView checks come before the title bar, so a layout missing both
    // order_refund_time_tx and title_bar reports only order_refund_time_tx.
    missingId: {
      id = R.id.order_actual_amount_tx;
      TextView actualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountText == null) {
        break missingId;
      }

      id = R.id.order_coupon_amount_tx;
      TextView couponAmountText = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountText == null) {
        break missingId;
      }

      id = R.id.order_is_buyer_pay_fee_tx;
      TextView isBuyerPayFeeText = ViewBindings.findChildViewById(rootView, id);
      if (isBuyerPayFeeText == null) {
        break missingId;
      }

      id = R.id.order_is_support_refund_fee_tx;
      TextView isSupportRefundFeeText = ViewBindings.findChildViewById(rootView, id);
      if (isSupportRefundFeeText == null) {
        break missingId;
      }

      id = R.id.order_payment_channel_tx;
      TextView paymentChannelText = ViewBindings.findChildViewById(rootView, id);
      if (paymentChannelText == null) {
        break missingId;
      }

      id = R.id.order_payment_fee_tx;
      TextView paymentFeeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFeeText == null) {
        break missingId;
      }

      id = R.id.order_payment_time_tx;
      TextView paymentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeText == null) {
        break missingId;
      }

      id = R.id.order_refund_actual_amount_tx;
      TextView refundActualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (refundActualAmountText == null) {
        break missingId;
      }

      id = R.id.order_refund_time_tx;
      TextView refundTimeText = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeText == null) {
        break missingId;
      }

      id = R.id.order_settlement_actual_amount_tx;
      TextView settlementActualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (settlementActualAmountText == null) {
        break missingId;
      }

      id = R.id.order_settlement_actual_time_tx;
      TextView settlementActualTimeText = ViewBindings.findChildViewById(rootView, id);
      if (settlementActualTimeText == null) {
        break missingId;
      }

      id = R.id.order_settlement_channel_time_tx;
      TextView settlementChannelTimeText = ViewBindings.findChildViewById(rootView, id);
      if (settlementChannelTimeText == null) {
        break missingId;
      }

      id = R.id.order_total_amount_tx;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The same cast rule applies here: the root must be a LinearLayout, or this line throws
      // ClassCastException.
      return new ActivityBookpayorderDetailBinding((LinearLayout) rootView, actualAmountText,
          couponAmountText, isBuyerPayFeeText, isSupportRefundFeeText, paymentChannelText,
          paymentFeeText, paymentTimeText, refundActualAmountText, refundTimeText,
          settlementActualAmountText, settlementActualTimeText, settlementChannelTimeText,
          totalAmountText, titleBar);
    }
    // Converts the id that failed into its resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
