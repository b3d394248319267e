/*
 * Holds typed references to the views of the activity_contract_lease_payment_detail layout, so
 * callers reach each one without their own ID lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up every required child by ID in a fixed
 * order and stops at the first one that is absent, which it reports by resource name. When all are
 * present, bind hands them to the constructor. The resulting object only stores these references
 * and keeps no other state.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot. Each public
 * field is final and is assigned once in the constructor, so it points at the same view instance
 * for the object's whole lifetime.
 */
public final class ActivityContractLeasePaymentDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top-level
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contractEarnestNetsignBtn;

  @NonNull
  public final TextView contractEarnestPayBtn;

  /**
   * Declared as LinearLayout, unlike the TextView fields around it. The assignment in bind only
   * succeeds if the view under this ID really is a LinearLayout.
   */
  @NonNull
  public final LinearLayout contractEarnestPreviewBtn;

  @NonNull
  public final TextView contractLeaseCreatePayTimeline;

  @NonNull
  public final TextView contractLeaseDeposit;

  @NonNull
  public final TextView contractLeaseLease;

  /**
   * ImageView rather than TextView. Like every field, its type must match the class of the view
   * under its ID, or the lookup in bind fails with a cast error instead of a missing-ID error.
   */
  @NonNull
  public final ImageView contractLeaseLeaseBtnMessage;

  @NonNull
  public final ImageView contractLeaseLeaseBtnPhone;

  @NonNull
  public final TextView contractLeaseLessor;

  @NonNull
  public final TextView contractLeasePassRemark;

  @NonNull
  public final LinearLayout contractLeasePassRemarkLl;

  @NonNull
  public final TextView contractLeaseRentPrice;

  @NonNull
  public final TextView contractLeaseTime;

  @NonNull
  public final TextView contractLeaseTitle;

  @NonNull
  public final TextView contractdetailPayOverdayHint;

  @NonNull
  public final TextView contractdetailPaydate;

  @NonNull
  public final TextView contractdetailPayorderTitle;

  @NonNull
  public final TextView empytyPayHint;

  @NonNull
  public final TextView itemContractChargeHistory;

  @NonNull
  public final TextView itemContractChargeProgress;

  @NonNull
  public final TextView itemContractContinue;

  @NonNull
  public final TextView itemContractDespoitChargebtn;

  @NonNull
  public final TextView itemContractDisagree;

  @NonNull
  public final TextView itemContractOtherChargebtn;

  @NonNull
  public final TextView itemContractRentmoneyChargebtn;

  @NonNull
  public final TextView itemContractTransfer;

  /**
   * Project-defined view class. bind expects the view at loading_layout to be this class or a
   * subclass of it.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final LinearLayout payItemLayout;

  @NonNull
  public final LinearLayout payItemLayoutDespoit;

  @NonNull
  public final LinearLayout payItemLayoutOtherCharge;

  @NonNull
  public final LinearLayout payItemLayoutRentmoney;

  @NonNull
  public final TitleBar titleBar;

  public ActivityContractLeasePaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractEarnestNetsignBtn, @NonNull TextView contractEarnestPayBtn,
      @NonNull LinearLayout contractEarnestPreviewBtn,
      @NonNull TextView contractLeaseCreatePayTimeline, @NonNull TextView contractLeaseDeposit,
      @NonNull TextView contractLeaseLease, @NonNull ImageView contractLeaseLeaseBtnMessage,
      @NonNull ImageView contractLeaseLeaseBtnPhone, @NonNull TextView contractLeaseLessor,
      @NonNull TextView contractLeasePassRemark, @NonNull LinearLayout contractLeasePassRemarkLl,
      @NonNull TextView contractLeaseRentPrice, @NonNull TextView contractLeaseTime,
      @NonNull TextView contractLeaseTitle, @NonNull TextView contractdetailPayOverdayHint,
      @NonNull TextView contractdetailPaydate, @NonNull TextView contractdetailPayorderTitle,
      @NonNull TextView empytyPayHint, @NonNull TextView itemContractChargeHistory,
      @NonNull TextView itemContractChargeProgress, @NonNull TextView itemContractContinue,
      @NonNull TextView itemContractDespoitChargebtn, @NonNull TextView itemContractDisagree,
      @NonNull TextView itemContractOtherChargebtn,
      @NonNull TextView itemContractRentmoneyChargebtn, @NonNull TextView itemContractTransfer,
      @NonNull LoadingLayout loadingLayout, @NonNull LinearLayout payItemLayout,
      @NonNull LinearLayout payItemLayoutDespoit, @NonNull LinearLayout payItemLayoutOtherCharge,
      @NonNull LinearLayout payItemLayoutRentmoney, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contractEarnestNetsignBtn = contractEarnestNetsignBtn;
    this.contractEarnestPayBtn = contractEarnestPayBtn;
    this.contractEarnestPreviewBtn = contractEarnestPreviewBtn;
    this.contractLeaseCreatePayTimeline = contractLeaseCreatePayTimeline;
    this.contractLeaseDeposit = contractLeaseDeposit;
    this.contractLeaseLease = contractLeaseLease;
    this.contractLeaseLeaseBtnMessage = contractLeaseLeaseBtnMessage;
    this.contractLeaseLeaseBtnPhone = contractLeaseLeaseBtnPhone;
    this.contractLeaseLessor = contractLeaseLessor;
    this.contractLeasePassRemark = contractLeasePassRemark;
    this.contractLeasePassRemarkLl = contractLeasePassRemarkLl;
    this.contractLeaseRentPrice = contractLeaseRentPrice;
    this.contractLeaseTime = contractLeaseTime;
    this.contractLeaseTitle = contractLeaseTitle;
    this.contractdetailPayOverdayHint = contractdetailPayOverdayHint;
    this.contractdetailPaydate = contractdetailPaydate;
    this.contractdetailPayorderTitle = contractdetailPayorderTitle;
    this.empytyPayHint = empytyPayHint;
    this.itemContractChargeHistory = itemContractChargeHistory;
    this.itemContractChargeProgress = itemContractChargeProgress;
    this.itemContractContinue = itemContractContinue;
    this.itemContractDespoitChargebtn = itemContractDespoitChargebtn;
    this.itemContractDisagree = itemContractDisagree;
    this.itemContractOtherChargebtn = itemContractOtherChargebtn;
    this.itemContractRentmoneyChargebtn = itemContractRentmoneyChargebtn;
    this.itemContractTransfer = itemContractTransfer;
    this.loadingLayout = loadingLayout;
    this.payItemLayout = payItemLayout;
    this.payItemLayoutDespoit = payItemLayoutDespoit;
    this.payItemLayoutOtherCharge = payItemLayoutOtherCharge;
    this.payItemLayoutRentmoney = payItemLayoutRentmoney;
    this.titleBar = titleBar;
  }

  /**
   * The return type is narrowed from View to LinearLayout, which Java allows when overriding, so
   * callers need no cast. It returns the same instance that was passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no parent-derived layout
   * params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityContractLeasePaymentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used by the inflater only to build layout params for the root; attaching
   * is done separately below. Passing attachToParent true with a null parent throws
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityContractLeasePaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout root itself and not the parent.
    // bind needs that root to search from.
    View root = inflater.inflate(R.layout.activity_contract_lease_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, not only one built by inflate. Lookups run in
   * a fixed order, and the first absent ID ends the search.
   */
  @NonNull
  public static ActivityContractLeasePaymentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed. The error message below needs that ID.
    int id;
    // The labeled block acts as a forward jump: any break skips the constructor call and falls
    // through to the error at the end. If several views are absent, for example
    // contract_lease_deposit and title_bar, only contract_lease_deposit is reported, because it is
    // checked first.
    missingId: {
      id = R.id.contract_earnest_netsign_btn;
      // findChildViewById returns null when no matching view is found. Its generic result is cast
      // to TextView at this assignment, so a view of another class under this ID throws
      // ClassCastException and never takes the null branch.
      TextView contractEarnestNetsignBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestNetsignBtn == null) {
        break missingId;
      }

      id = R.id.contract_earnest_pay_btn;
      TextView contractEarnestPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPayBtn == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      // Same lookup, but the view under this ID must be a LinearLayout to match the field type.
      LinearLayout contractEarnestPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEarnestPreviewBtn == null) {
        break missingId;
      }

      id = R.id.contract_lease_create_pay_timeline;
      TextView contractLeaseCreatePayTimeline = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseCreatePayTimeline == null) {
        break missingId;
      }

      id = R.id.contract_lease_deposit;
      TextView contractLeaseDeposit = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseDeposit == null) {
        break missingId;
      }

      id = R.id.contract_lease_lease;
      TextView contractLeaseLease = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseLease == null) {
        break missingId;
      }

      id = R.id.contract_lease_lease_btn_message;
      ImageView contractLeaseLeaseBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseLeaseBtnMessage == null) {
        break missingId;
      }

      id = R.id.contract_lease_lease_btn_phone;
      ImageView contractLeaseLeaseBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseLeaseBtnPhone == null) {
        break missingId;
      }

      id = R.id.contract_lease_lessor;
      TextView contractLeaseLessor = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseLessor == null) {
        break missingId;
      }

      id = R.id.contract_lease_pass_remark;
      TextView contractLeasePassRemark = ViewBindings.findChildViewById(rootView, id);
      if (contractLeasePassRemark == null) {
        break missingId;
      }

      id = R.id.contract_lease_pass_remark_ll;
      LinearLayout contractLeasePassRemarkLl = ViewBindings.findChildViewById(rootView, id);
      if (contractLeasePassRemarkLl == null) {
        break missingId;
      }

      id = R.id.contract_lease_rent_price;
      TextView contractLeaseRentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseRentPrice == null) {
        break missingId;
      }

      id = R.id.contract_lease_time;
      TextView contractLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseTime == null) {
        break missingId;
      }

      id = R.id.contract_lease_title;
      TextView contractLeaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseTitle == null) {
        break missingId;
      }

      id = R.id.contractdetail_pay_overday_hint;
      TextView contractdetailPayOverdayHint = ViewBindings.findChildViewById(rootView, id);
      if (contractdetailPayOverdayHint == null) {
        break missingId;
      }

      id = R.id.contractdetail_paydate;
      TextView contractdetailPaydate = ViewBindings.findChildViewById(rootView, id);
      if (contractdetailPaydate == null) {
        break missingId;
      }

      id = R.id.contractdetail_payorder_title;
      TextView contractdetailPayorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractdetailPayorderTitle == null) {
        break missingId;
      }

      // R.id.empyty_pay_hint must exist under exactly this spelling. Renaming the ID in the layout
      // without changing this reference stops the code from compiling.
      id = R.id.empyty_pay_hint;
      TextView empytyPayHint = ViewBindings.findChildViewById(rootView, id);
      if (empytyPayHint == null) {
        break missingId;
      }

      id = R.id.item_contract_charge_history;
      TextView itemContractChargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemContractChargeHistory == null) {
        break missingId;
      }

      id = R.id.item_contract_charge_progress;
      TextView itemContractChargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemContractChargeProgress == null) {
        break missingId;
      }

      id = R.id.item_contract_continue;
      TextView itemContractContinue = ViewBindings.findChildViewById(rootView, id);
      if (itemContractContinue == null) {
        break missingId;
      }

      id = R.id.item_contract_despoit_chargebtn;
      TextView itemContractDespoitChargebtn = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDespoitChargebtn == null) {
        break missingId;
      }

      id = R.id.item_contract_disagree;
      TextView itemContractDisagree = ViewBindings.findChildViewById(rootView, id);
      if (itemContractDisagree == null) {
        break missingId;
      }

      id = R.id.item_contract_other_chargebtn;
      TextView itemContractOtherChargebtn = ViewBindings.findChildViewById(rootView, id);
      if (itemContractOtherChargebtn == null) {
        break missingId;
      }

      id = R.id.item_contract_rentmoney_chargebtn;
      TextView itemContractRentmoneyChargebtn = ViewBindings.findChildViewById(rootView, id);
      if (itemContractRentmoneyChargebtn == null) {
        break missingId;
      }

      id = R.id.item_contract_transfer;
      TextView itemContractTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemContractTransfer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // A view with this ID that is not a LoadingLayout fails the cast here rather than reaching
      // the missing-ID error.
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pay_item_layout;
      LinearLayout payItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (payItemLayout == null) {
        break missingId;
      }

      id = R.id.pay_item_layout_despoit;
      LinearLayout payItemLayoutDespoit = ViewBindings.findChildViewById(rootView, id);
      if (payItemLayoutDespoit == null) {
        break missingId;
      }

      id = R.id.pay_item_layout_other_charge;
      LinearLayout payItemLayoutOtherCharge = ViewBindings.findChildViewById(rootView, id);
      if (payItemLayoutOtherCharge == null) {
        break missingId;
      }

      id = R.id.pay_item_layout_rentmoney;
      LinearLayout payItemLayoutRentmoney = ViewBindings.findChildViewById(rootView, id);
      if (payItemLayoutRentmoney == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Last lookup. After it succeeds, every local view variable above holds a non-null
      // reference.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout is the final check. The
      // argument order must follow the constructor's parameters exactly: many of them are
      // TextView, so a swap would still compile but store the wrong view in a field.
      return new ActivityContractLeasePaymentDetailBinding((LinearLayout) rootView,
          contractEarnestNetsignBtn, contractEarnestPayBtn, contractEarnestPreviewBtn,
          contractLeaseCreatePayTimeline, contractLeaseDeposit, contractLeaseLease,
          contractLeaseLeaseBtnMessage, contractLeaseLeaseBtnPhone, contractLeaseLessor,
          contractLeasePassRemark, contractLeasePassRemarkLl, contractLeaseRentPrice,
          contractLeaseTime, contractLeaseTitle, contractdetailPayOverdayHint, contractdetailPaydate,
          contractdetailPayorderTitle, empytyPayHint, itemContractChargeHistory,
          itemContractChargeProgress, itemContractContinue, itemContractDespoitChargebtn,
          itemContractDisagree, itemContractOtherChargebtn, itemContractRentmoneyChargebtn,
          itemContractTransfer, loadingLayout, payItemLayout, payItemLayoutDespoit,
          payItemLayoutOtherCharge, payItemLayoutRentmoney, titleBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the layout ID and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
