/*
 * Binds the item_contract_insurancelist layout, a LinearLayout root with one plain View and four
 * TextView children, to typed fields. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind resolves the five children by id in a fixed order and constructs the
 * instance only if every lookup succeeds. A missing view ends in a NullPointerException naming
 * that view's resource id, so a returned binding never holds null children.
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
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_insurancelist}
 */
@SuppressWarnings("all")
public final class ItemContractInsurancelistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with id item_contract_insurancelist_line satisfies the
   * lookup.
   */
  @NonNull
  public final View itemContractInsurancelistLine;

  @NonNull
  public final TextView itemContractListDate;

  @NonNull
  public final TextView itemContractListRoad;

  @NonNull
  public final TextView itemContractListStatus;

  @NonNull
  public final TextView itemContractListType;

  /**
   * Takes the views positionally; four of them are TextView, so swapping two arguments still
   * compiles but binds the wrong views.
   */
  public ItemContractInsurancelistBinding(@NonNull LinearLayout rootView,
      @NonNull View itemContractInsurancelistLine, @NonNull TextView itemContractListDate,
      @NonNull TextView itemContractListRoad, @NonNull TextView itemContractListStatus,
      @NonNull TextView itemContractListType) {
    this.rootView = rootView;
    this.itemContractInsurancelistLine = itemContractInsurancelistLine;
    this.itemContractListDate = itemContractListDate;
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
  public static ItemContractInsurancelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractInsurancelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below; passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_contract_insurancelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractInsurancelistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; the first null breaks out with id pointing at that view, and
    // later ids are never checked.
    missingId: {
      id = R.id.item_contract_insurancelist_line;
      View itemContractInsurancelistLine = ViewBindings.findChildViewById(rootView, id);
      if (itemContractInsurancelistLine == null) {
        break missingId;
      }

      id = R.id.item_contract_list_date;
      TextView itemContractListDate = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListDate == null) {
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

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemContractInsurancelistBinding((LinearLayout) rootView,
          itemContractInsurancelistLine, itemContractListDate, itemContractListRoad,
          itemContractListStatus, itemContractListType);
    }
    // Example: a layout lacking R.id.item_contract_list_status but having the four earlier views
    // reports package:id/item_contract_list_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
