/*
 * Binds the view_quick_address_input_layout resource: a LinearLayout root with an enter button and
 * an inner input container. inflate builds the tree and calls bind, which finds both children by
 * id and throws naming the first one missing.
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

public final class ViewQuickAddressInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final LinearLayout inputLayout;

  public ViewQuickAddressInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnter, @NonNull LinearLayout inputLayout) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when asked, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_quick_address_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickAddressInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The button is checked first, so if both children are missing the message names btn_enter.
    missingId: {
      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // The lookup searches only under this rootView, so views with the same id in other layouts
      // on screen cannot be returned here.
      id = R.id.view_quick_input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewQuickAddressInputLayoutBinding((LinearLayout) rootView, btnEnter, inputLayout);
    }
    // id holds the failed lookup, shown by resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
