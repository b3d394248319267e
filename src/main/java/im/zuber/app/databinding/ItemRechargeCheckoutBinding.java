/*
 * Binds the item_recharge_checkout layout: a LinearLayout root with two image views, check and pay
 * icon, and five text views. inflate builds the tree and passes it to bind. bind resolves all
 * seven children in a fixed order and calls the constructor only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. Callers then update the
 * public fields directly, for example setting text on the fee and total views or changing the
 * check image.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRechargeCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemRechargeCheckoutCheck;

  @NonNull
  public final TextView itemRechargeCheckoutPayChannelDesc;

  @NonNull
  public final TextView itemRechargeCheckoutPayFee;

  @NonNull
  public final ImageView itemRechargeCheckoutPayIcon;

  @NonNull
  public final TextView itemRechargeCheckoutPayLabel;

  @NonNull
  public final TextView itemRechargeCheckoutPaySubLabel;

  @NonNull
  public final TextView itemRechargeCheckoutPayTotal;

  /**
   * Copies the seven views into final fields in parameter order; no argument is checked, so only
   * bind ensures none is null.
   */
  public ItemRechargeCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemRechargeCheckoutCheck,
      @NonNull TextView itemRechargeCheckoutPayChannelDesc,
      @NonNull TextView itemRechargeCheckoutPayFee, @NonNull ImageView itemRechargeCheckoutPayIcon,
      @NonNull TextView itemRechargeCheckoutPayLabel,
      @NonNull TextView itemRechargeCheckoutPaySubLabel,
      @NonNull TextView itemRechargeCheckoutPayTotal) {
    this.rootView = rootView;
    this.itemRechargeCheckoutCheck = itemRechargeCheckoutCheck;
    this.itemRechargeCheckoutPayChannelDesc = itemRechargeCheckoutPayChannelDesc;
    this.itemRechargeCheckoutPayFee = itemRechargeCheckoutPayFee;
    this.itemRechargeCheckoutPayIcon = itemRechargeCheckoutPayIcon;
    this.itemRechargeCheckoutPayLabel = itemRechargeCheckoutPayLabel;
    this.itemRechargeCheckoutPaySubLabel = itemRechargeCheckoutPaySubLabel;
    this.itemRechargeCheckoutPayTotal = itemRechargeCheckoutPayTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root even when parent is given, and bind needs
    // that root rather than parent.
    View root = inflater.inflate(R.layout.item_recharge_checkout, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go check, channel desc, fee, icon, label, sub label, total. If pay_icon is missing,
    // the first three succeed, the break leaves id at R.id.item_recharge_checkout_pay_icon, and
    // the label and total lookups are skipped.
    missingId: {
      id = R.id.item_recharge_checkout_check;
      // The declared type fixes what each ID must be: check and pay icon are ImageViews here, and
      // the other five children are TextViews.
      ImageView itemRechargeCheckoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutCheck == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_channel_desc;
      TextView itemRechargeCheckoutPayChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPayChannelDesc == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_fee;
      TextView itemRechargeCheckoutPayFee = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPayFee == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_icon;
      ImageView itemRechargeCheckoutPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPayIcon == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_label;
      TextView itemRechargeCheckoutPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPayLabel == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_sub_label;
      TextView itemRechargeCheckoutPaySubLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPaySubLabel == null) {
        break missingId;
      }

      id = R.id.item_recharge_checkout_pay_total;
      TextView itemRechargeCheckoutPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeCheckoutPayTotal == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root has a different type.
      return new ItemRechargeCheckoutBinding((LinearLayout) rootView, itemRechargeCheckoutCheck,
          itemRechargeCheckoutPayChannelDesc, itemRechargeCheckoutPayFee,
          itemRechargeCheckoutPayIcon, itemRechargeCheckoutPayLabel, itemRechargeCheckoutPaySubLabel,
          itemRechargeCheckoutPayTotal);
    }
    // Reached only through a break, so id is the ID that was missing when the block ended.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as the package:id/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
