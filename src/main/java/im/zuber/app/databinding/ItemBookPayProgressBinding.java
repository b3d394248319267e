/*
 * Binds the item_book_pay_progress layout, whose root is a LinearLayout holding seven TextViews.
 * inflate produces the tree and passes its root to bind. bind looks up each TextView by id and
 * returns a binding only when all of them exist. A layout missing one of those ids makes every
 * creation path throw, naming the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemBookPayProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paidOffline;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoneyHint;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView timeLimit;

  @NonNull
  public final TextView payProgressTitle;

  @NonNull
  public final TextView overdate;

  /**
   * Only assigns the fields; finding and checking the views is left to bind.
   */
  public ItemBookPayProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView paidOffline,
      @NonNull TextView payMoney, @NonNull TextView payMoneyHint, @NonNull TextView payTime,
      @NonNull TextView timeLimit, @NonNull TextView payProgressTitle, @NonNull TextView overdate) {
    this.rootView = rootView;
    this.paidOffline = paidOffline;
    this.payMoney = payMoney;
    this.payMoneyHint = payMoneyHint;
    this.payTime = payTime;
    this.timeLimit = timeLimit;
    this.payProgressTitle = payProgressTitle;
    this.overdate = overdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookPayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookPayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the layout's root, which bind needs, even when a parent
    // is passed for layout parameters.
    View root = inflater.inflate(R.layout.item_book_pay_progress, parent, false);
    // Attaching dereferences parent, so a null parent combined with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookPayProgressBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in order and stop at the first miss. For example, if
    // item_contract_pay_progress_pay_money_hint is absent, the third lookup breaks out and the
    // remaining four ids are never checked.
    missingId: {
      id = R.id.item_contract_pay_progress_paid_offline;
      TextView paidOffline = ViewBindings.findChildViewById(rootView, id);
      if (paidOffline == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_pay_money_hint;
      TextView payMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyHint == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_time_limit;
      TextView timeLimit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimit == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_title;
      TextView payProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (payProgressTitle == null) {
        break missingId;
      }

      id = R.id.item_payorder_list_overdate;
      TextView overdate = ViewBindings.findChildViewById(rootView, id);
      if (overdate == null) {
        break missingId;
      }

      // Only runs once every lookup succeeds; the root must be a LinearLayout for this cast to
      // pass.
      return new ItemBookPayProgressBinding((LinearLayout) rootView, paidOffline, payMoney,
          payMoneyHint, payTime, timeLimit, payProgressTitle, overdate);
    }
    // Resolves the remembered id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
