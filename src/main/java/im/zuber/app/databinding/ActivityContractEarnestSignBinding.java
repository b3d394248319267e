/*
 * Binds the views of the activity_contract_earnest_sign layout to typed final fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds 23 child views by
 * id in a fixed order and gives them, with the root cast to RelativeLayout, to the constructor.
 * The first view not found ends the search with a NullPointerException naming its id, so no
 * partial binding is ever returned.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractIdentityEditLayout;
import im.zuber.app.controller.views.contract.ContractStatusView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractEarnestSignBinding implements ViewBinding {
  /**
   * Root of the inflated layout as returned by getRoot; bind casts whatever view it is passed to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from id bottom_button and typed as a LinearLayout container rather than a Button.
   */
  @NonNull
  public final LinearLayout bottomButton;

  /**
   * Typed Button here, while the create binding reads the same btn_enter id as a BottomButton;
   * each binding's types must match the view class in its own layout.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final TextView checkText;

  /**
   * Along with earnestMoney, payMethod, remark and rentPrice, this is a TextView, where the create
   * binding uses EditText for most of these names.
   */
  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView earnestMoney;

  /**
   * An ImageView filled from contract_earnest_sign_object_btn_message; the field name reorders the
   * id's words.
   */
  @NonNull
  public final ImageView objectMessageButton;

  @NonNull
  public final TextView objectInfo;

  @NonNull
  public final TextView objectName;

  @NonNull
  public final TextView objectPhone;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final TextView signTime;

  /**
   * Filled from contract_earnest_title; it is a separate TextView from the titleBar widget below.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ContractIdentityEditLayout identityEditLayout;

  @NonNull
  public final ContractStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the references without any checks; only bind guarantees that none of them is null.
   */
  public ActivityContractEarnestSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull Button btnEnter, @NonNull TextView previewBtn,
      @NonNull Button editButton, @NonNull Button rejectButton, @NonNull AppCompatCheckBox check,
      @NonNull TextView checkText, @NonNull TextView deposit, @NonNull TextView desc,
      @NonNull TextView disclaimer, @NonNull TextView earnestMoney,
      @NonNull ImageView objectMessageButton, @NonNull TextView objectInfo,
      @NonNull TextView objectName, @NonNull TextView objectPhone, @NonNull TextView payMethod,
      @NonNull TextView remark, @NonNull TextView rentPrice, @NonNull TextView signTime,
      @NonNull TextView title, @NonNull ContractIdentityEditLayout identityEditLayout,
      @NonNull ContractStatusView statusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnEnter = btnEnter;
    this.previewBtn = previewBtn;
    this.editButton = editButton;
    this.rejectButton = rejectButton;
    this.check = check;
    this.checkText = checkText;
    this.deposit = deposit;
    this.desc = desc;
    this.disclaimer = disclaimer;
    this.earnestMoney = earnestMoney;
    this.objectMessageButton = objectMessageButton;
    this.objectInfo = objectInfo;
    this.objectName = objectName;
    this.objectPhone = objectPhone;
    this.payMethod = payMethod;
    this.remark = remark;
    this.rentPrice = rentPrice;
    this.signTime = signTime;
    this.title = title;
    this.identityEditLayout = identityEditLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractEarnestSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityContractEarnestSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams, while the add itself
    // is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_contract_earnest_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 23 views or throws; the order of lookups decides which id is reported when more
   * than one is missing.
   */
  @NonNull
  public static ActivityContractEarnestSignBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the
    // constructor call.
    missingId: {
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // The generic return of findChildViewById is cast to Button at this assignment, so a
      // non-Button view with this id throws ClassCastException.
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.contract_earnest_preview_btn;
      TextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_btn_edit;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_btn_reject;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_check;
      AppCompatCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_earnest_money;
      TextView earnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (earnestMoney == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_object_btn_message;
      ImageView objectMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (objectMessageButton == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_object_info;
      TextView objectInfo = ViewBindings.findChildViewById(rootView, id);
      if (objectInfo == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_object_name;
      TextView objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_object_phone;
      TextView objectPhone = ViewBindings.findChildViewById(rootView, id);
      if (objectPhone == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_rent_price;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.contract_earnest_sign_time;
      TextView signTime = ViewBindings.findChildViewById(rootView, id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.contract_earnest_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.contract_identity_edit_layout;
      ContractIdentityEditLayout identityEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityEditLayout == null) {
        break missingId;
      }

      id = R.id.contract_status_view;
      ContractStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only once all lookups succeed; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityContractEarnestSignBinding((RelativeLayout) rootView, bottomButton,
          btnEnter, previewBtn, editButton, rejectButton, check, checkText, deposit, desc,
          disclaimer, earnestMoney, objectMessageButton, objectInfo, objectName, objectPhone,
          payMethod, remark, rentPrice, signTime, title, identityEditLayout, statusView, titleBar);
    }
    // Turns the saved id into its full resource name. For example, if contract_status_view is
    // missing, the message ends with id/contract_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
