/*
 * Binds the item_recharge_amount layout, a LinearLayout root with two text views, other and text.
 * inflate builds the tree and hands it to bind. bind confirms both children exist before calling
 * the constructor and throws otherwise, so a binding from bind always has both fields set.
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

public final class ItemRechargeAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemRechargeAmountOther;

  @NonNull
  public final TextView itemRechargeAmountText;

  /**
   * Assigns the views once; the fields are final, so a binding always points at the views it was
   * created with.
   */
  public ItemRechargeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRechargeAmountOther, @NonNull TextView itemRechargeAmountText) {
    this.rootView = rootView;
    this.itemRechargeAmountOther = itemRechargeAmountOther;
    this.itemRechargeAmountText = itemRechargeAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false makes the call return the item's own root.
    View root = inflater.inflate(R.layout.item_recharge_amount, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks other first and text second, and the first absent one ends the block.
    missingId: {
      id = R.id.item_recharge_amount_other;
      TextView itemRechargeAmountOther = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeAmountOther == null) {
        break missingId;
      }

      id = R.id.item_recharge_amount_text;
      TextView itemRechargeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeAmountText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemRechargeAmountBinding((LinearLayout) rootView, itemRechargeAmountOther,
          itemRechargeAmountText);
    }
    // id holds whichever lookup broke out, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
