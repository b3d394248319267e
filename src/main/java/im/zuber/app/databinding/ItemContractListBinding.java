/*
 * Maps the item_contract_list layout, a LinearLayout root, onto fourteen typed child fields: one
 * plain View, one LinearLayout and twelve TextViews. Callers create it through inflate, which
 * builds the tree and delegates to bind, or call bind on a view that already exists. bind looks up
 * each child in the order the ids appear and fails fast on the first one not found, throwing a
 * NullPointerException with that id's resource name. Because every child is required, removing or
 * renaming any of these ids in the layout makes every bind of it throw.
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

/**
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_list}
 */
@SuppressWarnings("all")
public final class ItemContractListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain View type, so whatever widget carries R.id.border_line_view is accepted.
   */
  @NonNull
  public final View borderLineView;

  @NonNull
  public final TextView itemContractListBtnDelete;

  @NonNull
  public final TextView itemContractListDate;

  @NonNull
  public final TextView itemContractListDeposit;

  @NonNull
  public final TextView itemContractListEarnestMoney;

  @NonNull
  public final TextView itemContractListLease;

  @NonNull
  public final TextView itemContractListLessor;

  @NonNull
  public final TextView itemContractListPaybtn;

  /**
   * The one non-TextView child besides borderLineView; the lookup's result is assigned to a
   * LinearLayout variable, so its declared type must match what the layout holds under that id.
   */
  @NonNull
  public final LinearLayout itemContractListPaylayout;

  @NonNull
  public final TextView itemContractListPaylayoutHint;

  @NonNull
  public final TextView itemContractListRentdate;

  @NonNull
  public final TextView itemContractListRoad;

  @NonNull
  public final TextView itemContractListStatus;

  @NonNull
  public final TextView itemContractListType;

  /**
   * Fifteen positional parameters, thirteen of them TextView. A reordered argument list still
   * compiles but puts views in the wrong fields, so arguments must follow the field order used in
   * bind.
   */
  public ItemContractListBinding(@NonNull LinearLayout rootView, @NonNull View borderLineView,
      @NonNull TextView itemContractListBtnDelete, @NonNull TextView itemContractListDate,
      @NonNull TextView itemContractListDeposit, @NonNull TextView itemContractListEarnestMoney,
      @NonNull TextView itemContractListLease, @NonNull TextView itemContractListLessor,
      @NonNull TextView itemContractListPaybtn, @NonNull LinearLayout itemContractListPaylayout,
      @NonNull TextView itemContractListPaylayoutHint, @NonNull TextView itemContractListRentdate,
      @NonNull TextView itemContractListRoad, @NonNull TextView itemContractListStatus,
      @NonNull TextView itemContractListType) {
    this.rootView = rootView;
    this.borderLineView = borderLineView;
    this.itemContractListBtnDelete = itemContractListBtnDelete;
    this.itemContractListDate = itemContractListDate;
    this.itemContractListDeposit = itemContractListDeposit;
    this.itemContractListEarnestMoney = itemContractListEarnestMoney;
    this.itemContractListLease = itemContractListLease;
    this.itemContractListLessor = itemContractListLessor;
    this.itemContractListPaybtn = itemContractListPaybtn;
    this.itemContractListPaylayout = itemContractListPaylayout;
    this.itemContractListPaylayoutHint = itemContractListPaylayoutHint;
    this.itemContractListRentdate = itemContractListRentdate;
    this.itemContractListRoad = itemContractListRoad;
    this.itemContractListStatus = itemContractListStatus;
    this.itemContractListType = itemContractListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching; the result's root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params since attach is false. The branch below adds
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break exits with the failing id. Check order
    // sets which name is reported: with both deposit and type missing, deposit is named because it
    // is checked fourth and type last.
    missingId: {
      id = R.id.border_line_view;
      View borderLineView = ViewBindings.findChildViewById(rootView, id);
      if (borderLineView == null) {
        break missingId;
      }

      id = R.id.item_contract_list_btn_delete;
      TextView itemContractListBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListBtnDelete == null) {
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

      id = R.id.item_contract_list_lease;
      TextView itemContractListLease = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListLease == null) {
        break missingId;
      }

      id = R.id.item_contract_list_lessor;
      TextView itemContractListLessor = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListLessor == null) {
        break missingId;
      }

      id = R.id.item_contract_list_paybtn;
      TextView itemContractListPaybtn = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListPaybtn == null) {
        break missingId;
      }

      id = R.id.item_contract_list_paylayout;
      // The lookup's result is assigned to a LinearLayout variable, so the view under this id must
      // be a LinearLayout.
      LinearLayout itemContractListPaylayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListPaylayout == null) {
        break missingId;
      }

      id = R.id.item_contract_list_paylayout_hint;
      TextView itemContractListPaylayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListPaylayoutHint == null) {
        break missingId;
      }

      id = R.id.item_contract_list_rentdate;
      TextView itemContractListRentdate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListRentdate == null) {
        break missingId;
      }

      id = R.id.item_contract_list_road;
      TextView itemContractListRoad = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListRoad == null) {
        break missingId;
      }

      id = R.id.item_contract_list_status;
      TextView itemContractListStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListStatus == null) {
        break missingId;
      }

      id = R.id.item_contract_list_type;
      TextView itemContractListType = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups are non-null. The root cast throws
      // ClassCastException for any root that is not a LinearLayout.
      return new ItemContractListBinding((LinearLayout) rootView, borderLineView,
          itemContractListBtnDelete, itemContractListDate, itemContractListDeposit,
          itemContractListEarnestMoney, itemContractListLease, itemContractListLessor,
          itemContractListPaybtn, itemContractListPaylayout, itemContractListPaylayoutHint,
          itemContractListRentdate, itemContractListRoad, itemContractListStatus,
          itemContractListType);
    }
    // Builds the message from the id left by the break, giving a name of the form
    // package:id/item_contract_list_deposit in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
