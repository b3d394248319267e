/*
 * Binds the view_contract_renttype layout: a LinearLayout root holding an EditText, a second
 * LinearLayout and two AppCompatCheckedTextView choices. inflate produces the tree and hands it to
 * bind, which checks all four children in a fixed order before building the holder. Each field is
 * final, so a re-inflated layout needs a new bind call.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewContractRenttypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contractLeaseEarnestBedTitle;

  /**
   * This LinearLayout is separate from the root and is looked up by its own ID,
   * contract_lease_earnest_bed_title_titlelayout, not reached through the EditText.
   */
  @NonNull
  public final LinearLayout contractLeaseEarnestBedTitleTitlelayout;

  @NonNull
  public final AppCompatCheckedTextView contractRenttypeViewEntired;

  @NonNull
  public final AppCompatCheckedTextView contractRenttypeViewJoined;

  public ViewContractRenttypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contractLeaseEarnestBedTitle,
      @NonNull LinearLayout contractLeaseEarnestBedTitleTitlelayout,
      @NonNull AppCompatCheckedTextView contractRenttypeViewEntired,
      @NonNull AppCompatCheckedTextView contractRenttypeViewJoined) {
    this.rootView = rootView;
    this.contractLeaseEarnestBedTitle = contractLeaseEarnestBedTitle;
    this.contractLeaseEarnestBedTitleTitlelayout = contractLeaseEarnestBedTitleTitlelayout;
    this.contractRenttypeViewEntired = contractRenttypeViewEntired;
    this.contractRenttypeViewJoined = contractRenttypeViewJoined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractRenttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractRenttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always receives the inflated root; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_contract_renttype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractRenttypeBinding bind(@NonNull View rootView) {
    int id;
    // The EditText and the nested layout are checked before the two choices. For example, if only
    // contract_renttype_view_joined is missing, three lookups pass and the fourth sets the
    // reported ID.
    missingId: {
      id = R.id.contract_lease_earnest_bed_title;
      EditText contractLeaseEarnestBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseEarnestBedTitle == null) {
        break missingId;
      }

      id = R.id.contract_lease_earnest_bed_title_titlelayout;
      LinearLayout contractLeaseEarnestBedTitleTitlelayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLeaseEarnestBedTitleTitlelayout == null) {
        break missingId;
      }

      id = R.id.contract_renttype_view_entired;
      AppCompatCheckedTextView contractRenttypeViewEntired = ViewBindings.findChildViewById(rootView, id);
      if (contractRenttypeViewEntired == null) {
        break missingId;
      }

      id = R.id.contract_renttype_view_joined;
      AppCompatCheckedTextView contractRenttypeViewJoined = ViewBindings.findChildViewById(rootView, id);
      if (contractRenttypeViewJoined == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is unchecked; a different root element throws
      // ClassCastException here even after all four children are found.
      return new ViewContractRenttypeBinding((LinearLayout) rootView, contractLeaseEarnestBedTitle,
          contractLeaseEarnestBedTitleTitlelayout, contractRenttypeViewEntired,
          contractRenttypeViewJoined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
