/*
 * Holds typed references to the item_contract_header layout: a FrameLayout root with a TextView, a
 * ContractManageHeadViewNavigator and a LinearLayout below it. The inflate overloads create the
 * tree and delegate to bind, which finds the three children by id, in that order, before building
 * an instance. A missing child makes bind throw a NullPointerException carrying the resource name
 * of the first id not found.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.contract.ContractManageHeadViewNavigator;

/**
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_header}
 */
@SuppressWarnings("all")
public final class ItemContractHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contractListEmptyTx;

  @NonNull
  public final ContractManageHeadViewNavigator contractListGroupLl;

  @NonNull
  public final LinearLayout itemContractPenddingList;

  public ItemContractHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contractListEmptyTx, @NonNull ContractManageHeadViewNavigator contractListGroupLl,
      @NonNull LinearLayout itemContractPenddingList) {
    this.rootView = rootView;
    this.contractListEmptyTx = contractListEmptyTx;
    this.contractListGroupLl = contractListGroupLl;
    this.itemContractPenddingList = itemContractPenddingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the attach decision lives in the branch below. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_contract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was seeking; the success path
    // returns from inside the block.
    missingId: {
      id = R.id.contract_list_empty_tx;
      TextView contractListEmptyTx = ViewBindings.findChildViewById(rootView, id);
      if (contractListEmptyTx == null) {
        break missingId;
      }

      id = R.id.contract_list_group_ll;
      ContractManageHeadViewNavigator contractListGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (contractListGroupLl == null) {
        break missingId;
      }

      id = R.id.item_contract_pendding_list;
      LinearLayout itemContractPenddingList = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPenddingList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed view is not a
      // FrameLayout.
      return new ItemContractHeaderBinding((FrameLayout) rootView, contractListEmptyTx,
          contractListGroupLl, itemContractPenddingList);
    }
    // Example: if only R.id.contract_list_group_ll is absent, the message ends with a name of the
    // form package:id/contract_list_group_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
