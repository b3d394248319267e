/*
 * Binds the activity_deposit_detail layout, whose root is a RelativeLayout, to eleven typed child
 * references. The inflate overloads create the tree and delegate to bind. bind resolves the
 * children in a fixed order and builds the binding only when all of them exist. If one is missing,
 * the message names the id that failed, so a layout edit that drops or renames a view shows up at
 * bind time rather than as a later null access.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDepositDetailBinding implements ViewBinding {
  /**
   * Top view of the tree; getRoot hands it back as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView depositDetailAmount;

  @NonNull
  public final TextView depositDetailBankInfo;

  @NonNull
  public final TextView depositDetailBottomHint;

  @NonNull
  public final TextView depositDetailCreateTime;

  @NonNull
  public final TextView depositDetailFee;

  @NonNull
  public final TextView depositDetailOrderSn;

  @NonNull
  public final TextView depositDetailStatus;

  @NonNull
  public final TextView depositDetailStatusHint;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are final and set once here, so a binding keeps pointing at the same views for its
   * whole life. It does not follow later changes to the tree.
   */
  public ActivityDepositDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomButton bottomButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView depositDetailAmount, @NonNull TextView depositDetailBankInfo,
      @NonNull TextView depositDetailBottomHint, @NonNull TextView depositDetailCreateTime,
      @NonNull TextView depositDetailFee, @NonNull TextView depositDetailOrderSn,
      @NonNull TextView depositDetailStatus, @NonNull TextView depositDetailStatusHint,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomLayout = bottomLayout;
    this.depositDetailAmount = depositDetailAmount;
    this.depositDetailBankInfo = depositDetailBankInfo;
    this.depositDetailBottomHint = depositDetailBottomHint;
    this.depositDetailCreateTime = depositDetailCreateTime;
    this.depositDetailFee = depositDetailFee;
    this.depositDetailOrderSn = depositDetailOrderSn;
    this.depositDetailStatus = depositDetailStatus;
    this.depositDetailStatusHint = depositDetailStatusHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attributes such as layout_width on the root element are not applied; pass a
   * parent to the other overload to keep them.
   */
  @NonNull
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's root rather than the
    // parent. Attaching, when asked for, happens separately below, and the parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.activity_deposit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root; a root of another type throws
   * ClassCastException at the constructor call once all lookups pass.
   */
  @NonNull
  public static ActivityDepositDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error message: the first missing id in this sequence is the one
      // reported. If bottom_button is absent, no later id is checked.
      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deposit_detail_amount;
      TextView depositDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailAmount == null) {
        break missingId;
      }

      id = R.id.deposit_detail_bank_info;
      TextView depositDetailBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailBankInfo == null) {
        break missingId;
      }

      id = R.id.deposit_detail_bottom_hint;
      TextView depositDetailBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailBottomHint == null) {
        break missingId;
      }

      id = R.id.deposit_detail_create_time;
      TextView depositDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.deposit_detail_fee;
      TextView depositDetailFee = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailFee == null) {
        break missingId;
      }

      id = R.id.deposit_detail_order_sn;
      TextView depositDetailOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailOrderSn == null) {
        break missingId;
      }

      id = R.id.deposit_detail_status;
      TextView depositDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailStatus == null) {
        break missingId;
      }

      id = R.id.deposit_detail_status_hint;
      TextView depositDetailStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailStatusHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so none of the constructor arguments is null.
      return new ActivityDepositDetailBinding((RelativeLayout) rootView, bottomButton, bottomLayout,
          depositDetailAmount, depositDetailBankInfo, depositDetailBottomHint,
          depositDetailCreateTime, depositDetailFee, depositDetailOrderSn, depositDetailStatus,
          depositDetailStatusHint, titleBar);
    }
    // Converts the numeric id left by the break into its resource name, for example one ending in
    // id/deposit_detail_fee when only that view is missing, so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
