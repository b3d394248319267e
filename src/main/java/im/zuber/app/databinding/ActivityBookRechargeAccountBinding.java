/*
 * Collects typed references to the views of the activity_book_recharge_account layout. The layout
 * pairs bank account text fields and copy labels with an empty view, a loading layout, a retry
 * button and an enter button. Both inflate overloads lead to bind, which resolves nineteen
 * required children one by one under the root. Only after that does it call the constructor with
 * them and the LinearLayout root. If any lookup returns null, the remaining ones are skipped and a
 * NullPointerException names the resource of that id, so a caller never gets an instance with a
 * missing view.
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

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBookRechargeAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to R.id.activity_book_recharge_account_emptyview, the first id bind checks, so a layout
   * without it is reported before any other missing view.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * Bound to R.id.activity_book_recharge_account_view.
   */
  @NonNull
  public final LinearLayout accountView;

  /**
   * Declared as Button, so the view with R.id.btn_enter must be a Button or a subclass. In bind, a
   * view with that id but of another type fails with ClassCastException at the assignment, not
   * with the missing-view message.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LoadingLayout loadingLayout;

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
  public final TextView companyName;

  @NonNull
  public final TextView copyAccount;

  @NonNull
  public final TextView copyName;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView remark;

  /**
   * Bound to R.id.recharge_account_title_2; title2Hint below is bound to
   * R.id.recharge_account_title_2_hint.
   */
  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title2Hint;

  /**
   * Bound to R.id.retry_button but typed as TextView, so any TextView subclass in the layout,
   * including a Button, satisfies it.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes twenty views in the same order as the fields. Because most are TextViews, swapping two
   * of them compiles without error, so keep the argument order bind uses.
   */
  public ActivityBookRechargeAccountBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout accountView, @NonNull Button btnEnter,
      @NonNull LoadingLayout loadingLayout, @NonNull TextView bankCity, @NonNull TextView bankCode,
      @NonNull TextView bankCodeCopy, @NonNull TextView bankName, @NonNull TextView bankNumber,
      @NonNull TextView bankSub, @NonNull TextView companyName, @NonNull TextView copyAccount,
      @NonNull TextView copyName, @NonNull TextView payAmount, @NonNull TextView remark,
      @NonNull TextView title2, @NonNull TextView title2Hint, @NonNull TextView retryButton,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.accountView = accountView;
    this.btnEnter = btnEnter;
    this.loadingLayout = loadingLayout;
    this.bankCity = bankCity;
    this.bankCode = bankCode;
    this.bankCodeCopy = bankCodeCopy;
    this.bankName = bankName;
    this.bankNumber = bankNumber;
    this.bankSub = bankSub;
    this.companyName = companyName;
    this.copyAccount = copyAccount;
    this.copyName = copyName;
    this.payAmount = payAmount;
    this.remark = remark;
    this.title2 = title2;
    this.title2Hint = title2Hint;
    this.retryButton = retryButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBookRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's own layout attributes are not
    // applied, because there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because inflating with true returns the parent rather than
    // the new root. The root is attached below by addView instead, so bind always gets the
    // layout's own root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_book_recharge_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRechargeAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the field order. For example, if loading_layout and remark are both absent,
      // the message names loading_layout, the fourth id checked, and remark is never looked up.
      id = R.id.activity_book_recharge_account_emptyview;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.activity_book_recharge_account_view;
      LinearLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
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

      id = R.id.recharge_account_payamount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.recharge_account_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.recharge_account_title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.recharge_account_title_2_hint;
      TextView title2Hint = ViewBindings.findChildViewById(rootView, id);
      if (title2Hint == null) {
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

      return new ActivityBookRechargeAccountBinding((LinearLayout) rootView, emptyView, accountView,
          btnEnter, loadingLayout, bankCity, bankCode, bankCodeCopy, bankName, bankNumber, bankSub,
          companyName, copyAccount, copyName, payAmount, remark, title2, title2Hint, retryButton,
          titleBar);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null, and getResourceName turns it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
