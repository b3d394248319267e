/*
 * Binds the item_accuse_list row layout, a LinearLayout root holding eight TextViews, to typed
 * final fields. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each child by id and calls the constructor only when all eight are found, so every
 * field of an instance is non-null. Callers then set text through the fields without repeated
 * lookups, and getRoot returns the view to place on screen.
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

public final class ItemAccuseListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contractBedTitle;

  @NonNull
  public final TextView contractLease;

  @NonNull
  public final TextView contractLessor;

  @NonNull
  public final TextView contractType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView itemContractListDate;

  @NonNull
  public final TextView itemContractListDeposit;

  @NonNull
  public final TextView itemContractListEarnestMoney;

  /**
   * Stores the views as given, with no null checks; bind is the path that checks each one exists
   * before calling this.
   */
  public ItemAccuseListBinding(@NonNull LinearLayout rootView, @NonNull TextView contractBedTitle,
      @NonNull TextView contractLease, @NonNull TextView contractLessor,
      @NonNull TextView contractType, @NonNull TextView status,
      @NonNull TextView itemContractListDate, @NonNull TextView itemContractListDeposit,
      @NonNull TextView itemContractListEarnestMoney) {
    this.rootView = rootView;
    this.contractBedTitle = contractBedTitle;
    this.contractLease = contractLease;
    this.contractLessor = contractLessor;
    this.contractType = contractType;
    this.status = status;
    this.itemContractListDate = itemContractListDate;
    this.itemContractListDeposit = itemContractListDeposit;
    this.itemContractListEarnestMoney = itemContractListEarnestMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccuseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so the root's layout_ attributes are not turned
    // into layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccuseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent;
    // the parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_accuse_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccuseListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing;
      // for example, if the lease view is absent, id still holds
      // R.id.accuse_list_item_contract_lease when control reaches the throw.
      id = R.id.accuse_list_item_contract_bed_title;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      TextView contractBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractBedTitle == null) {
        break missingId;
      }

      id = R.id.accuse_list_item_contract_lease;
      TextView contractLease = ViewBindings.findChildViewById(rootView, id);
      if (contractLease == null) {
        break missingId;
      }

      id = R.id.accuse_list_item_contract_lessor;
      TextView contractLessor = ViewBindings.findChildViewById(rootView, id);
      if (contractLessor == null) {
        break missingId;
      }

      id = R.id.accuse_list_item_contract_type;
      TextView contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.accuse_list_item_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_contract_list_date;
      TextView itemContractListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListDate == null) {
        break missingId;
      }

      id = R.id.item_contract_list_deposit;
      TextView itemContractListDeposit = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListDeposit == null) {
        break missingId;
      }

      id = R.id.item_contract_list_earnest_money;
      TextView itemContractListEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListEarnestMoney == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemAccuseListBinding((LinearLayout) rootView, contractBedTitle, contractLease,
          contractLessor, contractType, status, itemContractListDate, itemContractListDeposit,
          itemContractListEarnestMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
