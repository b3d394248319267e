/*
 * Binds the item_city_select_current layout, a LinearLayout root holding two required TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up both views by id and wraps
 * them with the root. If either view is missing, bind throws an exception naming the first missing
 * id instead of returning a binding.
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

public final class ItemCitySelectCurrentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentCity;

  @NonNull
  public final TextView currentReset;

  public ItemCitySelectCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentCity, @NonNull TextView currentReset) {
    this.rootView = rootView;
    this.currentCity = currentCity;
    this.currentReset = currentReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so bind receives the layout root; adding to the parent happens
    // separately.
    View root = inflater.inflate(R.layout.item_city_select_current, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectCurrentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in written order. If item_city_select_current_city is absent, the error
    // names it even when the reset view is also missing, because the second lookup never runs.
    missingId: {
      id = R.id.item_city_select_current_city;
      TextView currentCity = ViewBindings.findChildViewById(rootView, id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.item_city_select_current_reset;
      TextView currentReset = ViewBindings.findChildViewById(rootView, id);
      if (currentReset == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a non-LinearLayout root makes this cast throw.
      return new ItemCitySelectCurrentBinding((LinearLayout) rootView, currentCity, currentReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
