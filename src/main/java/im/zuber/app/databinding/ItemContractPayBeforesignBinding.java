/*
 * Wraps the item_contract_pay_beforesign layout, a LinearLayout root with four TextViews and a
 * CheckBox, in typed fields. inflate builds the view tree from that layout and optionally adds it
 * to a parent, then delegates to bind. bind resolves the five children by id, in the order they
 * are declared, and passes them positionally to the constructor. If any id has no matching view,
 * bind throws a NullPointerException whose message carries that id's resource name, so a returned
 * instance has every field filled.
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
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_pay_beforesign}
 */
@SuppressWarnings("all")
public final class ItemContractPayBeforesignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemContractPayBeforePayHint;

  @NonNull
  public final TextView itemContractPayBeforePayTime;

  /**
   * The only CheckBox child; its lookup's result is assigned to a CheckBox variable, so the layout
   * must hold a CheckBox under this id.
   */
  @NonNull
  public final CheckBox itemContractPayBeforeStatus;

  @NonNull
  public final TextView itemContractPayBeforeTimeLimit;

  @NonNull
  public final TextView itemContractPayBeforeTitle;

  /**
   * Parameters follow field order; four are TextView, so mixing up their positions compiles yet
   * misbinds views.
   */
  public ItemContractPayBeforesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContractPayBeforePayHint,
      @NonNull TextView itemContractPayBeforePayTime,
      @NonNull CheckBox itemContractPayBeforeStatus,
      @NonNull TextView itemContractPayBeforeTimeLimit,
      @NonNull TextView itemContractPayBeforeTitle) {
    this.rootView = rootView;
    this.itemContractPayBeforePayHint = itemContractPayBeforePayHint;
    this.itemContractPayBeforePayTime = itemContractPayBeforePayTime;
    this.itemContractPayBeforeStatus = itemContractPayBeforeStatus;
    this.itemContractPayBeforeTimeLimit = itemContractPayBeforeTimeLimit;
    this.itemContractPayBeforeTitle = itemContractPayBeforeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPayBeforesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPayBeforesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call; the actual add happens below only on request,
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_contract_pay_beforesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPayBeforesignBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that was sought.
    missingId: {
      id = R.id.item_contract_pay_before_pay_hint;
      TextView itemContractPayBeforePayHint = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayBeforePayHint == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_before_pay_time;
      TextView itemContractPayBeforePayTime = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayBeforePayTime == null) {
        break missingId;
      }

      // A view under this id that cannot be assigned to CheckBox fails at runtime rather than
      // returning null.
      id = R.id.item_contract_pay_before_status;
      CheckBox itemContractPayBeforeStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayBeforeStatus == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_before_time_limit;
      TextView itemContractPayBeforeTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayBeforeTimeLimit == null) {
        break missingId;
      }

      id = R.id.item_contract_pay_before_title;
      TextView itemContractPayBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContractPayBeforeTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new ItemContractPayBeforesignBinding((LinearLayout) rootView,
          itemContractPayBeforePayHint, itemContractPayBeforePayTime, itemContractPayBeforeStatus,
          itemContractPayBeforeTimeLimit, itemContractPayBeforeTitle);
    }
    // Example: if the pay hint and title views are both absent, the hint is named, since
    // R.id.item_contract_pay_before_pay_hint is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
