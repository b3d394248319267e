/*
 * Exposes the item_contract_manager_list_pending layout through typed fields: a LinearLayout root,
 * which is also exposed as contentLayout, plus three TextViews and an ImageView found by id.
 * inflate builds the tree and calls bind. bind casts the root first, then checks the four children
 * in order, returning an instance only when all are present. A missing child raises a
 * NullPointerException naming its id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

/**
 * {@link ViewBinding} class for {@link im.zuber.app.R.layout#item_contract_manager_list_pending}
 */
@SuppressWarnings("all")
public final class ItemContractManagerListPendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView itemContractListRoad;

  @NonNull
  public final TextView itemContractListStatus;

  @NonNull
  public final ImageView itemContractListStatusIcon;

  @NonNull
  public final TextView itemContractListType;

  /**
   * rootView and contentLayout are separate parameters; bind passes one object for both, while a
   * direct caller could pass different views.
   */
  public ItemContractManagerListPendingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView itemContractListRoad,
      @NonNull TextView itemContractListStatus, @NonNull ImageView itemContractListStatusIcon,
      @NonNull TextView itemContractListType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemContractListRoad = itemContractListRoad;
    this.itemContractListStatus = itemContractListStatus;
    this.itemContractListStatusIcon = itemContractListStatusIcon;
    this.itemContractListType = itemContractListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractManagerListPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractManagerListPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets up layout params only. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contract_manager_list_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractManagerListPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for contentLayout; the root itself is cast. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here each failed lookup breaks with id naming that view, so the first absent one in
      // this order is reported.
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

      id = R.id.item_contract_list_status_icon;
      ImageView itemContractListStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_contract_list_type;
      TextView itemContractListType = ViewBindings.findChildViewById(rootView, id);
      if (itemContractListType == null) {
        break missingId;
      }

      return new ItemContractManagerListPendingBinding((LinearLayout) rootView, contentLayout,
          itemContractListRoad, itemContractListStatus, itemContractListStatusIcon,
          itemContractListType);
    }
    // Example: with the ImageView missing, id is R.id.item_contract_list_status_icon and the
    // message ends with package:id/item_contract_list_status_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
