/*
 * Wraps the dialog_money_edit layout with typed references to enter and nagative text buttons, a
 * CountInputLayout, a MoneyInputLayout, two EditTexts and a plain View. inflate creates the tree
 * and passes it to bind, which looks up the seven children in a fixed order and constructs the
 * object only after all were found. The EditTexts are bound as fields separate from the two input
 * layouts, so callers can reach each one directly.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.CountInputLayout;
import im.zuber.app.controller.widget.MoneyInputLayout;

@SuppressWarnings("all")
public final class DialogMoneyEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnNagative;

  @NonNull
  public final CountInputLayout countInputLayout;

  @NonNull
  public final EditText dialogMoneyEditDealcount;

  @NonNull
  public final EditText dialogMoneyEditRentmoney;

  @NonNull
  public final MoneyInputLayout moneyInputLayout;

  /**
   * Typed as plain View, so bind accepts whatever view type space_block_view has in the layout.
   */
  @NonNull
  public final View spaceBlockView;

  public DialogMoneyEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEnter,
      @NonNull TextView btnNagative, @NonNull CountInputLayout countInputLayout,
      @NonNull EditText dialogMoneyEditDealcount, @NonNull EditText dialogMoneyEditRentmoney,
      @NonNull MoneyInputLayout moneyInputLayout, @NonNull View spaceBlockView) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnNagative = btnNagative;
    this.countInputLayout = countInputLayout;
    this.dialogMoneyEditDealcount = dialogMoneyEditDealcount;
    this.dialogMoneyEditRentmoney = dialogMoneyEditRentmoney;
    this.moneyInputLayout = moneyInputLayout;
    this.spaceBlockView = spaceBlockView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the dialog_money_edit root itself for bind. parent is
    // used only for layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_money_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyEditBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id unchanged, so the error names that view. For example, if
    // dialog_money_edit_rentmoney is absent, the four earlier views were found, and
    // money_input_layout and space_block_view are never checked.
    missingId: {
      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_nagative;
      TextView btnNagative = ViewBindings.findChildViewById(rootView, id);
      if (btnNagative == null) {
        break missingId;
      }

      id = R.id.count_input_layout;
      CountInputLayout countInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countInputLayout == null) {
        break missingId;
      }

      id = R.id.dialog_money_edit_dealcount;
      EditText dialogMoneyEditDealcount = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoneyEditDealcount == null) {
        break missingId;
      }

      id = R.id.dialog_money_edit_rentmoney;
      EditText dialogMoneyEditRentmoney = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoneyEditRentmoney == null) {
        break missingId;
      }

      id = R.id.money_input_layout;
      MoneyInputLayout moneyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputLayout == null) {
        break missingId;
      }

      id = R.id.space_block_view;
      View spaceBlockView = ViewBindings.findChildViewById(rootView, id);
      if (spaceBlockView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogMoneyEditBinding((LinearLayout) rootView, btnEnter, btnNagative,
          countInputLayout, dialogMoneyEditDealcount, dialogMoneyEditRentmoney, moneyInputLayout,
          spaceBlockView);
    }
    // Reached only by a break. The message is the fixed prefix followed by the resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
