/*
 * Wraps the contract earnest layout, whose root is a RelativeLayout, in a binding that holds
 * twenty-three typed child views. The path is the same as in the other bindings. inflate builds
 * the tree, bind looks each child up by id in alphabetical order of the id names, and only when
 * all are found does it call the constructor with the root and every child. The field names mostly
 * drop the contract_earnest_ prefix from their ids, but some fields come from ids outside that
 * prefix. A maintainer searching the layout must therefore match ids rather than field names. The
 * first id that cannot be found aborts bind with a NullPointerException naming it.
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
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractEarnestBinding implements ViewBinding {
  /**
   * Unlike the two checkout bindings, the root here is a RelativeLayout, so bind casts to that
   * type and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnHintSign;

  @NonNull
  public final LinearLayout contractInfo;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView lease;

  /**
   * The lease and lessor parties each get a message ImageView and a phone ImageView; these four
   * fields are looked up as two pairs right after their matching TextViews.
   */
  @NonNull
  public final ImageView leaseBtnMessage;

  @NonNull
  public final ImageView leaseBtnPhone;

  @NonNull
  public final TextView lessor;

  @NonNull
  public final ImageView lessorBtnMessage;

  @NonNull
  public final ImageView lessorBtnPhone;

  @NonNull
  public final TextView money;

  /**
   * A TextView bound to R.id.contract_earnest_no.
   */
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final TextView responseTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Bound to R.id.contract_lease_copy_text_btn, not to an id with the contract_earnest_ prefix.
   */
  @NonNull
  public final TextView copyTextBtn;

  /**
   * Bound to R.id.contract_status_view, the same id the checkout bindings store as
   * contractStatusView.
   */
  @NonNull
  public final ContractStatusView statusView;

  @NonNull
  public final TextView revokeBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the root plus twenty-three views in the same order bind looks them up; it assigns them
   * without checks, so only bind ensures they are present and from one tree.
   */
  public ActivityContractEarnestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHintSign, @NonNull LinearLayout contractInfo,
      @NonNull TextView createTime, @NonNull TextView deposit, @NonNull TextView lease,
      @NonNull ImageView leaseBtnMessage, @NonNull ImageView leaseBtnPhone,
      @NonNull TextView lessor, @NonNull ImageView lessorBtnMessage,
      @NonNull ImageView lessorBtnPhone, @NonNull TextView money, @NonNull TextView no,
      @NonNull TextView payMethod, @NonNull TextView previewBtn, @NonNull TextView remark,
      @NonNull TextView rentPrice, @NonNull TextView responseTime, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView copyTextBtn,
      @NonNull ContractStatusView statusView, @NonNull TextView revokeBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnHintSign = btnHintSign;
    this.contractInfo = contractInfo;
    this.createTime = createTime;
    this.deposit = deposit;
    this.lease = lease;
    this.leaseBtnMessage = leaseBtnMessage;
    this.leaseBtnPhone = leaseBtnPhone;
    this.lessor = lessor;
    this.lessorBtnMessage = lessorBtnMessage;
    this.lessorBtnPhone = lessorBtnPhone;
    this.money = money;
    this.no = no;
    this.payMethod = payMethod;
    this.previewBtn = previewBtn;
    this.remark = remark;
    this.rentPrice = rentPrice;
    this.responseTime = responseTime;
    this.time = time;
    this.title = title;
    this.copyTextBtn = copyTextBtn;
    this.statusView = statusView;
    this.revokeBtn = revokeBtn;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractEarnestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractEarnestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_contract_earnest, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractEarnestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any break leaves this block with id still set to the id that was just searched for, which
    // the code after the block turns into the error message.
    missingId: {
      // The sorted order fixes which id is reported. If both contract_earnest_money and
      // contract_earnest_title were absent, money is searched first, so the exception names
      // contract_earnest_money and title is never looked up.
      id = R.id.contract_earnest_btn_hint_sign;
      Button btnHintSign = ViewBindings.findChildViewById(rootView, id);
      if (btnHintSign == null) {
        break missingId;
      }

      id = R.id.contract_earnest_contract_info;
      LinearLayout contractInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractInfo == null) {
        break missingId;
      }

      id = R.id.contract_earnest_create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lease;
      TextView lease = ViewBindings.findChildViewById(rootView, id);
      if (lease == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lease_btn_message;
      ImageView leaseBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (leaseBtnMessage == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lease_btn_phone;
      ImageView leaseBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (leaseBtnPhone == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lessor;
      TextView lessor = ViewBindings.findChildViewById(rootView, id);
      if (lessor == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lessor_btn_message;
      ImageView lessorBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (lessorBtnMessage == null) {
        break missingId;
      }

      id = R.id.contract_earnest_lessor_btn_phone;
      ImageView lessorBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (lessorBtnPhone == null) {
        break missingId;
      }

      id = R.id.contract_earnest_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.contract_earnest_no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.contract_earnest_pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.contract_earnest_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.contract_earnest_rent_price;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.contract_earnest_response_time;
      TextView responseTime = ViewBindings.findChildViewById(rootView, id);
      if (responseTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.contract_earnest_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Sorts after the contract_earnest_ ids because its name starts with contract_lease_, so a
      // missing copy button is reported only when all nineteen earlier lookups succeeded.
      id = R.id.contract_lease_copy_text_btn;
      TextView copyTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTextBtn == null) {
        break missingId;
      }

      id = R.id.contract_status_view;
      ContractStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.revoke_btn;
      TextView revokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every lookup above returned a view, so none of these arguments is null.
      return new ActivityContractEarnestBinding((RelativeLayout) rootView, btnHintSign,
          contractInfo, createTime, deposit, lease, leaseBtnMessage, leaseBtnPhone, lessor,
          lessorBtnMessage, lessorBtnPhone, money, no, payMethod, previewBtn, remark, rentPrice,
          responseTime, time, title, copyTextBtn, statusView, revokeBtn, titleBar);
    }
    // Converts the integer id into its full resource name so the failure says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
