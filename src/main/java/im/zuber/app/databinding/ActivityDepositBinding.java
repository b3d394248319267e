/*
 * Keeps typed references to the views of the activity_deposit layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * thirteen child ids one after another and hands them, with the root, to the constructor. bind can
 * also be called directly on a tree inflated elsewhere. The first id that cannot be found stops
 * the lookups and becomes a NullPointerException naming that id, so a binding returned by bind has
 * no null field.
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

import im.zuber.app.R;
import im.zuber.app.controller.views.wallet.BankCardView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; this is the view to pass to setContentView or
   * to add to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText depositBalance;

  @NonNull
  public final ImageView depositBalanceBtnClear;

  @NonNull
  public final TextView depositBalanceFailHint;

  @NonNull
  public final TextView depositBalanceHint;

  @NonNull
  public final TextView depositBalanceRemark;

  @NonNull
  public final BankCardView depositBankCard;

  @NonNull
  public final TextView depositPendingCount;

  @NonNull
  public final TextView depositPriceBtnFull;

  @NonNull
  public final TextView depositPriceUnit;

  @NonNull
  public final TextView depositRemark;

  @NonNull
  public final View lineView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the references as given without checking them. Only bind guarantees that each one was
   * found, so a caller who builds the binding by hand takes on that rule.
   */
  public ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull EditText depositBalance, @NonNull ImageView depositBalanceBtnClear,
      @NonNull TextView depositBalanceFailHint, @NonNull TextView depositBalanceHint,
      @NonNull TextView depositBalanceRemark, @NonNull BankCardView depositBankCard,
      @NonNull TextView depositPendingCount, @NonNull TextView depositPriceBtnFull,
      @NonNull TextView depositPriceUnit, @NonNull TextView depositRemark, @NonNull View lineView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.depositBalance = depositBalance;
    this.depositBalanceBtnClear = depositBalanceBtnClear;
    this.depositBalanceFailHint = depositBalanceFailHint;
    this.depositBalanceHint = depositBalanceHint;
    this.depositBalanceRemark = depositBalanceRemark;
    this.depositBankCard = depositBankCard;
    this.depositPendingCount = depositPendingCount;
    this.depositPriceBtnFull = depositPriceBtnFull;
    this.depositPriceUnit = depositPriceUnit;
    this.depositRemark = depositRemark;
    this.lineView = lineView;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to reach
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element have nothing to
   * resolve against and are dropped; use the three-argument form when the root's size and margins
   * must take effect.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false stops the inflater from attaching the root, because attaching would make it return the
    // parent instead of the layout's own root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, for example one inflated elsewhere. rootView
   * itself must be a LinearLayout, or the cast in the constructor call throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing the exception names the
      // earliest one. For example, a tree lacking both deposit_balance and title_bar fails on
      // deposit_balance.
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.deposit_balance;
      EditText depositBalance = ViewBindings.findChildViewById(rootView, id);
      if (depositBalance == null) {
        break missingId;
      }

      id = R.id.deposit_balance_btn_clear;
      ImageView depositBalanceBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (depositBalanceBtnClear == null) {
        break missingId;
      }

      id = R.id.deposit_balance_fail_hint;
      TextView depositBalanceFailHint = ViewBindings.findChildViewById(rootView, id);
      if (depositBalanceFailHint == null) {
        break missingId;
      }

      id = R.id.deposit_balance_hint;
      TextView depositBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (depositBalanceHint == null) {
        break missingId;
      }

      id = R.id.deposit_balance_remark;
      TextView depositBalanceRemark = ViewBindings.findChildViewById(rootView, id);
      if (depositBalanceRemark == null) {
        break missingId;
      }

      id = R.id.deposit_bank_card;
      BankCardView depositBankCard = ViewBindings.findChildViewById(rootView, id);
      if (depositBankCard == null) {
        break missingId;
      }

      id = R.id.deposit_pending_count;
      TextView depositPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (depositPendingCount == null) {
        break missingId;
      }

      id = R.id.deposit_price_btn_full;
      TextView depositPriceBtnFull = ViewBindings.findChildViewById(rootView, id);
      if (depositPriceBtnFull == null) {
        break missingId;
      }

      id = R.id.deposit_price_unit;
      TextView depositPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (depositPriceUnit == null) {
        break missingId;
      }

      id = R.id.deposit_remark;
      TextView depositRemark = ViewBindings.findChildViewById(rootView, id);
      if (depositRemark == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityDepositBinding((LinearLayout) rootView, btnEnter, depositBalance,
          depositBalanceBtnClear, depositBalanceFailHint, depositBalanceHint, depositBalanceRemark,
          depositBankCard, depositPendingCount, depositPriceBtnFull, depositPriceUnit, depositRemark,
          lineView, titleBar);
    }
    // id still holds the value assigned just before the failing break. getResourceName turns it
    // into package:type/entry form, so a missing deposit_balance gives a message ending in
    // id/deposit_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
