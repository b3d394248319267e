/*
 * Binds the activity_pay_info_offline layout: twelve required views under a LinearLayout root.
 * These are seven TextViews, three SquareImageViews (file1 to file3) and three LinearLayouts
 * (channelLayout, filesLayout, remarkLayout). inflate builds the tree and delegates to bind, which
 * resolves each ID in a fixed order. bind either constructs the binding with all twelve views or
 * throws, naming the first one absent. The instance only holds references; setting text, images or
 * visibility is left to the caller.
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

import im.zuber.android.base.views.SquareImageView;
import im.zuber.app.R;

public final class ActivityPayInfoOfflineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.order_coupon_amount_tx, an ID outside the pay_info_offline_ prefix most other
   * fields share, so search for that ID when editing the layout.
   */
  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView offlineAmount;

  @NonNull
  public final TextView offlineChannel;

  @NonNull
  public final LinearLayout channelLayout;

  /**
   * file1, file2 and file3 are separate required views, so the layout must define all three IDs;
   * dropping one slot from the XML makes bind throw.
   */
  @NonNull
  public final SquareImageView file1;

  @NonNull
  public final SquareImageView file2;

  @NonNull
  public final SquareImageView file3;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView time;

  /**
   * Bound to R.id.payment_order_detail_received; like couponAmount, its ID does not follow the
   * pay_info_offline_ naming.
   */
  @NonNull
  public final TextView received;

  public ActivityPayInfoOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponAmount, @NonNull TextView offlineAmount,
      @NonNull TextView offlineChannel, @NonNull LinearLayout channelLayout,
      @NonNull SquareImageView file1, @NonNull SquareImageView file2,
      @NonNull SquareImageView file3, @NonNull LinearLayout filesLayout, @NonNull TextView remark,
      @NonNull LinearLayout remarkLayout, @NonNull TextView time, @NonNull TextView received) {
    this.rootView = rootView;
    this.couponAmount = couponAmount;
    this.offlineAmount = offlineAmount;
    this.offlineChannel = offlineChannel;
    this.channelLayout = channelLayout;
    this.file1 = file1;
    this.file2 = file2;
    this.file3 = file3;
    this.filesLayout = filesLayout;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
    this.time = time;
    this.received = received;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayInfoOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayInfoOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here. Attaching happens through
    // addView, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_info_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayInfoOfflineBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.order_coupon_amount_tx;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_amount;
      TextView offlineAmount = ViewBindings.findChildViewById(rootView, id);
      if (offlineAmount == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_channel;
      TextView offlineChannel = ViewBindings.findChildViewById(rootView, id);
      if (offlineChannel == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_channel_layout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_file_1;
      SquareImageView file1 = ViewBindings.findChildViewById(rootView, id);
      if (file1 == null) {
        break missingId;
      }

      // If this lookup returns null, file1 has already been found and id still holds
      // R.id.pay_info_offline_file_2 when the block is left. The exception names that ID, and the
      // six lookups after it never run.
      id = R.id.pay_info_offline_file_2;
      SquareImageView file2 = ViewBindings.findChildViewById(rootView, id);
      if (file2 == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_file_3;
      SquareImageView file3 = ViewBindings.findChildViewById(rootView, id);
      if (file3 == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.pay_info_offline_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.payment_order_detail_received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a non-LinearLayout root fails here
      // with a ClassCastException.
      return new ActivityPayInfoOfflineBinding((LinearLayout) rootView, couponAmount, offlineAmount,
          offlineChannel, channelLayout, file1, file2, file3, filesLayout, remark, remarkLayout,
          time, received);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
