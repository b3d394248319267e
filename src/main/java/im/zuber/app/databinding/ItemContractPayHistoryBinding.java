/*
 * Binds the item_contract_pay_history layout, a LinearLayout root holding three TextViews for an
 * amount, a time and a title, to typed final fields. Both inflate overloads end in bind, and bind
 * can also be called on its own with a root inflated elsewhere. bind looks up the children one by
 * one. It either returns a binding holding all four views or throws naming the first id it could
 * not find, so a binding that exists never has a null field.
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

public final class ItemContractPayHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemContractPayHistoryAmount;

  @NonNull
  public final TextView itemContractPayHistoryTime;

  @NonNull
  public final TextView itemContractPayHistoryTitle;

  /**
   * Stores the views as given, with no lookup or check, so code that calls it directly rather than
   * through bind must supply matching views itself.
   */
  public ItemContractPayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContractPayHistoryAmount, @NonNull TextView itemContractPayHistoryTime,
      @NonNull TextView itemContractPayHistoryTitle) {
    this.rootView = rootView;
    this.itemContractPayHistoryAmount = itemContractPayHistoryAmount;
    this.itemContractPayHistoryTime = itemContractPayHistoryTime;
    this.itemContractPayHistoryTitle = itemContractPayHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root that bind expects, while the
    // parent still supplies layout params; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.item_contract_pay_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPayHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_contract_pay_history_amount;
      TextView itemContractPayHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayHistoryAmount == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_history_time;
      TextView itemContractPayHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayHistoryTime == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_history_title;
      TextView itemContractPayHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayHistoryTitle == null) {
        break missingId;
      }

      return new ItemContractPayHistoryBinding((LinearLayout) rootView, itemContractPayHistoryAmount,
          itemContractPayHistoryTime, itemContractPayHistoryTitle);
    }
    // Turns the int id into its resource name, so a missing time view gives a message ending in
    // id/item_contract_pay_history_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
