/*
 * Binds the item_deposit_list layout, a RelativeLayout root with four TextViews for amount,
 * status, time and type plus a plain line view, to typed final fields. Both inflate overloads
 * finish in bind. bind resolves the five children in that order and builds the binding only when
 * all are found; otherwise it throws naming the first missing id.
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

public final class ItemDepositListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemDepositListAmount;

  @NonNull
  public final TextView itemDepositListStatus;

  @NonNull
  public final TextView itemDepositListTime;

  @NonNull
  public final TextView itemDepositListType;

  /**
   * Typed as plain View, so any view class with the line_view id satisfies the lookup; only View
   * methods are reachable through it.
   */
  @NonNull
  public final View lineView;

  /**
   * Takes the views as given; bind is the path that proves they exist.
   */
  public ItemDepositListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDepositListAmount, @NonNull TextView itemDepositListStatus,
      @NonNull TextView itemDepositListTime, @NonNull TextView itemDepositListType,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.itemDepositListAmount = itemDepositListAmount;
    this.itemDepositListStatus = itemDepositListStatus;
    this.itemDepositListTime = itemDepositListTime;
    this.itemDepositListType = itemDepositListType;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_deposit_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers asking to attach must pass
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_deposit_list_amount;
      TextView itemDepositListAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositListAmount == null) {
        break missingId;
      }

      id = R.id.item_deposit_list_status;
      TextView itemDepositListStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositListStatus == null) {
        break missingId;
      }

      id = R.id.item_deposit_list_time;
      TextView itemDepositListTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositListTime == null) {
        break missingId;
      }

      id = R.id.item_deposit_list_type;
      TextView itemDepositListType = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositListType == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Unlike the TextView lookups, no narrower cast happens here, so this step can fail only by
      // the id being absent.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemDepositListBinding((RelativeLayout) rootView, itemDepositListAmount,
          itemDepositListStatus, itemDepositListTime, itemDepositListType, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
