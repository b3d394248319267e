/*
 * Wraps item_balance_not_enough_view in a holder that exposes the root LinearLayout and its only
 * required child, an ImageView. inflate builds the layout and hands the root to bind. bind looks
 * up that single child and throws a NullPointerException with the child's resource name if it is
 * absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemBalanceNotEnoughViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  public ItemBalanceNotEnoughViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceNotEnoughViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceNotEnoughViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance_not_enough_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceNotEnoughViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so when the break is taken id can only be hint_close_btn.
    missingId: {
      id = R.id.hint_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ItemBalanceNotEnoughViewBinding((LinearLayout) rootView, closeButton);
    }
    // The int ID is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
