/*
 * Gives typed access to the bank card creation form, all under a LinearLayout root. The form has
 * texts for bank and name, an EditText for the card number with a clear icon, a hint icon, a
 * delete text, an enter button and a title bar. inflate produces the tree, and bind resolves all
 * nine children by id in a fixed order before calling the constructor. If any is absent, binding
 * stops at the first gap and throws, so a returned instance always has every field set.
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
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBankCardCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView bankCardCreateBank;

  @NonNull
  public final EditText bankCardCreateCardNumber;

  @NonNull
  public final ImageView bankCardCreateCardNumberBtnClear;

  @NonNull
  public final ImageView bankCardCreateHint;

  @NonNull
  public final TextView bankCardCreateName;

  @NonNull
  public final TextView bankCardCreateNameText;

  @NonNull
  public final TextView bankCardDeleteBank;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Ten arguments in the same order as the fields; nothing is validated here, so code calling it
   * directly must supply non-null views itself.
   */
  public ActivityBankCardCreateBinding(@NonNull LinearLayout root,
      @NonNull TextView bankCardCreateBank, @NonNull EditText bankCardCreateCardNumber,
      @NonNull ImageView bankCardCreateCardNumberBtnClear, @NonNull ImageView bankCardCreateHint,
      @NonNull TextView bankCardCreateName, @NonNull TextView bankCardCreateNameText,
      @NonNull TextView bankCardDeleteBank, @NonNull Button btnEnter, @NonNull TitleBar titleBar) {
    this.root = root;
    this.bankCardCreateBank = bankCardCreateBank;
    this.bankCardCreateCardNumber = bankCardCreateCardNumber;
    this.bankCardCreateCardNumberBtnClear = bankCardCreateCardNumberBtnClear;
    this.bankCardCreateHint = bankCardCreateHint;
    this.bankCardCreateName = bankCardCreateName;
    this.bankCardCreateNameText = bankCardCreateNameText;
    this.bankCardDeleteBank = bankCardDeleteBank;
    this.btnEnter = btnEnter;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBankCardCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is false it is
    // not modified.
    View root = inflater.inflate(R.layout.activity_bank_card_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardCreateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bank_card_create_bank;
      TextView bankCardCreateBank = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateBank == null) {
        break missingId;
      }

      id = R.id.bank_card_create_card_number;
      // EditText is the declared type, so a view with this id of another class fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      EditText bankCardCreateCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateCardNumber == null) {
        break missingId;
      }

      id = R.id.bank_card_create_card_number_btn_clear;
      ImageView bankCardCreateCardNumberBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateCardNumberBtnClear == null) {
        break missingId;
      }

      id = R.id.bank_card_create_hint;
      ImageView bankCardCreateHint = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateHint == null) {
        break missingId;
      }

      id = R.id.bank_card_create_name;
      TextView bankCardCreateName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateName == null) {
        break missingId;
      }

      id = R.id.bank_card_create_name_text;
      TextView bankCardCreateNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardCreateNameText == null) {
        break missingId;
      }

      id = R.id.bank_card_delete_bank;
      TextView bankCardDeleteBank = ViewBindings.findChildViewById(rootView, id);
      if (bankCardDeleteBank == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      // The Button is matched by type the same way, so a view of an unrelated class here would not
      // be reported as missing.
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached after all nine lookups pass; the root cast fails if the top view is not a
      // LinearLayout.
      return new ActivityBankCardCreateBinding((LinearLayout) rootView, bankCardCreateBank,
          bankCardCreateCardNumber, bankCardCreateCardNumberBtnClear, bankCardCreateHint,
          bankCardCreateName, bankCardCreateNameText, bankCardDeleteBank, btnEnter, titleBar);
    }
    // For example, if bank_card_create_hint and btn_enter are both absent, id stops at
    // R.id.bank_card_create_hint, so only that name, in package:id/ form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
