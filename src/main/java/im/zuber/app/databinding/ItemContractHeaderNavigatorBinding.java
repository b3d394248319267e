/*
 * Gives typed access to the item_contract_header_navigator layout: a LinearLayout root holding two
 * CheckBox views and a TextView. Inflating goes through bind, which looks up the children in
 * declaration order and returns an instance only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The public final fields are read directly by
 * callers after binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_header_navigator}
 */
@SuppressWarnings("all")
public final class ItemContractHeaderNavigatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox contractListOutdateCk;

  @NonNull
  public final CheckBox contractListUnavaliableCk;

  @NonNull
  public final TextView itemContractHeaderSearch;

  public ItemContractHeaderNavigatorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox contractListOutdateCk, @NonNull CheckBox contractListUnavaliableCk,
      @NonNull TextView itemContractHeaderSearch) {
    this.rootView = rootView;
    this.contractListOutdateCk = contractListOutdateCk;
    this.contractListUnavaliableCk = contractListUnavaliableCk;
    this.itemContractHeaderSearch = itemContractHeaderSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractHeaderNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the returned root has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractHeaderNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Adding to it is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contract_header_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractHeaderNavigatorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: if both CheckBox ids are missing, the message names
    // R.id.contract_list_outdate_ck because it is checked first.
    missingId: {
      id = R.id.contract_list_outdate_ck;
      CheckBox contractListOutdateCk = ViewBindings.findChildViewById(rootView, id);
      if (contractListOutdateCk == null) {
        break missingId;
      }

      id = R.id.contract_list_unavaliable_ck;
      CheckBox contractListUnavaliableCk = ViewBindings.findChildViewById(rootView, id);
      if (contractListUnavaliableCk == null) {
        break missingId;
      }

      id = R.id.item_contract_header_search;
      TextView itemContractHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemContractHeaderSearch == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type, after
      // all lookups have succeeded.
      return new ItemContractHeaderNavigatorBinding((LinearLayout) rootView, contractListOutdateCk,
          contractListUnavaliableCk, itemContractHeaderSearch);
    }
    // getResourceName resolves the int id held at the break into its package:id/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
