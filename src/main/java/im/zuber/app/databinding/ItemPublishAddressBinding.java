/*
 * Binds the item_publish_address layout, a LinearLayout root with an address text view and a
 * remark text view. inflate creates the tree and passes it to bind. bind checks both children by
 * ID before it builds the binding, so any binding returned by bind has both fields set.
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

public final class ItemPublishAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPublishAddressAddress;

  @NonNull
  public final TextView itemPublishAddressRemark;

  /**
   * Takes the views as given; there is no null check, so the NonNull marks are only a promise kept
   * by bind.
   */
  public ItemPublishAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPublishAddressAddress, @NonNull TextView itemPublishAddressRemark) {
    this.rootView = rootView;
    this.itemPublishAddressAddress = itemPublishAddressAddress;
    this.itemPublishAddressRemark = itemPublishAddressRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_publish_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // address is looked up before remark; if both are missing, only the address ID is reported.
    missingId: {
      id = R.id.item_publish_address_address;
      TextView itemPublishAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishAddressAddress == null) {
        break missingId;
      }

      id = R.id.item_publish_address_remark;
      TextView itemPublishAddressRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemPublishAddressRemark == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout for the cast to succeed.
      return new ItemPublishAddressBinding((LinearLayout) rootView, itemPublishAddressAddress,
          itemPublishAddressRemark);
    }
    // Only the break path reaches here, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
