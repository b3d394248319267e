/*
 * Wraps the item_wallet_check layout, a RelativeLayout root with amount, body and time text views.
 * inflate creates the tree, attaches it on request, and passes the root to bind. bind looks up the
 * amount, body and time ids in that order, then builds the binding or throws with the first
 * missing name.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * Unlike the LinearLayout bindings, the root here is typed as a RelativeLayout. getRoot and the
 * constructor follow that type.
 */
public final class ItemWalletCheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemWalletCheckAmount;

  @NonNull
  public final TextView itemWalletCheckBody;

  @NonNull
  public final TextView itemWalletCheckTime;

  public ItemWalletCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemWalletCheckAmount, @NonNull TextView itemWalletCheckBody,
      @NonNull TextView itemWalletCheckTime) {
    this.rootView = rootView;
    this.itemWalletCheckAmount = itemWalletCheckAmount;
    this.itemWalletCheckBody = itemWalletCheckBody;
    this.itemWalletCheckTime = itemWalletCheckTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View, so callers can use RelativeLayout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemWalletCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the result always wraps the inflated view. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.item_wallet_check_amount;
      // Only descendants of rootView are searched. A non-ViewGroup root would make this first
      // lookup fail.
      TextView itemWalletCheckAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCheckAmount == null) {
        break missingId;
      }

      id = R.id.item_wallet_check_body;
      TextView itemWalletCheckBody = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCheckBody == null) {
        break missingId;
      }

      id = R.id.item_wallet_check_time;
      TextView itemWalletCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCheckTime == null) {
        break missingId;
      }

      // The cast is to RelativeLayout, so a layout whose root element is any other type fails here
      // after all lookups have passed.
      return new ItemWalletCheckBinding((RelativeLayout) rootView, itemWalletCheckAmount,
          itemWalletCheckBody, itemWalletCheckTime);
    }
    // Example: the amount view is found but item_wallet_check_body is not. The message names
    // item_wallet_check_body, and the time id is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
