/*
 * Binds the item_contract_pay_progress layout, a LinearLayout root with four TextViews for pay
 * time, status, time limit and title, to typed final fields. The inflate overloads build the view
 * tree and hand its root to bind, and bind can also take a root inflated elsewhere. bind resolves
 * every child before constructing anything, so either the result holds all five views or the call
 * throws and no binding is made.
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

public final class ItemContractPayProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemContractPayProgressPayTime;

  @NonNull
  public final TextView itemContractPayProgressStatus;

  @NonNull
  public final TextView itemContractPayProgressTimeLimit;

  @NonNull
  public final TextView itemContractPayProgressTitle;

  /**
   * Assigns the views unchecked; only bind guarantees they come from this layout.
   */
  public ItemContractPayProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContractPayProgressPayTime,
      @NonNull TextView itemContractPayProgressStatus,
      @NonNull TextView itemContractPayProgressTimeLimit,
      @NonNull TextView itemContractPayProgressTitle) {
    this.rootView = rootView;
    this.itemContractPayProgressPayTime = itemContractPayProgressPayTime;
    this.itemContractPayProgressStatus = itemContractPayProgressStatus;
    this.itemContractPayProgressTimeLimit = itemContractPayProgressTimeLimit;
    this.itemContractPayProgressTitle = itemContractPayProgressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than passed here, because inflating with true
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_contract_pay_progress, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPayProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run as pay time, status, time limit, title; if status and title are both
      // absent, the exception names status, the first one checked.
      id = R.id.item_contract_pay_progress_pay_time;
      TextView itemContractPayProgressPayTime = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayProgressPayTime == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_status;
      TextView itemContractPayProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayProgressStatus == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_time_limit;
      TextView itemContractPayProgressTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayProgressTimeLimit == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_progress_title;
      TextView itemContractPayProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayProgressTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemContractPayProgressBinding((LinearLayout) rootView,
          itemContractPayProgressPayTime, itemContractPayProgressStatus,
          itemContractPayProgressTimeLimit, itemContractPayProgressTitle);
    }
    // A missing time limit view, for example, gives a message ending in
    // id/item_contract_pay_progress_time_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
