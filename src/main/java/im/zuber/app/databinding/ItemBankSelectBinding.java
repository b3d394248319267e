/*
 * Holds the root RelativeLayout of item_bank_select together with its ImageView and TextView
 * children. inflate builds the layout and hands the root to bind. bind resolves both children by
 * ID, so callers get either a fully populated holder or a NullPointerException naming the missing
 * child. The root type here is RelativeLayout, which getRoot returns and which bind casts the root
 * to.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemBankSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView nameText;

  public ItemBankSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseIcon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.chooseIcon = chooseIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards when requested,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order choose, then name, so a layout that lacks both reports
      // item_bank_select_choose.
      id = R.id.item_bank_select_choose;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.item_bank_select_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new ItemBankSelectBinding((RelativeLayout) rootView, chooseIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
