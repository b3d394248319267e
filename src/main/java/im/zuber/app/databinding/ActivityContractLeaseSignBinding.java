/*
 * Holds typed references to the views of the activity_contract_lease_sign layout, whose root must
 * be a RelativeLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every required child by ID in a fixed order and throws as soon as one is absent, naming
 * that ID. Otherwise it builds the object through the constructor, which only stores the
 * references.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Implements ViewBinding so the root is reachable through getRoot. All fields are final and are
 * set only in the constructor.
 */
public final class ActivityContractLeaseSignBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so a layout whose top-level element has
   * another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButton;

  /**
   * Typed as Button. A plain TextView under btn_enter would fail the cast in bind, while any
   * subclass of Button would pass.
   */
  @NonNull
  public final Button btnEnter;

  /**
   * A TextView here, while the payment detail binding declares a field of the same name as
   * LinearLayout. Each binding reads its own layout, so the same R.id name can refer to views of
   * different classes in the two screens.
   */
  @NonNull
  public final TextView contractEarnestPreviewBtn;

  @NonNull
  public final TextView contractEarnestTitle;

  /**
   * Project-defined view class. The view at contract_identity_edit_layout must be an instance of
   * it for bind to succeed.
   */
  @NonNull
  public final ContractIdentityEditLayout contractIdentityEditLayout;

  @NonNull
  public final TextView contractLeaseCreateExplain;

  @NonNull
  public final TextView contractLeaseCreatePayTimeline;

  /**
   * LinearLayout, unlike contractLeaseCreatePayTimeline above. The two views carry separate IDs
   * and are looked up independently.
   */
  @NonNull
  public final LinearLayout contractLeaseCreatePayTimelineLl;

  @NonNull
  public final Button contractLeaseSignBtnEdit;

  @NonNull
  public final Button contractLeaseSignBtnReject;

  @NonNull
  public final TextView contractLeaseSignDeposit;

  @NonNull
  public final TextView contractLeaseSignExplain;

  @NonNull
  public final ImageView contractLeaseSignObjectBtnMessage;

  @NonNull
  public final TextView contractLeaseSignObjectInfo;

  @NonNull
  public final TextView contractLeaseSignObjectName;

  @NonNull
  public final TextView contractLeaseSignObjectPhone;

  @NonNull
  public final TextView contractLeaseSignPayMethod;

  @NonNull
  public final TextView contractLeaseSignRemark;

  @NonNull
  public final TextView contractLeaseSignRentPrice;

  @NonNull
  public final TextView contractLeaseSignTime;

  /**
   * Project-defined view class, found like every other field.
   */
  @NonNull
  public final ContractStatusView contractStatusView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityContractLeaseSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull Button btnEnter,
      @NonNull TextView contractEarnestPreviewBtn, @NonNull TextView contractEarnestTitle,
      @NonNull ContractIdentityEditLayout contractIdentityEditLayout,
      @NonNull TextView contractLeaseCreateExplain,
      @NonNull TextView contractLeaseCreatePayTimeline,
      @NonNull LinearLayout contractLeaseCreatePayTimelineLl,
      @NonNull Button contractLeaseSignBtnEdit, @NonNull Button contractLeaseSignBtnReject,
      @NonNull TextView contractLeaseSignDeposit, @NonNull TextView contractLeaseSignExplain,
      @NonNull ImageView contractLeaseSignObjectBtnMessage, @NonNull TextView contractLeaseSignObjectInfo,
      @NonNull TextView contractLeaseSignObjectName, @NonNull TextView contractLeaseSignObjectPhone,
      @NonNull TextView contractLeaseSignPayMethod, @NonNull TextView contractLeaseSignRemark,
      @NonNull TextView contractLeaseSignRentPrice, @NonNull TextView contractLeaseSignTime,
      @NonNull ContractStatusView contractStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractEarnestTitle = contractEarnestTitle;
    this.contractIdentityEditLayout = contractIdentityEditLayout;
    this.contractLeaseCreateExplain = contractLeaseCreateExplain;
    this.contractLeaseCreatePayTimeline = contractLeaseCreatePayTimeline;
    this.contractLeaseCreatePayTimelineLl = contractLeaseCreatePayTimelineLl;
    this.contractLeaseSignBtnEdit = contractLeaseSignBtnEdit;
    this.contractLeaseSignBtnReject = contractLeaseSignBtnReject;
    this.contractLeaseSignDeposit = contractLeaseSignDeposit;
    this.contractLeaseSignExplain = contractLeaseSignExplain;
    this.contractLeaseSignObjectBtnMessage = contractLeaseSignObjectBtnMessage;
    this.contractLeaseSignObjectInfo = contractLeaseSignObjectInfo;
    this.contractLeaseSignObjectName = contractLeaseSignObjectName;
    this.contractLeaseSignObjectPhone = contractLeaseSignObjectPhone;
    this.contractLeaseSignPayMethod = contractLeaseSignPayMethod;
    this.contractLeaseSignRemark = contractLeaseSignRemark;
    this.contractLeaseSignRentPrice = contractLeaseSignRentPrice;
    this.contractLeaseSignTime = contractLeaseSignTime;
    this.contractStatusView = contractStatusView;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root receives no parent layout params and remains detached.
   */
  @NonNull
  public static ActivityContractLeaseSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityContractLeaseSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. A non-null
    // parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_contract_lease_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs. The lookups run in the order below, and the first
   * failure decides which ID the exception names.
   */
  @NonNull
  public static ActivityContractLeaseSignBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the failing ID after a break.
    int id;
    // Any break jumps past the constructor call to the error at the end. With both btn_enter and
    // contract_status_view missing, only btn_enter is named, because it is looked up earlier.
    missingId: {
      id = R.id.bottom_button;
      // Returns null when no view with this ID is found. A view of the wrong class under the ID
      // throws ClassCastException at this assignment instead.
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      TextView contractEarnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPreviewBtn == null) {
        break missingId;
      }

      id = R.id.contract_earnest_title;
      TextView contractEarnestTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestTitle == null) {
        break missingId;
      }

      id = R.id.contract_identity_edit_layout;
      // The view found here must be a ContractIdentityEditLayout. A different class under this ID
      // would throw a cast error at this line.
      ContractIdentityEditLayout contractIdentityEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractIdentityEditLayout == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_explain;
      TextView contractLeaseCreateExplain = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreateExplain == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_timeline;
      TextView contractLeaseCreatePayTimeline = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayTimeline == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_timeline_ll;
      LinearLayout contractLeaseCreatePayTimelineLl = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayTimelineLl == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_btn_edit;
      Button contractLeaseSignBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignBtnEdit == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_btn_reject;
      Button contractLeaseSignBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignBtnReject == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_deposit;
      TextView contractLeaseSignDeposit = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignDeposit == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_explain;
      TextView contractLeaseSignExplain = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignExplain == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_object_btn_message;
      ImageView contractLeaseSignObjectBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignObjectBtnMessage == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_object_info;
      TextView contractLeaseSignObjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignObjectInfo == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_object_name;
      TextView contractLeaseSignObjectName = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignObjectName == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_object_phone;
      TextView contractLeaseSignObjectPhone = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignObjectPhone == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_pay_method;
      TextView contractLeaseSignPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignPayMethod == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_remark;
      TextView contractLeaseSignRemark = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignRemark == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_rent_price;
      TextView contractLeaseSignRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignRentPrice == null) {
        break missingId;
      }

      id = R.id.contract_lease_sign_time;
      TextView contractLeaseSignTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseSignTime == null) {
        break missingId;
      }

      id = R.id.contract_status_view;
      ContractStatusView contractStatusView = ViewBindings.findChildViewById(rootView, id);
      if (contractStatusView == null) {
        break missingId;
      }

      // Final lookup. Once it succeeds, all local view variables in this block are non-null.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The arguments must keep the constructor's
      // parameter order, since many share the type TextView and a swap would compile but mislabel
      // views.
      return new ActivityContractLeaseSignBinding((RelativeLayout) rootView, bottomButton, btnEnter,
          contractEarnestPreviewBtn, contractEarnestTitle, contractIdentityEditLayout,
          contractLeaseCreateExplain, contractLeaseCreatePayTimeline, contractLeaseCreatePayTimelineLl,
          contractLeaseSignBtnEdit, contractLeaseSignBtnReject, contractLeaseSignDeposit,
          contractLeaseSignExplain, contractLeaseSignObjectBtnMessage, contractLeaseSignObjectInfo,
          contractLeaseSignObjectName, contractLeaseSignObjectPhone, contractLeaseSignPayMethod,
          contractLeaseSignRemark, contractLeaseSignRentPrice, contractLeaseSignTime,
          contractStatusView, titleBar);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, matching its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
