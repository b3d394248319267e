/*
 * Inflates the activity_deposit_again layout and binds six views beneath its LinearLayout root
 * into public final fields: a Button, three TextViews, a BankCardView and a TitleBar. Both inflate
 * overloads produce the root and hand it to bind. bind resolves the six ids in order and returns a
 * complete instance only when all are present; otherwise it throws naming the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.wallet.BankCardView;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDepositAgainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btn_enter is also used by ActivityDemandCreateBinding, but each binding searches only beneath
   * its own root, so the shared id does not clash.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView depositAgainAmount;

  /**
   * Typed as BankCardView, so the view under deposit_again_bank_card must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BankCardView depositAgainBankCard;

  @NonNull
  public final TextView depositAgainFee;

  @NonNull
  public final TextView depositAgainRemark;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the seven references unchecked; a null-free instance is guaranteed only when bind
   * builds it.
   */
  public ActivityDepositAgainBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView depositAgainAmount, @NonNull BankCardView depositAgainBankCard,
      @NonNull TextView depositAgainFee, @NonNull TextView depositAgainRemark,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.depositAgainAmount = depositAgainAmount;
    this.depositAgainBankCard = depositAgainBankCard;
    this.depositAgainFee = depositAgainFee;
    this.depositAgainRemark = depositAgainRemark;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply LayoutParams while the returned view
    // stays the layout's root; the manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositAgainBinding bind(@NonNull View rootView) {
    int id;
    // break skips the return and reaches the throw with id still holding the id whose lookup
    // failed.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.deposit_again_amount;
      TextView depositAgainAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAgainAmount == null) {
        break missingId;
      }

      id = R.id.deposit_again_bank_card;
      BankCardView depositAgainBankCard = ViewBindings.findChildViewById(rootView, id);
      if (depositAgainBankCard == null) {
        break missingId;
      }

      id = R.id.deposit_again_fee;
      TextView depositAgainFee = ViewBindings.findChildViewById(rootView, id);
      if (depositAgainFee == null) {
        break missingId;
      }

      id = R.id.deposit_again_remark;
      TextView depositAgainRemark = ViewBindings.findChildViewById(rootView, id);
      if (depositAgainRemark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new ActivityDepositAgainBinding((LinearLayout) rootView, btnEnter, depositAgainAmount,
          depositAgainBankCard, depositAgainFee, depositAgainRemark, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's and inflate's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
