/*
 * Maps the activity_recharge_account layout onto a holder with its root LinearLayout and
 * twenty-four child views of several types: LinearLayouts, Buttons, an EditText, an ImageView,
 * text views, a LoadingLayout and a TitleBar. Two entry points lead to the same result. inflate
 * builds the tree from the layout and passes it on, and bind takes an existing tree. bind checks
 * all twenty-four IDs in one fixed sequence and either returns a fully populated holder or throws
 * a NullPointerException naming the first absent ID. A layout change that drops or renames any of
 * these IDs therefore fails at bind time, not later when a field is used.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Every public field is final and assigned once, so a holder always refers to the views of the
 * tree it was bound to.
 */
public final class ActivityRechargeAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under activity_book_recharge_account_emptyview; field names are shortened from their
   * IDs, so a failure message shows the ID, not this name.
   */
  @NonNull
  public final LinearLayout bookEmptyView;

  @NonNull
  public final LinearLayout bookAccountView;

  /**
   * Bound from the ID activity_recharge_account_way1.
   */
  @NonNull
  public final LinearLayout wayOneLayout;

  /**
   * Declared as Button here, so the view under btn_enter in this layout must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Found under recharge_account_balance; it is the only EditText in the holder.
   */
  @NonNull
  public final EditText balanceInput;

  @NonNull
  public final ImageView balanceClearButton;

  @NonNull
  public final TextView balanceHint;

  @NonNull
  public final TextView bankCity;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView bankCodeCopy;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNumber;

  @NonNull
  public final TextView bankSub;

  @NonNull
  public final Button wxPayButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyAccount;

  @NonNull
  public final TextView copyName;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView remark;

  /**
   * titleTwo and titleTwoHint come from recharge_account_title_2 and
   * recharge_account_title_2_hint.
   */
  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleTwoHint;

  /**
   * Declared as a TextView even though it is named as a button; a view of another class under
   * retry_button makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes views positionally. Several adjacent parameters share the type TextView, so swapped
   * arguments compile without error, and bind is the one place that passes them in the matching
   * order.
   */
  public ActivityRechargeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookEmptyView, @NonNull LinearLayout bookAccountView,
      @NonNull LinearLayout wayOneLayout, @NonNull Button btnEnter,
      @NonNull LoadingLayout loadingLayout, @NonNull EditText balanceInput,
      @NonNull ImageView balanceClearButton, @NonNull TextView balanceHint,
      @NonNull TextView bankCity, @NonNull TextView bankCode, @NonNull TextView bankCodeCopy,
      @NonNull TextView bankName, @NonNull TextView bankNumber, @NonNull TextView bankSub,
      @NonNull Button wxPayButton, @NonNull TextView companyName, @NonNull TextView copyAccount,
      @NonNull TextView copyName, @NonNull TextView priceUnit, @NonNull TextView remark,
      @NonNull TextView titleTwo, @NonNull TextView titleTwoHint, @NonNull TextView retryButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bookEmptyView = bookEmptyView;
    this.bookAccountView = bookAccountView;
    this.wayOneLayout = wayOneLayout;
    this.btnEnter = btnEnter;
    this.loadingLayout = loadingLayout;
    this.balanceInput = balanceInput;
    this.balanceClearButton = balanceClearButton;
    this.balanceHint = balanceHint;
    this.bankCity = bankCity;
    this.bankCode = bankCode;
    this.bankCodeCopy = bankCodeCopy;
    this.bankName = bankName;
    this.bankNumber = bankNumber;
    this.bankSub = bankSub;
    this.wxPayButton = wxPayButton;
    this.companyName = companyName;
    this.copyAccount = copyAccount;
    this.copyName = copyName;
    this.priceUnit = priceUnit;
    this.remark = remark;
    this.titleTwo = titleTwo;
    this.titleTwoHint = titleTwoHint;
    this.retryButton = retryButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent, when non-null, provide layout parameters while root itself is
    // what goes on to bind.
    View root = inflater.inflate(R.layout.activity_recharge_account, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though root may already
    // be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break exits the block with id left at the lookup that failed, skipping the constructor.
    // All remaining lookups are skipped, so only one missing ID is ever reported.
    missingId: {
      id = R.id.activity_book_recharge_account_emptyview;
      // The generic lookup casts its result on assignment, so a wrong view class under this ID
      // throws ClassCastException before the null check runs.
      LinearLayout bookEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bookEmptyView == null) {
        break missingId;
      }

      id = R.id.activity_book_recharge_account_view;
      LinearLayout bookAccountView = ViewBindings.findChildViewById(rootView, id);
      if (bookAccountView == null) {
        break missingId;
      }

      id = R.id.activity_recharge_account_way1;
      LinearLayout wayOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayOneLayout == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // The same ID, btn_enter, is used by other layouts with another view class; the declared
      // Button type applies only to this layout.
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recharge_account_balance;
      EditText balanceInput = ViewBindings.findChildViewById(rootView, id);
      if (balanceInput == null) {
        break missingId;
      }

      id = R.id.recharge_account_balance_btn_clear;
      ImageView balanceClearButton = ViewBindings.findChildViewById(rootView, id);
      if (balanceClearButton == null) {
        break missingId;
      }

      id = R.id.recharge_account_balance_hint;
      TextView balanceHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceHint == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_city;
      TextView bankCity = ViewBindings.findChildViewById(rootView, id);
      if (bankCity == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_code;
      TextView bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_code_copy;
      TextView bankCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeCopy == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_number;
      TextView bankNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankNumber == null) {
        break missingId;
      }

      id = R.id.recharge_account_bank_sub;
      TextView bankSub = ViewBindings.findChildViewById(rootView, id);
      if (bankSub == null) {
        break missingId;
      }

      // The ID and the field name differ here, as in most lookups in this block.
      id = R.id.recharge_account_btn_wx_pay;
      Button wxPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wxPayButton == null) {
        break missingId;
      }

      id = R.id.recharge_account_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.recharge_account_copy_account;
      TextView copyAccount = ViewBindings.findChildViewById(rootView, id);
      if (copyAccount == null) {
        break missingId;
      }

      id = R.id.recharge_account_copy_name;
      TextView copyName = ViewBindings.findChildViewById(rootView, id);
      if (copyName == null) {
        break missingId;
      }

      id = R.id.recharge_account_price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.recharge_account_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.recharge_account_title_2;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.recharge_account_title_2_hint;
      TextView titleTwoHint = ViewBindings.findChildViewById(rootView, id);
      if (titleTwoHint == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The cast requires a LinearLayout
      // root, and the argument order must match the constructor's parameters.
      return new ActivityRechargeAccountBinding((LinearLayout) rootView, bookEmptyView,
          bookAccountView, wayOneLayout, btnEnter, loadingLayout, balanceInput, balanceClearButton,
          balanceHint, bankCity, bankCode, bankCodeCopy, bankName, bankNumber, bankSub, wxPayButton,
          companyName, copyAccount, copyName, priceUnit, remark, titleTwo, titleTwoHint,
          retryButton, titleBar);
    }
    // Example: if every lookup up to recharge_account_bank_name succeeds and
    // recharge_account_bank_number is absent, id holds R.id.recharge_account_bank_number, and the
    // message ends with id/recharge_account_bank_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
